/*
 * Shows the user's profit share and lets them move it into the balance. The amount is fetched on
 * every resume and cached in the profit field. The arrow button reads that cache, asks for a
 * payment password through a dialog and sends the transfer. On success it fetches the amount
 * again, so the label and the cache show what is left. The title bar's right-hand text opens the
 * detail list.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.net.base.ERequest;
import com.brasazo.view.keyboard.PwdDialog;

import java.util.HashMap;
import java.util.Map;

public class ProfitActivity extends LeActivity {

    /**
     * 标题栏
     */
    private MTitleBar titleBar;
    private TextView tvProfit;
    private ImageView ivBtn;
    /**
     * 利润
     */
    private String profit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的分润")
                .setRightText("明细")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUtils().jump(ProfitDetailsActivity.class);
                    }
                })
                .build());

        tvProfit = findViewById(R.id.tvProfit);
        ivBtn = findViewById(R.id.ivBtn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBalance();
            }
        });
    }

    @Override
    public void initData() throws Exception {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initData means the amount is current again after
        // returning from the details screen or after a transfer.
        getProfit();
    }

    /**
     * 获取利润
     */
    private void getProfit() {
        getApi().getProfit(new ERequest.DataCallback<String>() {
            @Override
            public void onResult(String data) {
                profit = data;
                // The label gets a yuan sign prefix, while the profit field keeps the bare number
                // for the transfer request.
                tvProfit.setText("￥ "+data);
            }
        });
    }

    /**
     * 利润转出
     */
    private void toBalance() {
        // Blocks the transfer when no amount has loaded yet or the amount parses to zero or less.
        // For example, "0.00" parses to 0 and shows the toast.
        if (profit == null || Float.parseFloat(profit) <= 0) {
            getUtils().toast("暂无分润");
            return;
        }
        PwdDialog dialog = new PwdDialog(getContext());
        dialog.setOnConfirmClickListener(new PwdDialog.OnConfirmClickListener() {
            @Override
            public void onClick(String pwd) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The whole cached amount is sent, so the user cannot choose a partial sum.
                map.put("amount", profit);
                map.put("payPaw", pwd);
                getApi().toBalance(map, new ERequest.RequestCallback() {
                    @Override
                    public void onResult() {
                        // Reloads so the label and the cache reflect the remaining profit after
                        // the transfer.
                        getProfit();
                    }
                });
            }
        });
        dialog.show();
    }

}
