/*
 * Binds each GoodsInfo to one row of the item_seckill_zone layout in a BaseQuickAdapter list.
 * convert loads the picture with Glide, writes the name, brief, sold count, prices and percent as
 * text, and sets a SaleProgress bar from the item's progress value.
 */
package com.brasazo.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.GoodsInfo;
import com.brasazo.view.SaleProgress;

import java.util.List;

public class SeckillZoneAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public SeckillZoneAdapter(@Nullable List<GoodsInfo> data) {
        super(R.layout.item_seckill_zone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        Glide.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.ivPic));
        helper.setText(R.id.tvName,item.getProdName());
        helper.setText(R.id.tvBrief,item.getBrief());
        helper.setText(R.id.tvSoldNum,item.getSoldNum());
        // Only the two prices get the ¥ prefix, and it is added here by concatenation; sold count
        // and percent are shown exactly as their getters return them.
        helper.setText(R.id.tvOriPrice,"¥"+item.getOriPrice());
        helper.setText(R.id.tvPrice,"¥"+item.getPrice());
        helper.setText(R.id.tvPercent,item.getPercent());
        ((SaleProgress) helper.getView(R.id.progress)).setProgress(item.getProgress());
    }
}
