package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

/**
 * Shortcut tiles of the home tab, each an icon with its name, bound into item_home_quick_bar.
 */
public class HomeQuickBarAdapter extends BaseQuickAdapter<HomeQuickBarAdapter.Item, BaseViewHolder> {

    public HomeQuickBarAdapter(List<HomeQuickBarAdapter.Item> list) {
        super(R.layout.item_home_quick_bar, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeQuickBarAdapter.Item item) {
        // iconRes is a resource id, set directly rather than loaded from a URL.
        baseViewHolder.setImageResource(R.id.ivIcon, item.getIconRes());
        baseViewHolder.setText(R.id.tvName, item.getName());
    }

    public static class Item {
        private int iconRes;
        private String name;

        public Item(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }
    }

}
