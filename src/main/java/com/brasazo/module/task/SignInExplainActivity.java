/*
 * Static explanation screen for make-up sign-in rights: it sets the layout and a titled bar, and
 * fetches or binds no data.
 */
package com.brasazo.module.task;

import android.os.Bundle;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;

public class SignInExplainActivity extends LeActivity {
    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_explain);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("补签权益说明")
                .build());
    }

    @Override
    public void initData() throws Exception {

    }
}
