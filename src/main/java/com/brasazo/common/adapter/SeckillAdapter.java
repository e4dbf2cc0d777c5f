/*
 * Binds GoodsInfo entries to item_seckill rows. Each row shows the picture loaded with Glide, the
 * name, brief and sold count, and the original and current price, each prefixed with a yuan sign.
 * A button image, percent text and a SaleProgress bar are driven by the item's progress value.
 */
package com.brasazo.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.GoodsInfo;
import com.brasazo.view.SaleProgress;

import java.util.List;

public class SeckillAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    private static final String TAG = "SeckillAdapter";

    public SeckillAdapter(List<GoodsInfo> list) {
        super(R.layout.item_seckill, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsInfo info) {
        ImageView ivPic = baseViewHolder.getView(R.id.ivPic);
        // The picture loads asynchronously through Glide using the adapter's context.
        Glide.with(getContext()).load(info.getPic()).into(ivPic);

        baseViewHolder.setText(R.id.tvName, info.getProdName());
        baseViewHolder.setText(R.id.tvBrief, info.getBrief());
        baseViewHolder.setText(R.id.tvSoldNum, info.getSoldNum());
        // Each price is concatenated after the currency sign, so a null value shows as that sign
        // followed by "null".
        baseViewHolder.setText(R.id.tvOriPrice, "¥" + info.getOriPrice());
        baseViewHolder.setText(R.id.tvPrice, "¥" + info.getPrice());

        // progress is a fraction of stock sold. Below 1.0 the buy button is shown, at 1.0 or more
        // the sold-out button instead. Percent and bar are set either way, as rows are reused.
        if (info.getProgress() < 1.0f) {
            baseViewHolder.setImageResource(R.id.ivBtn, R.mipmap.btn_seckill);
        } else {
            baseViewHolder.setImageResource(R.id.ivBtn, R.mipmap.btn_nothing);
        }
        // The percent text comes ready-made from getPercent and is not worked out from getProgress
        // here.
        baseViewHolder.setText(R.id.tvPercent, info.getPercent());
        SaleProgress progress = baseViewHolder.getView(R.id.progress);
        // The custom SaleProgress view receives the same progress value that chose the button
        // image above.
        progress.setProgress(info.getProgress());
    }

}
