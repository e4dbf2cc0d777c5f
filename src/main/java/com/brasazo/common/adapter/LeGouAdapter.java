package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

/**
 * Note：乐购列表的adapter. Rows are placeholders: item_le_gou shows its own fixed content, and an
 * Item carries no data yet, so nothing is bound.
 */
public class LeGouAdapter extends BaseQuickAdapter<LeGouAdapter.Item, BaseViewHolder> {

    public LeGouAdapter(List<LeGouAdapter.Item> list) {
        super(R.layout.item_le_gou, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LeGouAdapter.Item item) {

    }

    public static class Item {
    }

}
