/*
 * Lets the user change the payment password: three fields collect the old, new and confirmation
 * passwords, and the confirm button sends them to the server through revisePayPwd. onCreate sets
 * the layout and calls init, and the overridden initView and initData bind the views and listeners
 * and fill in the phone number. The clear button empties all three fields, and the
 * forgotten-password link opens ForgetPayPwdActivity instead.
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

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 修改支付密码
 * </pre>
 */

public class ModifyPayPwdActivity extends LeActivity {

    private MTitleBar titleBar;
    private TextView tvPhone;//手机号
    private MEditText etPwdOld;//原密码
    private MEditText etPwdNew;//新密码
    private MEditText etPwdConfirm;//确认密码
    private TextView tvOk;//确认
    private TextView tvClear;//清空重填
    private TextView tvFrogetPwd;//找回密码

    /**
     * <p>新建</p>
     *
     * @param savedInstanceState 状态信息
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        init();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext()).setTitle("修改密码").build());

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
                // Clears the old, new and confirmation fields together, leaving the phone label
                // untouched.
                etPwdOld.setText("");
                etPwdNew.setText("");
                etPwdConfirm.setText("");
            }
        });
        tvFrogetPwd = findViewById(R.id.tvFrogetPwd);
        tvFrogetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(ForgetPayPwdActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // When the API reports no phone number, setText is skipped and the label keeps its layout
        // text.
        if(!TextUtils.isEmpty(getApi().getUserPhone())){
            tvPhone.setText(getApi().getUserPhone());
        }
    }

    /**
     * Checks the fields in the order old, new, confirm and returns at the first empty one, so one
     * tap shows at most one prompt and sends nothing.
     */
    private void revisePwd(){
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
        // The values go under the server's keys primaryPassword, newPassword and affirmPassword,
        // and the confirmation is sent as entered.
        Map<String,Object> params = new HashMap<>();
        params.put("primaryPassword",etPwdOld.getContent());
        params.put("newPassword",etPwdNew.getContent());
        params.put("affirmPassword",etPwdConfirm.getContent());

        // The progress indicator is switched on before the request, and the request is passed no
        // callback of its own.
        getUtils().progress(true);
        getApi().revisePayPwd(params,null);
    }
}
