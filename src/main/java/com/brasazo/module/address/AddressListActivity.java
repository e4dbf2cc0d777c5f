/*
 * Shows the saved delivery-address list screen, with a title bar whose right-hand "新增地址" item has
 * an empty click handler.
 */
package com.brasazo.module.address;

import android.os.Bundle;
import android.view.View;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

/**
 * 我的地址
 */

public class AddressListActivity extends LeActivity {

    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // init() is called after setContentView, because initView finds titleBar in this layout.
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        // The builder collects the title and the right-hand text and listener, and build() turns
        // them into the adapter that load() applies.
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的收货地址")
                .setRightText("新增地址")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build());
    }

    @Override
    public void initData() throws Exception {

    }
}
