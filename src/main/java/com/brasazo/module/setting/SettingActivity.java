/*
 * Builds the settings screen. Each row opens another activity, shows a notice, or opens a web page
 * built from Url.WEB_AM with a different type query. The account-cancel row shows a warning
 * dialog. The exit button, the dialog's cancel button and a finished logOut request all end in
 * onExit. initData registers the activity with getUtils() under the key exit, and onDestroy
 * removes it again, so the registration lasts only as long as the activity.
 */
package com.brasazo.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.helper.PackageHelper;
import com.core.view.dialog.MessageDialog;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.Url;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.MainButton;

/**
 * <pre>
 *     desc   : 设置界面
 * </pre>
 */

public class SettingActivity extends LeActivity {

    private MTitleBar titleBar;
    private LinearLayout llPwdLogin;//修改登录密码
    private LinearLayout llPwdPay;//修改支付密码
    private LinearLayout llAddress;//收货地址
    private LinearLayout llAgreement;//隐私协议
    private LinearLayout llPrivacy;//隐私政策
    private LinearLayout llCompany;//公司档案
    private LinearLayout llLogOut;//账号注销
    private TextView tvVerName;//版本号
    private MainButton btnExit;//退出


    /**
     * <p>新建</p>
     *
     * @param savedInstanceState 状态信息
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext()).setTitle("设置").build());

        llPwdLogin = findViewById(R.id.llPwdLogin);
        llPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(ModifyLoginPwdActivity.class);
            }
        });
        llPwdPay = findViewById(R.id.llPwdPay);
        llPwdPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jump(ModifyPayPwdActivity.class);
            }
        });
        llAddress = findViewById(R.id.llAddress);
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address row has no screen of its own; it only shows a not-yet-open notice.
                getUtils().toast("暂未开放");
            }
        });
        llAgreement = findViewById(R.id.llAgreement);
        llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three document rows share one web address and differ only in the type
                // parameter: 1 for this row, 2 for privacy and 3 for the company file.
                getApi().toWeb(Url.WEB_AM + "?type=1");
            }
        });
        llPrivacy = findViewById(R.id.llPrivacy);
        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApi().toWeb(Url.WEB_AM + "?type=2");
            }
        });
        llCompany = findViewById(R.id.llCompany);
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApi().toWeb(Url.WEB_AM + "?type=3");
            }
        });

        llLogOut = findViewById(R.id.llLogOut);
        llLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes the title, the warning text, the cancel and confirm button
                // labels, and a listener whose onCancel and onConfirm handle the two choices.
                getUtils().message(
                        "帐号注销重要提示",
                        "1.帐号一旦被注销将不可恢复。包括但不限于头像、昵称、帐号名在内的身份信息，都将无法找回(即使您使用相同的手机号码再次注册并使用一个，也无法找回)\n" +
                        "2.为了避免被盗号或非本人操作所带来的损失注销前需要确认帐号所属。\n" +
                        "3.如想保留帐号信息只暂时退出App，请点击[取消] 按钮。如想永久删除帐号，请确保已将重要信息备份，点击下方[注销此帐号]按钮。",
                        "取消",
                        "注销此帐号",
                        new MessageDialog.OnButtonClickListener() {
                            @Override
                            public void onCancel() {
                                // Choosing cancel still goes through onExit, the same path as the
                                // exit button.
                                onExit();
                            }

                            @Override
                            public void onConfirm() {
                                // onExit runs only after logOut reports its result through the
                                // callback, not as soon as the request is sent.
                                getApi().logOut(new ERequest.RequestCallback() {
                                    @Override
                                    public void onResult() {
                                        onExit();
                                    }
                                });
                            }
                        }
                );
            }
        });

        tvVerName = findViewById(R.id.tvVerName);
        // The version label is read from the installed package at runtime rather than taken from
        // the layout.
        tvVerName.setText(PackageHelper.getVerName(getContext()));
        btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExit();
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // Pairs with the remove call in onDestroy; the registration is keyed by the name exit.
        getUtils().add(this,"exit");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the registry it joined in initData, after the base class has
        // run its own teardown.
        getUtils().remove(this);
    }
}
