/*
 * Lists profit-share log entries in an expandable list where only one group stays open at a time.
 * One request runs from initData for the first page of up to 100 entries of type PROFIT_BALANCE.
 * Its reply installs the expand listener and the adapter together, so both work on the same data
 * list.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.ProfitAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.net.base.ERequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitDetailsActivity extends LeActivity {

    /**
     * 标题栏
     */
    private MTitleBar titleBar;
    /**
     * 展开列表
     */
    private ExpandableListView elProfit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_details);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("分润明细")
                .build());

        elProfit = findViewById(R.id.elProfit);
    }

    @Override
    public void initData() throws Exception {
        loadAdapter();
    }

    /**
     * 加载适配器
     */
    private void loadAdapter() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only page 1 is requested, with a page size of 100, so entries past the hundredth are
        // never fetched.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("logType", "PROFIT_BALANCE");
        getApi().logList(map, new ERequest.DataCallback<List<LogInfo>>() {
            @Override
            public void onResult(final List<LogInfo> data) {
                elProfit.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Walks every index of the data list and collapses all but the group just
                        // opened. Opening group 2 of 4 collapses groups 0, 1 and 3.
                        for (int i = 0; i < data.size(); i++) {
                            if (groupPosition != i) {
                                // 关闭其他展开的组
                                elProfit.collapseGroup(i);
                            }
                        }
                    }
                });
                elProfit.setAdapter(new ProfitAdapter(data));
                // Null removes the default expand arrow from each group row.
                elProfit.setGroupIndicator(null);
                // 默认展开第一项
                elProfit.expandGroup(0);
            }
        });
    }

}
