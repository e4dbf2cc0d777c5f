/*
 * Registers a new account from a phone number, an SMS code, a password and an invitation code.
 * sendSms starts the button countdown and requests a REGISTER-type code. reg requires all four
 * fields, checked in that order, and then submits them. On success the main button is relabelled
 * and rebound to finish(), so the button that submitted now closes the screen. Unlike the login
 * screens, it extends LeActivity directly and sets the status bar colour itself.
 */
package com.brasazo.module.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.MainButton;
import com.brasazo.view.SmsView;

import java.util.HashMap;
import java.util.Map;

public class RegActivity extends LeActivity {
    private MEditText etPhone;
    private MEditText etAuthCode;
    private MEditText etPwd;
    private MEditText etShareCode;
    private SmsView btnSms;
    private MTitleBar titleBar;
    private MainButton btnMain;
    private TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        setStatusBarColorPrimary();
        init();
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.etPhone);
        etAuthCode = findViewById(R.id.etAuthCode);
        etPwd = findViewById(R.id.etPwd);
        etShareCode = findViewById(R.id.etShareCode);
        titleBar = findViewById(R.id.titleBar);
        // Only a title is set; unlike the login screens, this title bar has no right-hand action.
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("注册")
                .build(1));

        btnSms = findViewById(R.id.btnSms);
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        btnMain = findViewById(R.id.btnMain);
        btnMain.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reg();
            }
        });

        tvLogin = findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen; both login screens open it from their title bar's right-hand
                // text.
                finish();
            }
        });
    }

    private void sendSms(){
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }
        // As in CodeLoginActivity, the countdown begins before the request and does not depend on
        // its result.
        btnSms.startCountdown();

        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        // REGISTER selects a registration code, where CodeLoginActivity sends AUTHCODELOGIN.
        params.put("smsTypeEnum", "REGISTER");//短信类型

        getApi().sms(params);
    }

    private void reg(){
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }

        if(etAuthCode.isEmpty()){
            getUtils().toast("请输入验证码");
            return;
        }

        if(etPwd.isEmpty()){
            getUtils().toast("请输入登录密码");
            return;
        }

        // The invitation code is mandatory: an empty value blocks submission just as the other
        // fields do.
        if(etShareCode.isEmpty()){
            getUtils().toast("请输入邀请码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        params.put("authCode", etAuthCode.getContent());
        params.put("password", etPwd.getContent());
        params.put("shareCode", etShareCode.getContent());//推荐码

        getUtils().progress(true);
        getApi().reg(params, new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                // Success neither signs in nor opens MainActivity; it only relabels the button to
                // point the user back to login.
                btnMain.setText("注册成功  点击此处登录");
                // With the listener replaced, later taps call finish() instead of reg(), so the
                // form is not submitted a second time.
                btnMain.setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }
}
