/*
 * Shows the order confirmation screen: it inflates its layout and loads a title bar with the title
 * "立即下单", and it loads no data.
 */
package com.brasazo.module.mall;

import android.os.Bundle;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends LeActivity {

    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        // No right-hand text, image or listener is configured, so only the title is set.
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("立即下单")
                .build());
    }

    /**
     * Nothing is loaded once the views are bound.
     */
    @Override
    public void initData() throws Exception {

    }

}
