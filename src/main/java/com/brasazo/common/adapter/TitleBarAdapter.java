/*
 * Builds a title bar view from view_title_bar for the MTitleBarAdapter framework, configured
 * through the nested Builder. The Builder collects colours, sizes, images, text and click
 * listeners. build(theme) first applies the theme defaults and then copies every field into a new
 * adapter. getView inflates the layout and applies only values that are non-zero or non-empty, so
 * the layout's own defaults cover the rest. setTitle changes the text afterwards, but only once
 * getView has stored the title TextView.
 */
package com.brasazo.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.view.titlebar.adapter.MTitleBarAdapter;
import com.brasazo.R;

public class TitleBarAdapter extends MTitleBarAdapter {
    /**
     * Theme codes for Builder.build. Any value other than THEME_MAIN or THEME_PRIMARY,
     * THEME_DEFAULT included, takes the default branch of setTheme.
     */
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_MAIN = 1; //主题1
    public static final int THEME_PRIMARY = 2; //主题2

    /**
     * Zero in any int field here means unset, because getView skips it. As a result, a colour
     * value of 0 can never be applied.
     */
    private int backgroundColor;
    private String title;
    private int titleColor,titleSize;
    private int leftImage,rightImage;
    private String rightText;
    private int rightTextColor,rightTextSize;
    private View.OnClickListener leftListener,rightListener;
    /**
     * Assigned only in getView; setTitle dereferences it, so setTitle must not be called before
     * the view has been built.
     */
    private TextView tvTitle;
    public TitleBarAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(View target) {
        View view = getInflateView(R.layout.view_title_bar);
        RelativeLayout layoutRoot = view.findViewById(R.id.layoutRoot);
        if(backgroundColor != 0)
            layoutRoot.setBackgroundColor(backgroundColor);
        ImageView ivLeft = view.findViewById(R.id.ivLeft);
        // Without a left image the icon is hidden, but the left listener is still attached to it
        // below.
        if(leftImage != 0)
            ivLeft.setImageResource(leftImage);
        else
            ivLeft.setVisibility(View.GONE);
        if(leftListener != null)
            ivLeft.setOnClickListener(leftListener);
        tvTitle = view.findViewById(R.id.tvTitle);
        if(!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if(titleColor != 0)
            tvTitle.setTextColor(titleColor);
        if(titleSize != 0)
            tvTitle.setTextSize(titleSize);
        LinearLayout layoutRight = view.findViewById(R.id.layoutRight);
        // The listener sits on the whole right container, so a tap on either the right image or
        // the right text triggers it.
        if(rightListener != null)
            layoutRight.setOnClickListener(rightListener);
        ImageView ivRight = view.findViewById(R.id.ivRight);
        if(rightImage != 0)
            ivRight.setImageResource(rightImage);
        TextView tvRight = view.findViewById(R.id.tvRight);
        if(!TextUtils.isEmpty(rightText)){
            tvRight.setText(rightText);
        }
        if(rightTextSize != 0)
            tvRight.setTextSize(rightTextSize);
        if(rightTextColor != 0){
            tvRight.setTextColor(rightTextColor);
        }
        return view;
    }

    /**
     * Changes only the shown text. The stored title field keeps the builder's value, so a later
     * getView shows that value again.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public static class Builder{
        private Context context;
        private int backgroundColor;
        private String title;
        private int titleColor,titleSize;
        private int leftImage,rightImage;
        private String rightText;
        private int rightTextColor,rightTextSize;
        /**
         * By default the left button finishes the host. This casts the builder's context to
         * Activity, so a non-Activity context throws ClassCastException on click.
         */
        private View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        },rightListener;

        /**
         * Cleared by noBack so setTheme leaves leftImage alone. With no explicit left image it
         * stays 0 and getView hides the left icon.
         */
        private boolean isBack = true;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setLeftImage(int leftImage) {
            this.leftImage = leftImage;
            return this;
        }

        public Builder setRightImage(int rightImage) {
            this.rightImage = rightImage;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setRightTextSize(int rightTextSize) {
            this.rightTextSize = rightTextSize;
            return this;
        }

        public Builder noBack(){
            this.isBack = false;
            return this;
        }

        /**
         * Theme values overwrite the title colour, title size, right text size and, when isBack is
         * set, the left image, even if they were set earlier. For example,
         * setTitleColor(Color.RED).build(THEME_PRIMARY) ends with a white title.
         */
        private void setTheme(int theme){
            switch (theme){
                case THEME_MAIN:
                    if(isBack)
                        this.setLeftImage(R.mipmap.ic_back_main);
                    this.setTitleColor(0xFF212121);
                    this.setTitleSize(24);
                    this.setRightTextSize(18);
                    break;
                case THEME_PRIMARY:
                    if(isBack)
                        this.setLeftImage(R.mipmap.ic_back_white);
                    this.setTitleColor(Color.WHITE);
                    this.setTitleSize(17);
                    this.setRightTextSize(12);
                    break;
                default:
                    if(isBack)
                        this.setLeftImage(R.mipmap.ic_back);
                    this.setTitleColor(0xFF171A1D);
                    this.setTitleSize(17);
                    this.setRightTextSize(12);
                    break;
            }
        }

        /**
         * setTheme runs before the copy, so theme defaults win over matching setters. It also
         * writes into this builder, so those values stay if the builder is reused.
         */
        public TitleBarAdapter build(int theme){
            setTheme(theme);
            TitleBarAdapter adapter = new TitleBarAdapter(context);
            adapter.backgroundColor = backgroundColor;
            adapter.title = title;
            adapter.titleColor = titleColor;
            adapter.titleSize = titleSize;
            adapter.leftListener = leftListener;
            adapter.leftImage = leftImage;
            adapter.rightListener = rightListener;
            adapter.rightImage = rightImage;
            adapter.rightText = rightText;
            adapter.rightTextColor = rightTextColor;
            adapter.rightTextSize = rightTextSize;
            return adapter;
        }

        public TitleBarAdapter build(){
            return build(THEME_DEFAULT);
        }
    }
}
