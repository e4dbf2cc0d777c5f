/*
 * Signs a user in with a phone number and an SMS code. initView binds the views and wires each
 * control. The SMS button calls sendSms, which starts the button's countdown and requests a
 * login-type code. The login button calls login, which checks both fields, sends them with
 * loginType AUTH_CODE and opens MainActivity on result. The title bar's right text opens
 * registration, a text link switches to password login, and one-key login comes from
 * LoginActivity.
 */
package com.brasazo.module.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.module.main.MainActivity;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.MainButton;
import com.brasazo.view.SmsView;

import java.util.HashMap;
import java.util.Map;

public class CodeLoginActivity extends LoginActivity {
    private MTitleBar titleBar;
    private MEditText etPhone;
    private MEditText etAuthCode;
    private MainButton btnReg;
    private TextView tvChangeLogin;
    private SmsView btnSms;
    private MainButton btnLogin;
    private MainButton btnOneKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init(), so the views that initView looks up by id are already
        // in place.
        setContentView(R.layout.activity_code_login);
        init();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        // The right-hand title text opens RegActivity; build(1) gets the same argument on every
        // screen in this package.
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                        .setTitle("登录")
                        .setRightText("注册")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUtils().jump(RegActivity.class);
                            }
                        })
                        .build(1));
        
        etPhone = findViewById(R.id.etPhone);
        etAuthCode = findViewById(R.id.etAuthCode);
        tvChangeLogin = findViewById(R.id.tvChangeLogin);
        tvChangeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses jumpFinish, the same call made after a successful login, rather than the
                // jump used for the register link.
                getUtils().jumpFinish(PwdLoginActivity.class);
            }
        });

        btnSms = findViewById(R.id.btnSms);
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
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
                // oneKey is inherited from LoginActivity and only shows a toast.
                oneKey();
            }
        });
    }

    private void sendSms(){
        // An empty phone field stops here with a toast, before any countdown or request.
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }
        // The countdown starts before the request is sent, and sms() is given no callback, so the
        // countdown runs whatever the request's outcome.
        btnSms.startCountdown();

        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        // AUTHCODELOGIN asks for a login code; RegActivity sends REGISTER through the same call.
        params.put("smsTypeEnum", "AUTHCODELOGIN");//短信类型

        getApi().sms(params);
    }

    private void login(){
        // Phone is checked before code, so with both fields empty only the phone prompt is shown.
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }

        if(etAuthCode.isEmpty()){
            getUtils().toast("请输入验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        params.put("authCode", etAuthCode.getContent());
        params.put("loginType", "AUTH_CODE");//登录类型

        // Progress is turned on just before the request; on result the screen moves on to
        // MainActivity with jumpFinish.
        getUtils().progress(true);
        getApi().login(params, new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                getUtils().jumpFinish(MainActivity.class);
            }
        });
    }

    @Override
    public void initData() {

    }
}
