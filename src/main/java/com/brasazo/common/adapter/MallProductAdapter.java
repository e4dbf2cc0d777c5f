/*
 * Shows ProductInfo sections through item_mall_product. Each section gets a title and a nested
 * RecyclerView that lists its GoodsInfo entries, two per row, using MallGoodsAdapter.
 */
package com.brasazo.common.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.ProductInfo;

import java.util.List;

public class MallProductAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    public MallProductAdapter(List<ProductInfo> list) {
        super(R.layout.item_mall_product, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductInfo info) {
        baseViewHolder.setText(R.id.tvTitle, info.getTitle());
        RecyclerView rvGoods = baseViewHolder.getView(R.id.rvGoods);
        // Builds a new MallGoodsAdapter on every bind. A recycled section row therefore drops the
        // goods of the product it showed before.
        MallGoodsAdapter mallGoodsAdapter = new MallGoodsAdapter(info.getGoodsInfos());
        rvGoods.setAdapter(mallGoodsAdapter);
        // A two-column vertical grid that is not reversed, so goods fill left to right and then
        // downward.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        rvGoods.setLayoutManager(layoutManager);
    }

}
