/*
 * Shows the gold count with a detail link. The title bar's right-hand text opens
 * GoldDetailsActivity. getGold runs from onResume, so the count is requested again every time the
 * screen resumes, including after returning from the detail page; initData does nothing here.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;

public class GoldActivity extends LeActivity {

    private MTitleBar titleBar;
    private TextView tvGold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("金币")
                .setRightText("明细")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUtils().jump(GoldDetailsActivity.class);
                    }
                })
                .build());
        tvGold = findViewById(R.id.tvGold);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGold();
    }

    @Override
    public void initData() throws Exception {

    }

    private void getGold() {
        getApi().getGold(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // The returned string is shown as is, with no prefix or number formatting.
                tvGold.setText(data);
            }
        });
    }
}
