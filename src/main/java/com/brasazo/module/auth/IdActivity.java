/*
 * Collects a name, an ID number and three photos, then submits identity verification. Each
 * AuthView starts the camera with its own file name, and onCameraResult matches the returned name
 * to mark the right view as taken. auth() checks every input, encodes only the hand-held photo and
 * sends it with the name and number. When the request callback fires, it moves to
 * AuthCompletedActivity.
 */
package com.brasazo.module.auth;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.core.view.MEditText;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.MediaActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.AuthView;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份认证
 */

public class IdActivity extends MediaActivity {

    private MTitleBar titleBar;
    private MEditText etName;
    private MEditText etId;
    private AuthView idFront;
    private AuthView idBack;
    private AuthView idHand;
    private Button btnOk;

    /**
     * These file names go to takePhoto and come back as the name argument of onCameraResult. They
     * must differ so each result reaches only its own view.
     */
    private final String ID_HAND = "id_hand.png";
    private final String ID_FRONT = "id_front.png";
    private final String ID_BACK = "id_back.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        etName = findViewById(R.id.etName);
        etId = findViewById(R.id.etId);
        idFront = findViewById(R.id.idFront);
        idBack = findViewById(R.id.idBack);
        idHand = findViewById(R.id.idHand);
        btnOk = findViewById(R.id.btnOk);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("身份认证")
                .build());
        // The front and back views share the view_id_card layout, while the hand-held view uses
        // view_id_hand.
        idFront.setContentView(R.layout.view_id_card);
        idFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(ID_FRONT);
            }
        });
        idBack.setContentView(R.layout.view_id_card);
        idBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(ID_BACK);
            }
        });
        idHand.setContentView(R.layout.view_id_hand);
        idHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(ID_HAND);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                auth();
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // It joins the "auth" group so the completion screen can close it.
        getUtils().add(this, "auth");
    }

    /**
     * The checks run in order and stop at the first failure with its own toast. For example, with
     * a name entered but an empty ID number, only "请输入身份证号" is shown and no request is sent.
     */
    private void auth() {
        if (etName.isEmpty()) {
            getUtils().toast("请输入姓名");
            return;
        }
        if (etId.isEmpty()) {
            getUtils().toast("请输入身份证号");
            return;
        }
        if (!idFront.isCheck()) {
            getUtils().toast("请拍摄身份证正面");
            return;
        }
        if (!idBack.isCheck()) {
            getUtils().toast("请拍摄身份证反面");
            return;
        }
        if (!idHand.isCheck()) {
            getUtils().toast("请拍摄手持身份证");
            return;
        }
        // The progress indicator is shown before the callback-based encoding and request begin.
        getUtils().progress(true);
        // Only the hand-held photo is encoded. Its uri is set in onCameraResult, while the front
        // and back photos only have to be marked as checked.
        idHand.startEncode(new AuthView.OnEncodeCallback() {
            @Override
            public void onResult(String photo) {
                // The body has three keys: the entered name, the ID number, and the encoded photo
                // string as facePhotoStr.
                Map<String, Object> body = new HashMap<>();
                body.put("name", etName.getContent());
                body.put("idCardNo", etId.getContent());
                body.put("facePhotoStr", photo);
                getApi().auth(body, new ERequest.RequestCallback() {
                    @Override
                    public void onResult() {
                        // Using jump keeps this screen open, and AuthCompletedActivity later
                        // closes it through the "auth" group.
                        getUtils().jump(AuthCompletedActivity.class);
                    }
                });
            }
        });
    }

    @Override
    protected void onCameraResult(Uri uri, String folder, String name) {
        // The three checks are independent, and an unknown name changes nothing. Retaking a photo
        // marks the view again, and for the hand-held view it replaces the stored uri.
        if (ID_FRONT.equals(name)) {
            idFront.setChecked(true);
        }
        if (ID_BACK.equals(name)) {
            idBack.setChecked(true);
        }
        if (ID_HAND.equals(name)) {
            idHand.setUri(uri);
            idHand.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It is removed from the "auth" group after destruction so the group keeps no closed
        // screen.
        getUtils().remove(this);
    }
}
