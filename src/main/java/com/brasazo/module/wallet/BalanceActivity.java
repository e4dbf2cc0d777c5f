/*
 * Shows the user's balance and links to its detail list. The title bar's right-hand text opens
 * BalanceDetailsActivity. The amount is fetched in onResume rather than initData, so it is
 * requested again whenever the screen comes back to the front, such as on return from the detail
 * page.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;

public class BalanceActivity extends LeActivity {

    private MTitleBar titleBar;
    private TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的余额")
                .setRightText("明细")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUtils().jump(BalanceDetailsActivity.class);
                    }
                })
                .build());
        tvBalance = findViewById(R.id.tvBalance);
    }

    @Override
    public void initData() throws Exception {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getBalance();
    }

    private void getBalance() {
        getApi().getBalance(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // The returned string is shown after a yuan sign and a space, e.g. "12.50" becomes
                // "￥ 12.50"; no parsing or number formatting is done.
                tvBalance.setText("￥ " + data);
            }
        });
    }
}
