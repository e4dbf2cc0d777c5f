/*
 * Screen for make-up sign-ins: it only sets up a title bar whose right-hand text opens a web page
 * explaining make-up sign-in rights, and loads no data of its own.
 */
package com.brasazo.module.task;

import android.os.Bundle;
import android.view.View;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.Url;

/**
 * 补签
 */
public class SignInActivity extends LeActivity {
    private MTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("补签")
                .setRightText("如何补签权益")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same web base as the task hall's help link, with type=5 instead of
                        // type=4 selecting which page is shown.
                        getApi().toWeb(Url.WEB_AM + "?type=5");
                    }
                })
                .build());
    }

    @Override
    public void initData() throws Exception {

    }
}
