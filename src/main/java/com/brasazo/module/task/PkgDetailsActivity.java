/*
 * Shows the details of one running package, identified by the string extra "id". UsedFragment
 * fills that extra with getMemberPackageRelationId. Views are bound first, then a single server
 * call fills every field in one callback. The cycle and remaining-day counts get a day suffix, and
 * the activation and end times are formatted through DateUtils.formatStr.
 */
package com.brasazo.module.task;

import android.os.Bundle;
import android.widget.TextView;

import com.core.helper.DateUtils;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.PkgInfo;
import com.brasazo.net.base.ERequest;

public class PkgDetailsActivity extends LeActivity {
    private MTitleBar titleBar;
    private TextView tvJewelNum;
    private TextView tvSurplusJewelNum;
    private TextView tvCycle;
    private TextView tvSurplusDay;
    private TextView tvActiveTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkg_details);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("进行中")
                .build());
        tvJewelNum = findViewById(R.id.tvJewelNum);
        tvSurplusJewelNum = findViewById(R.id.tvSurplusJewelNum);
        tvCycle = findViewById(R.id.tvCycle);
        tvSurplusDay = findViewById(R.id.tvSurplusDay);
        tvActiveTime = findViewById(R.id.tvActiveTime);
        tvEndTime = findViewById(R.id.tvEndTime);
    }

    @Override
    public void initData() throws Exception {
        loadDetails();
    }

    private void loadDetails() {
        // Read at load time, not stored. A missing extra yields null, which is passed on to
        // pkgDetails as is.
        String id = getIntent().getStringExtra("id");
        getApi().pkgDetails(id, new ERequest.DataCallback<PkgInfo>() {
            @Override
            public void onResult(PkgInfo data) {
                // All six fields are written in the same callback, so until the server replies the
                // views show their layout defaults.
                tvJewelNum.setText(data.getJewelNum());
                tvSurplusJewelNum.setText(data.getSurplusJewelNum());
                // String concatenation appends the day unit, so a cycle of 30 renders as "30天".
                tvCycle.setText(data.getCycle() + "天");
                tvSurplusDay.setText(data.getSurplusDay() + "天");
                // Both timestamps go through the same formatter, so start and end always show in
                // one format.
                tvActiveTime.setText(DateUtils.formatStr(data.getActiveTime()));
                tvEndTime.setText(DateUtils.formatStr(data.getEndTime()));
            }
        });
    }
}
