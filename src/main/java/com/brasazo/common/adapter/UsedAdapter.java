/*
 * Binds each UsedInfo to an item_used row. After Glide loads the picture, the task package status
 * picks which of two sub-layouts is visible and filled. Status "1" shows llGoing with the level
 * name, integral, and start and end times formatted by DateUtils.formatStr. Any other value, null
 * included, shows llCompleted with the level name and end time only.
 */
package com.brasazo.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.helper.DateUtils;
import com.brasazo.R;
import com.brasazo.common.entity.UsedInfo;

import java.util.List;

public class UsedAdapter extends BaseQuickAdapter<UsedInfo, BaseViewHolder> {
    public UsedAdapter(@Nullable List<UsedInfo> data) {
        super(R.layout.item_used, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedInfo item) {

        Glide.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.ivPic));
        // 任务包进度为 1 时显示进行中布局，否则显示已结束布局
        String taskPackageStatus = item.getTaskPackageStatus();
        // Calling equals on the literal sends a null status to the else branch instead of
        // throwing.
        if("1".equals(taskPackageStatus)){
            helper.getView(R.id.llGoing).setVisibility(View.VISIBLE);
            helper.getView(R.id.llCompleted).setVisibility(View.GONE);
            helper.setText(R.id.tvLevelName, item.getLevelName());
            helper.setText(R.id.tvIntegral, item.getIntegralBottomNum());
            helper.setText(R.id.tvActiveTime, DateUtils.formatStr(item.getActiveTime()));
            helper.setText(R.id.tvEndTime, DateUtils.formatStr(item.getEndTime()));
        }else{
            // Both visibilities are set on each path, so a recycled row never shows both layouts
            // or neither.
            helper.getView(R.id.llGoing).setVisibility(View.GONE);
            helper.getView(R.id.llCompleted).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvLevelName2, item.getLevelName());
            helper.setText(R.id.tvEndTime2, DateUtils.formatStr(item.getEndTime()));
        }

    }
}
