/*
 * Level exchange list adapter. Each row loads its picture with Glide and shows the level name,
 * hold count, integral, cycle and a held-out-of-total counter. The counter area has a different
 * background while the member holds fewer than the total. The active area is a child click target
 * for the host.
 */
package com.brasazo.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.ConvertInfo;

import java.util.List;

/**
 * Note：等级兑换的adapter
 */
public class ConvertAdapter extends BaseQuickAdapter<ConvertInfo, BaseViewHolder> {

  public ConvertAdapter(List<ConvertInfo> list) {
    super(R.layout.item_convert, list);
    addChildClickViewIds(R.id.llActive);
  }

  @Override
  protected void convert(BaseViewHolder holder, ConvertInfo convertInfo) {
    Glide.with(getContext()).load(convertInfo.getPic()).into((ImageView) holder.getView(R.id.ivPic));
    holder.setText(R.id.tvLevelName, convertInfo.getLevelName());
    // toString is called on the hold count, so it must not be null.
    holder.setText(R.id.tvHoldNum, convertInfo.getHoldNum().toString());
    holder.setText(R.id.tvIntegral, convertInfo.getIntegralBottomNum());
    holder.setText(R.id.tvCycle, convertInfo.getCycle());
    // Example: a member holding 2 of 5 sees "(2/5)".
    holder.setText(R.id.tvActive,
        "(" + convertInfo.getMemberHoldNum() + "/" + convertInfo.getHoldNum() + ")");
    // Example: 2 < 5 picks round_22c6ff; at 5 of 5 or more, round_b2b6b7.
    if (convertInfo.getMemberHoldNum() < convertInfo.getHoldNum()) {
      holder.setBackgroundResource(R.id.llActive, R.drawable.round_22c6ff);
    } else {
      holder.setBackgroundResource(R.id.llActive, R.drawable.round_b2b6b7);
    }
  }
}
