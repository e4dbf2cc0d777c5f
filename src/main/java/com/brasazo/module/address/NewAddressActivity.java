/*
 * Shows the new-delivery-address screen, with a title bar whose right-hand "删除地址" item has an
 * empty click handler.
 */
package com.brasazo.module.address;

import android.os.Bundle;
import android.view.View;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

public class NewAddressActivity extends LeActivity {

    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // init() follows setContentView, because initView looks up titleBar in that layout.
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        // The builder assembles the title and right-hand item, and load() applies the built
        // adapter to the bar.
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("新增收货地址")
                .setRightText("删除地址")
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
