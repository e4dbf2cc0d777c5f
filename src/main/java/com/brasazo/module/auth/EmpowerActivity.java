/*
 * Shows the authorisation statement in the verification flow. Its confirm button requests camera
 * and storage permissions through a chained PermissionHelper. When both are granted it opens
 * IdActivity, and otherwise it shows a failure toast and stays here. Like the other flow screens,
 * it registers under "auth" so the completion screen can close it.
 */
package com.brasazo.module.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.utils.permission.PermissionHelper;

/**
 * 实名授权
 */

public class EmpowerActivity extends LeActivity {

    private MTitleBar titleBar;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        btnOk = findViewById(R.id.btnOk);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("授权声明")
                .build());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addCamera and addStorage accumulate the permissions to request, and check then
                // asks for them and reports through the callback.
                getPermissionHelper()
                        .addCamera()
                        .addStorage()
                        .check(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                // IdActivity is reached only from onSuccess, so the photo step
                                // always runs with camera and storage permission granted.
                                getUtils().jump(IdActivity.class);
                            }

                            @Override
                            public void onFail(PermissionHelper helper) {
                                // On failure the user stays here and can press the button again to
                                // repeat the request.
                                getUtils().toast("授权失败");
                            }
                        });
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // Registering under "auth" lets AuthCompletedActivity finish this screen along with the
        // rest of the flow.
        getUtils().add(this, "auth");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal follows destruction so the "auth" group does not keep a closed activity.
        getUtils().remove(this);
    }
}
