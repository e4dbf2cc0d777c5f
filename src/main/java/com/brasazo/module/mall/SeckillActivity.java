/*
 * Shows flash-sale goods fetched through the API. Each time the screen returns, onResume calls
 * getList, which asks seckillList for a List<GoodsInfo>. The callback builds a new SeckillAdapter
 * from that result and installs it on rvGoods, which initView must have bound beforehand.
 */
package com.brasazo.module.mall;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.SeckillAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.GoodsInfo;
import com.brasazo.net.base.ERequest;

import java.util.List;

/**
 * 秒杀活动
 */
public class SeckillActivity extends LeActivity {

    private MTitleBar titleBar;
    private RecyclerView rvGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("乐享秒杀")
                .build());
        rvGoods = findViewById(R.id.rvGoods);
    }

    @Override
    public void initData() throws Exception {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so the list reflects the server's data each time the screen
        // comes to the front.
        getList();
    }

    private void getList() {
        getApi().seckillList(new ERequest.DataCallback<List<GoodsInfo>>() {
            @Override
            public void onResult(List<GoodsInfo> data) {
                // Each result gets a new adapter that replaces the previous one; the list goes in
                // exactly as the callback delivered it.
                SeckillAdapter adapter = new SeckillAdapter(data);
                rvGoods.setAdapter(adapter);
                rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
                // Takes the list out of nested scrolling so it does not join the scrolling of an
                // enclosing scrolling parent.
                rvGoods.setNestedScrollingEnabled(false);
            }
        });
    }
}
