/*
 * Resets the transaction password using an SMS code, for the stored user phone only. The number is
 * shown in a TextView and read again from getApi for both the code request and the reset, so there
 * is no phone input. sendSms starts the countdown and requests a "FORGETPWD" code. forgetPwd
 * checks the code and new password, sends them with the phone, and finishes on success.
 */
package com.brasazo.module.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.SmsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记交易密码
 */
public class ForgetPayPwdActivity extends LeActivity {

    private MTitleBar titleBar;

    /**
     * A plain TextView rather than an edit field, because the phone always comes from
     * getApi().getUserPhone().
     */
    private TextView tvPhone;
    private MEditText etAuthCode;
    private SmsView btnSms;
    private MEditText etPwd;
    private TextView tvClear;
    private TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_pwd);
        init();
    }

    @Override
    public void initView() {
        // 手机号码
        tvPhone = findViewById(R.id.tvPhone);
        // 验证码
        etAuthCode = findViewById(R.id.etAuthCode);
        // 新密码
        etPwd = findViewById(R.id.etPwd);

        titleBar = findViewById(R.id.titleBar);
        TitleBarAdapter titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setTitle("修改密码")
                .build();
        titleBar.load(titleBarAdapter);

        // 发送短信
        btnSms = findViewById(R.id.btnSms);
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        // 修改密码
        tvOk = findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPwd();
            }
        });

        tvClear = findViewById(R.id.tvClear);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code and password are cleared, since the phone label is not editable.
                etAuthCode.setText("");
                etPwd.setText("");
            }
        });
    }

    @Override
    public void initData() {
        String userPhone = getApi().getUserPhone();
        if(!TextUtils.isEmpty(userPhone)){
            tvPhone.setText(getApi().getUserPhone());
        }
    }

    /**
     * 发送短信
     */
    private void sendSms(){
        // No local check precedes the countdown; the phone sent is whatever getUserPhone returns
        // at click time.
        btnSms.startCountdown();

        Map<String,String> params = new HashMap<>();
        params.put("phone", getApi().getUserPhone());
        // Uses the same SMS type string as the login-password reset screen.
        params.put("smsTypeEnum","FORGETPWD");
        getApi().sms(params);
    }

    private void forgetPwd(){
        if(etAuthCode.isEmpty()){
            getUtils().toast("请输入验证码");
            return;
        }

        if(etPwd.isEmpty()){
            getUtils().toast("请输入新密码");
            return;
        }

        Map<String,Object> params = new HashMap<>();
        // The phone is re-read from getApi rather than from tvPhone, so the label only displays
        // it.
        params.put("phone", getApi().getUserPhone());
        params.put("smsCode", etAuthCode.getContent());
        params.put("newPassWord", etPwd.getContent());

        // Progress shows first. Success calls finish rather than onExit, and this screen never
        // adds itself under the "exit" tag.
        getUtils().progress(true);
        getApi().forgetPayPwd(params, new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                finish();
            }
        });
    }
}
