/*
 * Signs a user in with a phone number and a password. initView wires the title bar, the switch to
 * code login, the forgot-password link, the login button and the inherited one-key button. login
 * checks both fields, sends them with loginType PASSWORD and opens MainActivity on result. Both
 * the title bar's left action and the system back press send the whole task to the background
 * instead of closing this screen.
 */
package com.brasazo.module.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.helper.SpHelper;
import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.setting.ForgetLoginPwdActivity;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.MainButton;

import java.util.HashMap;
import java.util.Map;

public class PwdLoginActivity extends LoginActivity {
    private MTitleBar titleBar;
    private MEditText etPhone;
    private MEditText etPwd;
    private MainButton btnReg;
    private TextView tvChangeLogin, tvFrogetPwd;
    private MainButton btnLogin;
    private MainButton btnOneKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        init();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("登录")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // moveTaskToBack(true) leaves this activity alive rather than finishing
                        // it, matching onBackPressed below.
                        moveTaskToBack(true);
                    }
                })
                .setRightText("注册")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUtils().jump(RegActivity.class);
                    }
                })
                .build(1));

        etPhone = findViewById(R.id.etPhone);
        etPwd = findViewById(R.id.etPwd);
        tvChangeLogin = findViewById(R.id.tvChangeLogin);
        tvChangeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps to CodeLoginActivity with jumpFinish; that screen's own link leads back
                // here the same way.
                getUtils().jumpFinish(CodeLoginActivity.class);
            }
        });

        tvFrogetPwd = findViewById(R.id.tvFrogetPwd);
        tvFrogetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // USER_PHONE is overwritten with an empty string before ForgetLoginPwdActivity
                // opens, so any number stored under that key is gone once this link is tapped.
                SpHelper.init(getContext()).putString("USER_PHONE", "");
                getUtils().jump(ForgetLoginPwdActivity.class);
            }
        });

        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        btnOneKey = findViewById(R.id.btnOneKey);
        btnOneKey.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneKey();
            }
        });
    }

    private void login() {
        // Phone is checked before password; either field being empty stops with a toast and sends
        // no request.
        if (etPhone.isEmpty()) {
            getUtils().toast("请输入手机号码");
            return;
        }

        if (etPwd.isEmpty()) {
            getUtils().toast("请输入登录密码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        params.put("password", etPwd.getContent());
        // PASSWORD marks this request apart from CodeLoginActivity's, which sends AUTH_CODE with
        // authCode in place of password; both use the same login call and the same result
        // handling.
        params.put("loginType", "PASSWORD");//登录类型

        getUtils().progress(true);
        getApi().login(params, new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                getUtils().jumpFinish(MainActivity.class);
            }
        });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void initData() {

    }
}
