/*
 * Shows the jewel count and its log. onResume fetches the current count into tvDiamond each time
 * the screen resumes. initData requests the first page of JEWEL logs once and shows them in an
 * expandable list through a JewelAdapter. Opening any group collapses the others, and the first
 * group is opened after loading.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.JewelAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.net.base.ERequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiamondActivity extends LeActivity {

    private MTitleBar titleBar;
    private TextView tvDiamond;
    private ExpandableListView elJewel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond);
        init();
    }

    @Override
    public void initView() throws Exception {

        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("乐钻")
                .build());
        tvDiamond = findViewById(R.id.tvDiamond);
        elJewel = findViewById(R.id.elJewel);
    }

    @Override
    public void initData() throws Exception {
        loadAdapter();
    }

    private void loadAdapter() {
        Map<String, Object> params = new HashMap<>();
        // Same query shape as the balance and gold detail pages apart from logType: page 1, page
        // size 100, in a single request.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        params.put("logType", "JEWEL");
        getApi().logList(params, new ERequest.DataCallback<List<LogInfo>>() {
            @Override
            public void onResult(List<LogInfo> data) {
                // The listener is built inside the callback so it can capture the returned list,
                // whose size bounds the collapse loop.
                elJewel.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // For example, with 3 entries, opening group 1 collapses groups 0 and 2.
                        for (int i = 0; i < data.size(); i++) {
                            if (groupPosition != i) {
                                elJewel.collapseGroup(i);
                            }
                        }
                    }
                });

                elJewel.setAdapter(new JewelAdapter(data));
                elJewel.setGroupIndicator(null);
                // Opens the first group once the JewelAdapter is installed; the accordion listener
                // is already registered at this point.
                elJewel.expandGroup(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initData keeps the count current each time the activity
        // returns to the foreground.
        getJewel();
    }

    private void getJewel() {
        getApi().getJewel(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // Unlike the balance page, the string is shown unchanged, with no currency prefix.
                tvDiamond.setText(data);
            }
        });
    }

}
