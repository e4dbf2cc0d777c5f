/*
 * Builds the stay screen entirely from local data, with no network request. initData fills a tab
 * bar with five fixed labels and a two-column grid with ten default items. The tab bar's column
 * count is taken from the size of the label list.
 */
package com.brasazo.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.table.TableView;
import com.brasazo.R;
import com.brasazo.base.LeFragment;
import com.brasazo.common.adapter.NavStayAdapter;
import com.brasazo.common.adapter.StayAdapter;

import java.util.ArrayList;
import java.util.List;

public class StayFragment extends LeFragment {
    private TableView navBar;
    private RecyclerView rvStay;

    @androidx.annotation.Nullable
    @Override
    protected View initView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stay, null);
        navBar = view.findViewById(R.id.navBar);
        rvStay = view.findViewById(R.id.rvStay);


        return view;
    }

    @Override
    protected void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // The tab bar and grid are filled once at creation. This class does not override
        // onRefresh, so nothing here is reloaded later.
        loadNav();
        loadRv();
    }


    private void loadRv() {
        // Ten items built with no arguments fill the two-column grid, giving five rows of two.
        List<StayAdapter.Item> list = new ArrayList<>();
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        list.add(new StayAdapter.Item());
        StayAdapter adapter = new StayAdapter(list);
        rvStay.setAdapter(adapter);
        rvStay.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        rvStay.setNestedScrollingEnabled(false);
    }

    private void loadNav() {
        // Five tab labels. Adding or removing one also changes the column count, because
        // setColumns uses list.size().
        List<String> list = new ArrayList<>();
        list.add("热门");
        list.add("网红民宿");
        list.add("超大落地窗");
        list.add("岳麓山");
        list.add("亲子房");
        navBar.setAdapter(new NavStayAdapter(getContext(), list));
        navBar.setAutoWidth(false);
        navBar.setColumns(list.size());
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // load is called last, after the adapter, width mode and column count are set.
        navBar.load();
    }
}
