/*
 * Feeds TableAdapter with Item entries, each holding a label and an icon resource, rendered
 * through item_nav_main. getView sets the icon and label once. setClickedView and setDefaultView
 * change only the label's color, so the icon stays as getView set it in both states.
 */
package com.brasazo.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.view.table.adapter.TableAdapter;
import com.brasazo.R;

import java.util.List;

public class NavMainAdapter extends TableAdapter<NavMainAdapter.Item> {

    public NavMainAdapter(Context context, List<Item> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, Item item) {
        View view = getInflateView(R.layout.item_nav_main);
        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getName());
        return view;
    }

    /**
     * This style recolors only the label, to an opaque ARGB value, and leaves the icon untouched.
     */
    @Override
    public void setClickedView(View view, int position, Item item) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(0xFF52E1E2);
    }

    /**
     * Sets the label back to black, which undoes the color applied by setClickedView.
     */
    @Override
    public void setDefaultView(View view, int position, Item item) {
        ((TextView) view.findViewById(R.id.tvName)).setTextColor(Color.BLACK);
    }

    /**
     * Holds one entry: name is the label text, and icon is a drawable resource id passed to
     * setImageResource.
     */
    public static class Item {
        private String name;
        private int icon;
        private int iconClick;

        /**
         * This two-argument form leaves iconClick at its default of 0.
         */
        public Item(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        /**
         * This three-argument form also stores iconClick, which only getIconClick returns.
         */
        public Item(String name, int icon, int iconClick) {
            this.name = name;
            this.icon = icon;
            this.iconClick = iconClick;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public int getIconClick() {
            return iconClick;
        }
    }

}
