/*
 * Builds the team screen. initView binds the widgets, then initData loads the head image and
 * starts three independent requests whose callbacks fill the member, growth and activity views.
 * Below them a two-page pager holds RealNameFragment and NotRealFragment, and a tab bar drives it.
 * Tapping a tab calls pager.load, and the pager's selection listener calls that page's onLoad to
 * fetch its list. Tab labels and fragments are matched only by list index, so their two orders
 * must stay aligned.
 */
package com.brasazo.module.team;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.view.pager.MViewPager;
import com.core.view.pager.NestedScrollPager;
import com.core.view.pager.adapter.MFragmentPagerAdapter;
import com.core.view.table.TableView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.base.RecyclerFragment;
import com.brasazo.common.adapter.NavTeamAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.TeamActiveInfo;
import com.brasazo.common.entity.TeamGrowthInfo;
import com.brasazo.common.entity.TeamInfo;
import com.brasazo.net.base.ERequest;
import com.brasazo.utils.Tools;
import com.brasazo.view.TeamProgress;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends LeActivity {

    private MTitleBar titleBar;
    private TextView tvMemberActive, tvTeamActive, tvAcitveTotal;
    private TeamProgress progress;
    private TextView tvGrowthValueToday,tvGrowthValueYesterday;
    private ImageView ivHead;
    private TextView tvVipGrade2, tvVipGrade, tvPhone, tvPreNickname, tvPrePhone, tvDirectMemberNum, tvDirectRealNameNum;
    private TableView navBar;
    private NestedScrollPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的社群")
                .build());

        tvMemberActive = findViewById(R.id.tvMemberActive);
        tvTeamActive = findViewById(R.id.tvTeamActive);
        tvAcitveTotal = findViewById(R.id.tvAcitveTotal);
        progress = findViewById(R.id.progress);

        tvGrowthValueToday = findViewById(R.id.tvGrowthValueToday);
        tvGrowthValueYesterday = findViewById(R.id.tvGrowthValueYesterday);

        ivHead = findViewById(R.id.ivHead);
        tvVipGrade = findViewById(R.id.tvVipGrade);
        tvVipGrade2 = findViewById(R.id.tvVipGrade2);
        tvPhone = findViewById(R.id.tvPhone);
        tvPreNickname = findViewById(R.id.tvPreNickname);
        tvPrePhone = findViewById(R.id.tvPrePhone);
        tvDirectMemberNum = findViewById(R.id.tvDirectMemberNum);
        tvDirectRealNameNum = findViewById(R.id.tvDirectRealNameNum);

        navBar = findViewById(R.id.navBar);

        pager = findViewById(R.id.pager);
    }

    @Override
    public void initData() throws Exception {
        // ivHead must already be bound by initView, so this method has to run after it.
        Glide.with(getContext()).load(getApi().getUserHead()).into(ivHead);
        loadTeam();
        loadGrowth();
        loadActive();
        // loadVp runs first so the pager already has its fragments and selection listener by the
        // time loadNav wires tab taps to pager.load.
        loadVp();
        loadNav();
    }

    private void loadGrowth(){
        getApi().teamGrowth(new ERequest.DataCallback<TeamGrowthInfo>() {
            @Override
            public void onResult(TeamGrowthInfo data) {
                tvGrowthValueToday.setText(data.getGrowthValueToday());
                tvGrowthValueYesterday.setText(data.getGrowthValueYesterday());
            }
        });
    }

    private void loadActive() {
        getApi().teamActive(new ERequest.DataCallback<TeamActiveInfo>() {
            @Override
            public void onResult(TeamActiveInfo data) {
                tvMemberActive.setText(data.getMemberActive());
                tvTeamActive.setText(data.getTeamActive());
                // Shows the ratio as text, e.g. teamActive "12" and a total of "20" give "12/20".
                tvAcitveTotal.setText(data.getTeamActive() + "/" + data.getTeamEverydayTotalActiveNum());
                // Both values arrive as strings and are parsed here; a non-numeric value makes
                // parseFloat throw NumberFormatException inside the callback.
                float percent = Float.parseFloat(data.getTeamActive()) / Float.parseFloat(data.getTeamEverydayTotalActiveNum());
                // Caps the fraction at 1 so the bar never overfills: "30"/"20" is 1.5 and is shown
                // as 1, while "12"/"20" shows 0.6; a zero total gives Infinity, which the cap also
                // turns into 1.
                progress.setProgress(percent > 1 ? 1 : percent);
            }
        });
    }

    private void loadTeam() {
        getApi().teamUser(new ERequest.DataCallback<TeamInfo>() {
            @Override
            public void onResult(TeamInfo data) {
                tvVipGrade.setText(data.getVipGrade());
                tvVipGrade2.setText(data.getVipGrade());
                // tvPhone gets TeamInfo's own hidePhone result, while tvPrePhone passes
                // getPrePhone through Tools.hidePhone before display.
                tvPhone.setText(data.hidePhone());
                tvPreNickname.setText(data.getPreNickname());
                tvPrePhone.setText(Tools.hidePhone(data.getPrePhone()));
                tvDirectMemberNum.setText(data.getDirectMemberNum());
                tvDirectRealNameNum.setText(data.getDirectRealNameNum());
            }
        });
    }

    private void loadVp() {
        // Index 0 is the teamList 1 page and index 1 the teamList 0 page, matching the label order
        // built in loadNav.
        List<RecyclerFragment> fragments = new ArrayList<>();
        fragments.add(new RealNameFragment());
        fragments.add(new NotRealFragment());

        pager.setAdapter(new MFragmentPagerAdapter<>(getSupportFragmentManager(), fragments));
        // Selection, not adapter setup, triggers the fetch: each time a page index is selected,
        // that fragment's onLoad runs again and issues a new request.
        pager.setOnSelectedListener(new MViewPager.PagerSelectedListener() {
            @Override
            public void onSelected(int index) {
                fragments.get(index).onLoad();
            }
        });
    }

    private void loadNav() {
        List<String> list = new ArrayList<>();
        list.add("已实名");
        list.add("未实名");
        navBar.setAdapter(new NavTeamAdapter(getContext(), list));
        // One column per label, so two columns for the two tabs.
        navBar.setColumns(list.size());
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is passed straight to the pager as the page index, so it
                // must match the fragment order in loadVp.
                pager.load(position);
            }
        });
        navBar.load();
    }

}
