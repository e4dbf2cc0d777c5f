/*
 * Backs a TableAdapter of Item options, each with an icon resource and a name, shown through
 * item_pay. setClickedView puts the ic_checked image in ivCheck; setDefaultView puts ic_uncheck
 * there. Only the check image differs between the two states, and the icon and name stay as
 * getView set them.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class PayAdapter extends TableAdapter<PayAdapter.Item> {

    public PayAdapter(Context context, List<Item> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, Item item) {
        View view = getInflateView(R.layout.item_pay);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        // The icon is a drawable resource id and goes straight to setImageResource.
        ivIcon.setImageResource(item.getIcon());
        TextView tvName = view.findViewById(R.id.tvName);
        tvName.setText(item.getName());
        return view;
    }

    @Override
    public void setClickedView(View view, int position, Item item) {
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        // setClickedView and setDefaultView both replace the same ivCheck image, so each one fully
        // undoes the other.
        ivCheck.setImageResource(R.mipmap.ic_checked);
    }

    @Override
    public void setDefaultView(View view, int position, Item item) {
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        ivCheck.setImageResource(R.mipmap.ic_uncheck);
    }

    /**
     * An immutable pair. The constructor takes the icon id first, then the name.
     */
    public static class Item {
        private int icon;
        private String name;

        public Item(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

}
