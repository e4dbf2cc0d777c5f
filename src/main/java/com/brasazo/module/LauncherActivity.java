/*
 * Runs the launch screen. On first run it shows a privacy dialog with tappable agreement links.
 * Confirming saves a flag and moves on, and cancelling closes the app screen. After the dialog, or
 * on later launches, start() goes straight to the main screen when a token is stored. With no
 * token the launcher stays open, and tapping tvStart leads to password login.
 */
package com.brasazo.module;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.core.helper.SpHelper;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.module.main.MainActivity;
import com.brasazo.module.start.PwdLoginActivity;
import com.brasazo.view.PrivacyDialog;
import com.brasazo.net.Url;

/**
 * 启动页
 */

public class LauncherActivity extends LeActivity {

    private TextView tvStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_launcher);
        // init() runs after setContentView, because initView looks up tvStart in this layout.
        init();
    }

    @Override
    public void initView() throws Exception {
        tvStart = findViewById(R.id.tvStart);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUtils().jumpFinish(PwdLoginActivity.class);
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // The flag defaults to true, so a fresh install shows the dialog. Only the confirm button
        // sets it to false, which skips the dialog on every later launch.
        if (SpHelper.init(getContext()).getBoolean("showPrivacy", true)) {
            showPrivacy();
        } else {
            start();
        }
    }

    /**
     * The span offsets are fixed indexes into the message, and they assume getAppName() returns
     * four characters. The first 《 sits at 11 + n + 15 = 30 when n = 4, and the second 《 sits at
     * 45 + n + 47 = 96. A name of another length shifts the highlighted and clickable ranges.
     */
    private void showPrivacy() {
        //privacy
        Spannable spannable = new SpannableString("尊敬的用户，欢迎使用“" + getUtils().getAppName() + "”APP，在您使用前请仔细阅读《隐私协议》和《服务协议》，“" + getUtils().getAppName() + "“将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务，点击“同意”意味着您自愿遵守《隐私协议》和《服务协议》。");
        //隐私协议
        spannable.setSpan(new ForegroundColorSpan(getUtils().getColorPrimary()), 30, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Overriding updateDrawState without calling super drops the span's default link colour
        // and underline. The ForegroundColorSpan on the same range supplies the colour instead.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // type=2 opens the privacy agreement page. Both 《隐私协议》 spans use it, and both
                // 《服务协议》 spans use type=1.
                getApi().toWeb(Url.WEB_AM + "?type=2");
            }
        }, 30, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //服务协议
        spannable.setSpan(new ForegroundColorSpan(getUtils().getColorPrimary()), 37, 43, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                getApi().toWeb(Url.WEB_AM + "?type=1");
            }
        }, 37, 43, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //隐私协议
        spannable.setSpan(new ForegroundColorSpan(getUtils().getColorPrimary()), 96, 102, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                getApi().toWeb(Url.WEB_AM + "?type=2");
            }
        }, 96, 102, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //服务协议
        spannable.setSpan(new ForegroundColorSpan(getUtils().getColorPrimary()), 103, 109, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                getApi().toWeb(Url.WEB_AM + "?type=1");
            }
        }, 103, 109, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Cancelling finishes the launcher without saving the flag, so the dialog returns on the
        // next launch.
        PrivacyDialog dialog = new PrivacyDialog(getContext());
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before start(), so it is saved even when no token exists and
                // the launcher stays open.
                SpHelper.init(getContext()).putBoolean("showPrivacy", false);
                start();
            }
        });
        dialog.setContent(spannable);
        dialog.show();
    }

    private void start() {
        // With an empty or null token nothing happens here, and the user continues through
        // tvStart.
        if (!TextUtils.isEmpty(getApi().getToken())) {
            getUtils().jumpFinish(MainActivity.class);
        }
    }

}
