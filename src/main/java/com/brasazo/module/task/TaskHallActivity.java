/*
 * Task hall screen that combines a daily ad-watching task with two pages of task packages. The
 * server-reported completion count is cached in taskNum and gates ad watching at fewer than 6. A
 * watch goes through three stages: fetch the ad config, play a rewarded ad, then report the task
 * and refresh both the reward totals and the count. The nav table and the pager share indexes, so
 * tab 0 shows ConvertFragment and tab 1 shows UsedFragment.
 */
package com.brasazo.module.task;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.view.pager.MViewPager;
import com.core.view.pager.NestedScrollPager;
import com.core.view.pager.adapter.MFragmentPagerAdapter;
import com.core.view.table.TableView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.base.RecyclerFragment;
import com.brasazo.common.ad.AdManager;
import com.brasazo.common.ad.ZjAd;
import com.brasazo.common.adapter.NavTaskHallAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.Url;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.TaskProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务大厅
 */
public class TaskHallActivity extends LeActivity {
    private MTitleBar titleBar;
    private LinearLayout llSignIn;
    private TextView tvVipCard;
    private TaskProgress taskProgress;
    private TextView tvTaskNum;
    private TextView tvTodayReward;//今日奖励
    private TextView tvReward;//总奖励
    private ImageView ivWatch;//看广告
    private TableView navBar;
    private NestedScrollPager pager;
    /**
     * Completion count from the last loadTaskCount reply. It is 0 until the first reply arrives,
     * so an early tap passes the gate below.
     */
    private int taskNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_hall);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("任务大厅")
                .setRightText("玩法介绍")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getApi().toWeb(Url.WEB_AM + "?type=4");
                    }
                })
                .build());

        llSignIn = findViewById(R.id.llSignIn);
        llSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this row and the VIP card row only show a toast. Neither opens
                // SignInActivity or VipCardActivity.
                getUtils().toast("已签到");
            }
        });

        tvVipCard = findViewById(R.id.tvVipCard);
        tvVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().toast("已开通");
            }
        });

        taskProgress = findViewById(R.id.taskProgress);
        tvTaskNum = findViewById(R.id.tvTaskNum);
        tvTodayReward = findViewById(R.id.tvTodayReward);
        tvReward = findViewById(R.id.tvReward);

        ivWatch = findViewById(R.id.ivWatch);
        ivWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the cached count. For example, with taskNum at 5 a tap fetches
                // the ad config, and once a refresh sets it to 6 taps only show the toast.
                if (taskNum < 6) {
                    loadAdConfig();
                } else {
                    getUtils().toast("今日任务已完成");
                }
            }
        });

        navBar = findViewById(R.id.navBar);
        pager = findViewById(R.id.pager);
    }

    @Override
    public void initData() throws Exception {
        // The reward and count requests are independent, so their callbacks may arrive in either
        // order.
        loadReward();
        loadTaskCount();
        loadVp();
        loadNav();
    }

    /**
     * 拉取广告配置
     */
    private void loadAdConfig() {
        // The progress indicator is shown before the config request. During playback it is then
        // driven by the ad's own onLoad callback in watch.
        getUtils().progress(true);
        getApi().adConfig(new ERequest.DataCallback<List<Integer>>() {
            @Override
            public void onResult(List<Integer> data) {
                // No channel left means no ad to watch today. Every channel plays through ZjAd.
                if (data.isEmpty()) {
                    getUtils().toast("今日任务已完成");
                } else {
                    watch(new ZjAd(TaskHallActivity.this));
                }
            }
        });
    }

    /**
     * 观看广告
     */
    private void watch(AdManager adManager) {
        adManager.setPlayCallback(new AdManager.PlayCallback() {
            @Override
            public void onLoad(boolean loading) {
                // Ties the shared progress indicator to the ad's loading state, showing it while
                // the ad loads and hiding it when loading ends.
                getUtils().progress(loading);
            }

            @Override
            public void onSuccess(String code) {
                // Only a successful play reports the task. Other outcomes leave the count and
                // rewards unchanged.
                addTask();
            }
        });
        adManager.loadReward();
    }

    /**
     * 任务完成
     */
    private void addTask() {
        getApi().addTask(new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                // Both displays are refreshed from the server rather than incremented locally, so
                // taskNum always reflects the server's count.
                loadReward();
                loadTaskCount();
            }
        });
    }

    /**
     * 奖励
     */
    private void loadReward() {
        getApi().getReward(new ERequest.DataCallback<Map<String, String>>() {
            @Override
            public void onResult(Map<String, String> data) {
                // A missing key gives null, and TextView shows null text as empty.
                tvTodayReward.setText(data.get("todayReward"));
                tvReward.setText(data.get("reward"));
            }
        });
    }

    /**
     * 完成次数
     */
    private void loadTaskCount() {
        getApi().getTaskCount(new ERequest.DataCallback<Integer>() {
            @Override
            public void onResult(Integer data) {
                // Unboxing a null Integer here would throw a NullPointerException.
                taskNum = data;
                tvTaskNum.setText(data.toString());
                taskProgress.setProgress(data);
            }
        });
    }

    /**
     * 分页
     */
    private void loadVp() {
        List<RecyclerFragment> fragments = new ArrayList<>();
        fragments.add(new ConvertFragment());
        fragments.add(new UsedFragment());
        pager.setAdapter(new MFragmentPagerAdapter<>(getSupportFragmentManager(), fragments));
        pager.setOnSelectedListener(new MViewPager.PagerSelectedListener() {
            @Override
            public void onSelected(int position) {
                // A fragment fetches its list only when its page is selected, and each reselection
                // fetches and rebuilds it again.
                fragments.get(position).onLoad();
            }
        });
    }

    /**
     * 导航
     */
    private void loadNav() {
        List<String> data = new ArrayList<>();
        data.add("兑换中");
        data.add("进行中");
        navBar.setAdapter(new NavTaskHallAdapter(getContext(), data));
        // One column per label, so the two tabs sit side by side in a single row.
        navBar.setColumns(data.size());
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tab index is passed straight to the pager, so the label order must match the
                // fragment order in loadVp.
                pager.load(position);
            }
        });
        navBar.load();
    }
}
