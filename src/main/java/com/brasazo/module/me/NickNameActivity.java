/*
 * Edits the user's nickname. The field is pre-filled from the "NICK_NAME" extra. Empty input is
 * rejected with a toast; otherwise the text is sent under the "nickname" key to the profile update
 * API, and the screen finishes when the result callback fires.
 */
package com.brasazo.module.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;

import java.util.HashMap;
import java.util.Map;

public class NickNameActivity extends LeActivity {

    private MTitleBar titleBar;
    private MEditText etView;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);

        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        TitleBarAdapter titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setTitle("修改昵称")
                .build();
        titleBar.load(titleBarAdapter);

        etView = findViewById(R.id.etView);
        btnOk = findViewById(R.id.btnOk);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is the only local check here; no format rule applies, unlike the email
                // screen.
                if(etView.isEmpty()){
                    getUtils().toast("请输入昵称");
                    return;
                }
                // Progress shows before the request, and finish runs only from the result
                // callback.
                getUtils().progress(true);
                Map<String, Object> params = new HashMap<>();
                params.put("nickname",etView.getContent());
                getApi().reviseUserInfo(params, new ERequest.RequestCallback() {
                    @Override
                    public void onResult() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // A null or empty extra leaves the field untouched, so nothing null is written into it.
        String nickName = getIntent().getStringExtra("NICK_NAME");
        if(!TextUtils.isEmpty(nickName)){
            etView.setText(nickName);
        }
    }
}
