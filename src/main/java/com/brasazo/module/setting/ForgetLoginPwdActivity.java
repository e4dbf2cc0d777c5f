/*
 * Resets the login password using an SMS code. When a user phone is stored, initData fills it in
 * and locks the field; otherwise the user types one. sendSms starts the button countdown and
 * requests a "FORGETPWD" code. forgetPwd checks phone, code and new password before sending them,
 * and calls onExit on success. The activity is added under the "exit" tag in initData and removed
 * in onDestroy.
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

public class ForgetLoginPwdActivity extends LeActivity {

    private MTitleBar titleBar;

    private MEditText etPhone;
    private MEditText etAuthCode;
    private SmsView btnSms;
    private MEditText etPwd;
    private TextView tvClear;
    private TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_login_pwd);
        init();
    }

    @Override
    public void initView() {
        // 手机号码
        etPhone = findViewById(R.id.etPhone);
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
                // The phone field is cleared only when no stored phone exists, since a stored
                // phone was filled in and locked by initData.
                if(TextUtils.isEmpty(getApi().getUserPhone())){
                    etPhone.setText("");
                }
                etAuthCode.setText("");
                etPwd.setText("");
            }
        });
    }

    @Override
    public void initData() {
        // Pairs with the remove in onDestroy. ModifyLoginPwdActivity adds itself under the same
        // "exit" tag.
        getUtils().add(this,"exit");

        String userPhone = getApi().getUserPhone();
        if(!TextUtils.isEmpty(userPhone)){
            etPhone.setText(getApi().getUserPhone());
            // Turning off both editing and clicks keeps the stored number fixed.
            etPhone.setEnabled(false);
            etPhone.setClickable(false);
        }
    }

    /**
     * 发送短信
     */
    private void sendSms(){
        // Only emptiness is checked before a code is requested.
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }

        // The countdown starts before the request and regardless of its outcome, since sms is
        // called without a callback.
        btnSms.startCountdown();

        Map<String,String> params = new HashMap<>();
        params.put("phone",etPhone.getContent());
        params.put("smsTypeEnum","FORGETPWD");
        getApi().sms(params);
    }

    private void forgetPwd(){
        if(etPhone.isEmpty()){
            getUtils().toast("请输入手机号码");
            return;
        }

        if(etAuthCode.isEmpty()){
            getUtils().toast("请输入验证码");
            return;
        }

        if(etPwd.isEmpty()){
            getUtils().toast("请输入新密码");
            return;
        }

        Map<String,String> params = new HashMap<>();
        params.put("phone", etPhone.getContent());
        params.put("newPassWord", etPwd.getContent());
        params.put("smsCode", etAuthCode.getContent());
        // A constant field sent unchanged with every reset from this screen.
        params.put("passWordType","1");

        // Progress shows before the call, and onExit runs only from the result callback.
        getUtils().progress(true);
        getApi().forgetLoginPwd(params, new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                onExit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the add made in initData.
        getUtils().remove(this);
    }
}
