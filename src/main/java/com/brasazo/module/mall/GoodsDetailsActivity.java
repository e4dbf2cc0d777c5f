/*
 * Shows the goods details screen: it inflates its layout and loads a title bar with a title and a
 * heart image, and it loads no data.
 */
package com.brasazo.module.mall;

import android.os.Bundle;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends LeActivity {

    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("商品详情")
                .setRightImage(R.mipmap.ic_heart)
                .build(2));
    }

    @Override
    public void initData() throws Exception {

    }

}
