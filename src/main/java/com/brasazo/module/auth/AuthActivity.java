/*
 * Opens the real-name verification flow and leads on to EmpowerActivity. It joins the "auth" group
 * when its data is initialised and leaves the group when destroyed. AuthCompletedActivity's
 * getUtils().finish("auth") can therefore close it together with the other flow screens.
 */
package com.brasazo.module.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

/**
 * 实名认证
 */

public class AuthActivity extends LeActivity {

    private MTitleBar titleBar;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        btnOk = findViewById(R.id.btnOk);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("实名认证")
                .build());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It uses jump rather than jumpFinish, so this screen stays open and registered
                // until the group is closed.
                getUtils().jump(EmpowerActivity.class);
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // The group name "auth" must match the one passed to getUtils().finish in
        // AuthCompletedActivity.
        getUtils().add(this, "auth");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It is removed after destruction so the group holds no finished activity.
        getUtils().remove(this);
    }
}
