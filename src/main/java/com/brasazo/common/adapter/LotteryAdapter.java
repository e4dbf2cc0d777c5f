/*
 * Lists LotteryInfo entries through item_lottery as one line of text each: a fixed prefix label,
 * the member's phone, then a second label and the grade name.
 */
package com.brasazo.common.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.LotteryInfo;

import java.util.List;

public class LotteryAdapter extends BaseQuickAdapter<LotteryInfo, BaseViewHolder> {

    public LotteryAdapter(List<LotteryInfo> list) {
        super(R.layout.item_lottery, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LotteryInfo info) {
        // Writes each entry's toString to the debug log every time a row is bound.
        Log.d("TAG", "convert: " + info);
        // Uses plain string concatenation, so a null phone or grade name shows up as the text
        // "null".
        baseViewHolder.setText(R.id.tvName, "幸运用户" + info.getMemberPhone() + " 获得" + info.getGradeName());
    }

}
