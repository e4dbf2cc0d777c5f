/*
 * Shows mall orders under a bar of five status tabs. onCreate inflates the layout and calls
 * init(). initView binds the title bar, the tab bar and the list, and initData fills the tabs
 * once. onResume rebuilds the order list every time the screen comes to the front, using eight
 * default BankCardInfo rows. Both loaders use fields set in initView, so the binding has to happen
 * first.
 */
package com.brasazo.module.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.table.TableView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.MallOrderAdapter;
import com.brasazo.common.adapter.NavOrderAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends LeActivity {

    private MTitleBar titleBar;
    private TableView navBar;
    private RecyclerView rvOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("商城订单")
                .build());

        navBar = findViewById(R.id.navBar);
        rvOrder = findViewById(R.id.rvOrder);
    }

    @Override
    public void initData() throws Exception {
        loadNav();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen installs a fresh adapter instead
        // of updating the old one.
        loadRv();
    }

    private void loadRv() {
        List<BankCardInfo> data = new ArrayList<>();

        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());

        // The adapter is kept only in a local variable, so nothing outside this method reaches it
        // afterwards.
        MallOrderAdapter adapter = new MallOrderAdapter(data);

        rvOrder.setAdapter(adapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadNav() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("待支付");
        data.add("待发货");
        data.add("待收货");
        data.add("待评价");
        // The five labels, in order, are the tab positions that the click listener receives,
        // counting from 0.
        NavOrderAdapter adapter = new NavOrderAdapter(getContext(), data);

        navBar.setAdapter(adapter);
        // The column count follows the label list, so a sixth label would give six columns with no
        // other change.
        navBar.setColumns(data.size());
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Called after the adapter, the column count and the listener are in place.
        navBar.load();
    }

}
