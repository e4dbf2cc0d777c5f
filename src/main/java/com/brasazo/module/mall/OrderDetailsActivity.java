/*
 * Shows the order details screen: it inflates a layout, loads a title bar with the title "订单详情",
 * and does no data loading.
 */
package com.brasazo.module.mall;

import android.os.Bundle;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends LeActivity {

    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_order_list, the same layout OrderListActivity uses; only titleBar is
        // looked up in it here.
        setContentView(R.layout.activity_order_list);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("订单详情")
                .build());
    }

    @Override
    public void initData() throws Exception {

    }

}
