/*
 * Activates one package passed in through the intent as a Serializable ConvertInfo under the key
 * "ConvertInfo". The screen shows an explanation text fetched from the server and a tab of two
 * payment options. Tapping the pay row sends the package level to the server and closes the screen
 * once the call returns.
 */
package com.brasazo.module.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.view.table.TableView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.PayAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.ConvertInfo;
import com.brasazo.net.base.ERequest;

import java.util.ArrayList;
import java.util.List;

public class PkgActiveActivity extends LeActivity {
    private ConvertInfo convertInfo;
    private MTitleBar titleBar;
    private TextView tvExplain;
    private TableView tabPay;
    private LinearLayout llPay;
    private TextView tvDiamond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pkg_active);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("激活")
                .build());
        tvExplain = findViewById(R.id.tvExplain);
        tabPay = findViewById(R.id.tabPay);
        llPay = findViewById(R.id.llPay);
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadActive();
            }
        });
    }

    @Override
    public void initData() throws Exception {
        // Null if the caller did not attach the extra, in which case loadActive fails when it
        // reads the level.
        convertInfo = (ConvertInfo) getIntent().getSerializableExtra("ConvertInfo");
        loadTab();
        loadExplain();
    }

    private void loadTab() {
        List<PayAdapter.Item> data = new ArrayList<>();
        data.add(new PayAdapter.Item(R.mipmap.ic_ali, "支付宝支付"));
        data.add(new PayAdapter.Item(R.mipmap.ic_wechat, "微信支付"));
        // The table is built from a fixed two-item list, one per payment option, and load()
        // renders it.
        tabPay.setAdapter(new PayAdapter(getContext(), data));
        tabPay.load();
    }

    private void loadExplain() {
        getApi().getExplain(2, new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // The explanation arrives asynchronously, so tvExplain stays at its layout default
                // until the callback runs.
                tvExplain.setText(data);
            }
        });
    }

    private void loadActive() {
        // Only the level of the passed-in package is sent. finish() runs only in the result
        // callback, so the screen stays open until the server answers.
        getApi().activePkg(convertInfo.getLevel(), new ERequest.RequestCallback() {
            @Override
            public void onResult() {
                finish();
            }
        });
    }
}
