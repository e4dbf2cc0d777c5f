/*
 * Wallet landing screen that shows the balance and profit-share totals and leads to their own
 * screens. Each resume sends two independent requests, one for profit and one for balance. Each
 * reply writes straight into its own label, so the two may arrive in either order. The balance and
 * profit rows open their activities, and the stock row only shows a not-yet-open toast.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;

public class WalletActivity extends LeActivity {

    /**
     * 标题栏
     */
    private MTitleBar titleBar;
    /**
     * 余额
     */
    private LinearLayout llBalance;
    /**
     * 分润
     */
    private LinearLayout llProfit;
    /**
     * 证券
     */
    private LinearLayout llStock;


    /**
     * Both labels are filled only by the onResume requests; initData sets nothing.
     */
    private TextView tvBalance;
    private TextView tvProfit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的钱包")
                .build());
        llBalance = findViewById(R.id.llBalance);
        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUtils().jump(BalanceActivity.class);
            }
        });
        llProfit = findViewById(R.id.llProfit);
        llProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUtils().jump(ProfitActivity.class);
            }
        });
        llStock = findViewById(R.id.llStock);
        llStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No screen sits behind this row; tapping it only shows the toast.
                getUtils().toast("暂未开放");
            }
        });


        tvBalance = findViewById(R.id.tvBalance);
        tvProfit = findViewById(R.id.tvProfit);
    }

    @Override
    public void initData() throws Exception {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both totals are fetched again on every resume, so changes made in the balance or profit
        // screens appear on return.
        getProfit();
        getBalance();
    }

    /**
     * 获取利润
     */
    private void getProfit() {
        getApi().getProfit(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                // Shown exactly as returned, without the yuan prefix that ProfitActivity adds.
                tvProfit.setText(data);
            }
        });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        getApi().getBalance(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                tvBalance.setText(data);
            }
        });
    }
}
