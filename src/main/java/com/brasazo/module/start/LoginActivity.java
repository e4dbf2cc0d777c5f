/*
 * Base for both login screens: it tints the status bar on create and offers a one-key login that
 * only shows a toast.
 */
package com.brasazo.module.start;

import android.os.Bundle;

import com.brasazo.base.LeActivity;

public abstract class LoginActivity extends LeActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorPrimary();
    }

    protected void oneKey(){
        getUtils().toast("暂未开通");
    }
}
