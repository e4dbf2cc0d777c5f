package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;

import java.util.List;

/**
 * Note：民宿列表的adapter. Rows are placeholders: item_stay shows its own fixed content, and an
 * Item carries no data yet, so nothing is bound.
 */
public class StayAdapter extends BaseQuickAdapter<StayAdapter.Item, BaseViewHolder> {

    public StayAdapter(List<StayAdapter.Item> list) {
        super(R.layout.item_stay, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StayAdapter.Item item) {

    }

    public static class Item {
    }

}
