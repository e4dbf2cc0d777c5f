package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

/**
 * Icon-and-name entries of the profile tab. The row layout is passed in, so the same adapter
 * serves each grid (item_me_top, item_me_service, item_me_trade); every such layout holds ivIcon
 * and tvName.
 */
public class MeAdapter extends BaseQuickAdapter<MeAdapter.Item, BaseViewHolder> {

    public MeAdapter(int layoutResId, List<MeAdapter.Item> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeAdapter.Item item) {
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
