/*
 * Ends the verification flow with no back arrow. The confirm button and the system back key both
 * call jump(). That closes every screen registered under "auth" and then moves to LotteryActivity,
 * so the user cannot step back into the flow.
 */
package com.brasazo.module.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.module.home.LotteryActivity;

/**
 * 实名完成
 */

public class AuthCompletedActivity extends LeActivity {

    private MTitleBar titleBar;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_completed);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        btnOk = findViewById(R.id.btnOk);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("认证完成")
                .noBack()
                .build());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
    }

    /**
     * This screen never adds itself to the "auth" group, so finish("auth") leaves it open and it
     * exits through jumpFinish instead.
     */
    private void jump() {
        getUtils().finish("auth");
        getUtils().jumpFinish(LotteryActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key runs the same exit as the button
        // rather than simply closing this screen.
        jump();
    }

    @Override
    public void initData() throws Exception {

    }
}
