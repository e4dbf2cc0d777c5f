/*
 * Lists GOLD log entries in an expandable list. initData sends one request for page 1 with size
 * 100, and the callback installs a GoldAdapter, hides the default group indicator and opens the
 * first group. Its expand listener collapses every other group index up to data.size() - 1, so
 * among those only the tapped entry stays open.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.GoldAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.net.base.ERequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldDetailsActivity extends LeActivity {

    private MTitleBar titleBar;
    private ExpandableListView elGold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_details);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("金币明细")
                .build());
        elGold = findViewById(R.id.elGold);
    }

    @Override
    public void initData() throws Exception {
        loadAdapter();
    }

    private void loadAdapter() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("logType", "GOLD");
        getApi().logList(params, new ERequest.DataCallback<List<LogInfo>>() {
            @Override
            public void onResult(List<LogInfo> data) {
                // The listener is built inside the callback so it can capture the returned data
                // list for its loop bound.
                elGold.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // For example, with 5 entries, opening group 3 collapses groups 0, 1, 2
                        // and 4.
                        for (int i = 0; i < data.size(); i++) {
                            if (groupPosition != i) {
                                elGold.collapseGroup(i);
                            }
                        }
                    }
                });

                elGold.setAdapter(new GoldAdapter(data));
                elGold.setGroupIndicator(null);
                // Opens the first entry by default; because this follows setAdapter, it is the new
                // adapter's group 0 that expands.
                elGold.expandGroup(0);
            }
        });
    }

}
