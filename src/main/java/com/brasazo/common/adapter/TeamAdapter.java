/*
 * Fills one item_team row per RealNameInfo in a BaseQuickAdapter list. Glide loads the head
 * picture, then the nickname, masked phone, auth status and team counters are written as text. The
 * VIP grade view is filled from formatGrade and shown only when getAuthState is true, and is
 * hidden otherwise.
 */
package com.brasazo.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasazo.R;
import com.brasazo.common.entity.RealNameInfo;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<RealNameInfo, BaseViewHolder> {

    public TeamAdapter(@Nullable List<RealNameInfo> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealNameInfo item) {
        Glide.with(getContext()).load(item.getHeadPic()).into((ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvNickName, item.getNickname());
        // The same getAuthState flag picks this status suffix and decides below whether the grade
        // view is visible.
        helper.setText(R.id.tvRealNameStatus, item.getAuthState() ?"(已完成)":"(未认证)");
        helper.setText(R.id.tvPhone,item.hidePhone());
        // Visibility is set on both branches because a recycled holder may still carry the grade
        // visibility of the item it showed before.
        if (item.getAuthState()){
            //已认证
            helper.setText(R.id.tvVipGrade,item.formatGrade());
            helper.getView(R.id.tvVipGrade).setVisibility(View.VISIBLE);
        }else {
            //未认证
            helper.getView(R.id.tvVipGrade).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvDirectMemberNum, item.getDirectMemberNum());
        helper.setText(R.id.tvDirectRealNameNum, item.getDirectRealNameNum());
        helper.setText(R.id.tvMemberActive, item.getMemberActive());
        helper.setText(R.id.tvGrowthValueTotal, item.getGrowthValueTotal());
        helper.setText(R.id.tvGrowthValueToday, item.getGrowthValueToday());
        helper.setText(R.id.tvTeamActive, item.getTeamActive());
    }
}
