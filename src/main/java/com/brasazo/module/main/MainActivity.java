/*
 * Hosts the four main tabs: a bottom TableView of icon-and-label items. A click on an item loads
 * the fragment at the same index into R.id.mFragment. initData builds the fragment list before the
 * nav bar gets its click listener, then asks for location permission. The back key is intercepted:
 * two presses within 1.5 seconds send the whole task to the background instead of closing the
 * activity.
 */
package com.brasazo.module.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.core.view.table.TableView;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.NavMainAdapter;
import com.brasazo.module.main.fragment.HomeFragment;
import com.brasazo.module.main.fragment.MallFragment;
import com.brasazo.module.main.fragment.MeFragment;
import com.brasazo.module.main.fragment.StayFragment;
import com.brasazo.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends LeActivity {

    private TableView navBar;
    private List<Fragment> fragments;


    /**
     * Times in milliseconds of the latest and previous back presses. lastTime starts at 0, so the
     * first press only shows the hint.
     */
    private long currentTime = 0;
    private long lastTime = 0;
    private final long WAIT_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    @Override
    public void initView() throws Exception {
        navBar = findViewById(R.id.navBar);
    }

    @Override
    public void initData() throws Exception {

        getUtils().add(this,"exit");
        initFragment();
        loadNav();
        getPermissionHelper()
                .addLocation()
                .check(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(PermissionHelper helper) {
                        getUtils().toast("授权失败");
                    }
                });

    }

    private void initFragment() {
        // The order here is HomeFragment, MallFragment, StayFragment, then MeFragment, matching the
        // nav items in loadNav.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MallFragment());
        fragments.add(new StayFragment());
        fragments.add(new MeFragment());
    }

    private void loadNav() {
        List<NavMainAdapter.Item> data = new ArrayList<>();
        data.add(new NavMainAdapter.Item("首页",R.mipmap.nav_home));
        data.add(new NavMainAdapter.Item("商城",R.mipmap.nav_mall));
        data.add(new NavMainAdapter.Item("民宿",R.mipmap.nav_stay));
        data.add(new NavMainAdapter.Item("我的",R.mipmap.nav_me));
        navBar.setAdapter(new NavMainAdapter(getContext(),data));
        // One column per item, so all four entries sit in a single row.
        navBar.setColumns(data.size());
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadFragment(R.id.mFragment,fragments.get(position));
            }
        });
        navBar.load();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            currentTime = System.currentTimeMillis();
            // Example: presses at 10000 and 11000 ms differ by 1000, which is under 1500, so the
            // second press sends the task back. A gap of 1500 or more only shows the hint.
            // lastTime is updated on every press, so each hint restarts the window.
            if (currentTime - lastTime < WAIT_TIME){
                moveTaskToBack(true);
            }else{
                getUtils().toast("再次点击返回到桌面");
            }
            lastTime = currentTime;
            // Returning true consumes the back key, so it never reaches the default handling that
            // would finish the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
