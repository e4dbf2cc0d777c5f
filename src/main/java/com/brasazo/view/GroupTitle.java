/*
 * Section header that inflates view_group_title into itself, shows the title_text attribute as its
 * title and exposes the layoutMore area as a click target.
 */
package com.brasazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasazo.R;

public class GroupTitle extends LinearLayout {

    private LinearLayout more;

    public GroupTitle(Context context) {
        this(context, null);
    }

    public GroupTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The title comes from the title_text attribute. If it is missing, the
        // text is null and shows as empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GroupTitle);
        String text = array.getString(R.styleable.GroupTitle_title_text);
        array.recycle();

        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_group_title, this, true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(text);
        more = view.findViewById(R.id.layoutMore);
    }

    /**
     * Replaces any earlier listener on the more area.
     */
    public void setOnMoreClickListener(OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
