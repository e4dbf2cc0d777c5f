/*
 * Lists balance log entries in an expandable list. initData requests the first page of BALANCE
 * logs, and the callback attaches a BalanceAdapter and opens the first group. An expand listener
 * keeps the list as an accordion by collapsing the other group indices whenever one opens.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.BalanceAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.net.base.ERequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceDetailsActivity extends LeActivity {

    private MTitleBar titleBar;
    private ExpandableListView elBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("余额明细")
                .build());
        elBalance = findViewById(R.id.elBalance);
    }

    @Override
    public void initData() throws Exception {
        loadAdapter();
    }

    private void loadAdapter() {
        Map<String, Object> params = new HashMap<>();
        // Asks for page 1 with a page size of 100 in a single call, so the list shows whatever
        // that one response returns.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("logType", "BALANCE");
        getApi().logList(params, new ERequest.DataCallback<List<LogInfo>>() {
            @Override
            public void onResult(List<LogInfo> data) {
                // The listener is created inside the callback so it can capture the returned data
                // list as its loop bound.
                elBalance.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Collapses every index from 0 to data.size() - 1 except the one just
                        // opened; e.g. opening group 2 of 4 collapses 0, 1 and 3, leaving only
                        // group 2 expanded among those indices.
                        for (int i = 0; i < data.size(); i++) {
                            if (groupPosition != i) {
                                elBalance.collapseGroup(i);
                            }
                        }
                    }
                });

                elBalance.setAdapter(new BalanceAdapter(data));
                // Passing null hides the default group indicator arrow.
                elBalance.setGroupIndicator(null);
                // Opens the first group after the adapter is set; the accordion listener
                // registered above is already in place by then.
                elBalance.expandGroup(0);
            }
        });
    }

}
