/*
 * Changes the login password by sending the old, new and confirmation values to the API. The
 * screen shows the stored phone, can clear the three fields, and links to ForgetLoginPwdActivity.
 * The activity adds itself under the "exit" tag in initData and removes itself in onDestroy. A
 * successful change calls onExit.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 */
public class ModifyLoginPwdActivity extends LeActivity {

    private MTitleBar titleBar;

    private TextView tvPhone;
    private MEditText etPwdOld;
    private MEditText etPwdNew;
    private MEditText etPwdConfirm;
    private TextView tvOk;
    private TextView tvClear;
    private TextView tvFrogetPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        init();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        TitleBarAdapter titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setTitle("修改密码")
                .build();
        titleBar.load(titleBarAdapter);

        tvPhone = findViewById(R.id.tvPhone);
        etPwdOld = findViewById(R.id.etPwdOld);
        etPwdNew = findViewById(R.id.etPwdNew);
        etPwdConfirm = findViewById(R.id.etPwdConfirm);

        tvOk = findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revisePwd();
            }
        });

        tvClear = findViewById(R.id.tvClear);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwdOld.setText("");
                etPwdNew.setText("");
                etPwdConfirm.setText("");
            }
        });

        tvFrogetPwd = findViewById(R.id.tvFrogetPwd);
        tvFrogetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset screen opened here adds itself under the same "exit" tag, so both
                // screens are registered under it while it is open.
                getUtils().jump(ForgetLoginPwdActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        getUtils().add(this,"exit");

        String userPhone = getApi().getUserPhone();
        if(!TextUtils.isEmpty(userPhone)){
            tvPhone.setText(getApi().getUserPhone());
        }
    }

    private void revisePwd(){
        // Fields are checked only for emptiness, in the order old, new, confirm, and the first
        // empty one gets the toast.
        if(etPwdOld.isEmpty()){
            getUtils().toast("请输入原密码");
            return;
        }

        if(etPwdNew.isEmpty()){
            getUtils().toast("请输入新密码");
            return;
        }

        if(etPwdConfirm.isEmpty()){
            getUtils().toast("请输入确认密码");
            return;
        }

        // New and confirmation values are sent as typed, under "newPassword" and "affirmPassword".
        Map<String,String> params = new HashMap<>();
        params.put("primaryPassword", etPwdOld.getContent());
        params.put("newPassword", etPwdNew.getContent());
        params.put("affirmPassword", etPwdConfirm.getContent());

        // Progress shows before the call, and onExit runs only from the result callback.
        getUtils().progress(true);
        getApi().reviseLoginPwd(params, new ERequest.RequestCallback() {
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
