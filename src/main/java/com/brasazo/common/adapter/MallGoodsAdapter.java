/*
 * Binds GoodsInfo entries to item_mall_goods, loading the picture from getPic() with Glide and
 * setting the product name.
 */
package com.brasazo.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.GoodsInfo;

import java.util.List;

public class MallGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public MallGoodsAdapter(List<GoodsInfo> list) {
        super(R.layout.item_mall_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsInfo info) {
        ImageView ivPic = baseViewHolder.getView(R.id.ivPic);
        // Glide is tied to the adapter's context, and the image loads asynchronously into ivPic
        // after convert returns.
        Glide.with(getContext()).load(info.getPic()).into(ivPic);
        baseViewHolder.setText(R.id.tvName, info.getProdName());
    }

}
