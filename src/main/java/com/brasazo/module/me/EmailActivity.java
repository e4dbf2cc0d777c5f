/*
 * Edits the user's email address. The field is pre-filled from the "EMAIL" intent extra. The OK
 * button checks the input locally and sends only a non-empty, well-formed address to the profile
 * update API, then closes the screen when the result callback fires.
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

public class EmailActivity extends LeActivity {

    private MTitleBar titleBar;
    private MEditText etView;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up titleBar, etView and btnOk by id.
        setContentView(R.layout.activity_email);

        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        TitleBarAdapter titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setTitle("修改邮箱")
                .build();
        titleBar.load(titleBarAdapter);

        etView = findViewById(R.id.etView);
        btnOk = findViewById(R.id.btnOk);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked first so a blank field gets its own prompt, then format;
                // either failure shows a toast and sends nothing.
                if(etView.isEmpty()){
                    getUtils().toast("请输入邮箱地址");
                    return;
                }

                if(!etView.isEmail()){
                    getUtils().toast("请输入正确的邮箱地址");
                    return;
                }

                // The progress indicator appears before the request. finish is called only from
                // onResult.
                getUtils().progress(true);
                Map<String, Object> params = new HashMap<>();
                params.put("email",etView.getContent());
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
        // TextUtils.isEmpty covers both null and "", so a missing extra leaves the field blank.
        String email = getIntent().getStringExtra("EMAIL");
        if(!TextUtils.isEmpty(email)){
            etView.setText(email);
        }
    }
}
