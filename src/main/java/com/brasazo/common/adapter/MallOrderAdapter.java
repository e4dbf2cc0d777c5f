/*
 * Holds BankCardInfo entries and shows one item_mall_order row per entry.
 */
package com.brasazo.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.BankCardInfo;

import java.util.List;

public class MallOrderAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

    public MallOrderAdapter(List<BankCardInfo> list) {
        super(R.layout.item_mall_order, list);
    }

    /**
     * Binds no data, so every row appears exactly as item_mall_order defines it.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BankCardInfo bankCardInfo) {

    }

}
