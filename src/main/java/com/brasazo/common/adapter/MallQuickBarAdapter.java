/*
 * Binds MallQuickInfo entries to item_mall_quick_bar, loading the icon with Glide and labelling it
 * with the category name.
 */
package com.brasazo.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.MallQuickInfo;

import java.util.List;

public class MallQuickBarAdapter extends BaseQuickAdapter<MallQuickInfo, BaseViewHolder> {

    public MallQuickBarAdapter(List<MallQuickInfo> list) {
        super(R.layout.item_mall_quick_bar, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MallQuickInfo info) {
        ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
        // If the icon fails to load, Glide shows the oval_loading drawable in ivIcon instead.
        Glide.with(getContext()).load(info.getIcon()).error(R.drawable.oval_loading).into(ivIcon);
        baseViewHolder.setText(R.id.tvName, info.getCategoryName());
    }

}
