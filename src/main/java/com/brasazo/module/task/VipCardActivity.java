/*
 * VIP card purchase screen. A three-column table of fixed card tiers updates the price label when
 * a tier is tapped, and a two-option payment table is drawn below it. The pay row does no payment
 * and only shows a toast, and no data is fetched from the server. The tiers and payment options
 * are built locally in initData.
 */
package com.brasazo.module.task;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.view.table.TableView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.PayAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.adapter.VipCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipCardActivity extends LeActivity {
    private MTitleBar titleBar;
    private TableView tabCard;
    private TableView tabPay;
    private LinearLayout llPay;
    /**
     * Updated only by a tier tap, so it shows its layout default until the user picks a card.
     */
    private TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("至尊王卡")
                .build());

        tabCard = findViewById(R.id.tabCard);
        tabPay = findViewById(R.id.tabPay);
        llPay = findViewById(R.id.llPay);
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping pay only shows a toast, whichever tier or payment option is selected.
                getUtils().toast("暂未开通");
            }
        });

        tvMoney = findViewById(R.id.tvMoney);

    }

    @Override
    public void initData() throws Exception {
        loadTabCard();
        loadTabPay();
    }

    private void loadTabCard() {
        List<VipCardAdapter.Item> data = new ArrayList<>();
        // Each item takes three strings, and the tap handler below reads getMoney() from it.
        data.add(new VipCardAdapter.Item("至尊月卡", "56.8", "¥126.8"));
        data.add(new VipCardAdapter.Item("至尊季卡", "156.8", "¥256.8"));
        data.add(new VipCardAdapter.Item("至尊年卡", "356.8", "¥556.8"));
        tabCard.setAdapter(new VipCardAdapter(getContext(), data));
        // One column per tier puts all three cards in a single row.
        tabCard.setColumns(data.size());
        tabCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The currency sign is prefixed here, so getMoney() must return a bare number
                // without one.
                tvMoney.setText("¥" + data.get(position).getMoney());
            }
        });
        tabCard.load();
    }

    private void loadTabPay() {
        List<PayAdapter.Item> data = new ArrayList<>();
        data.add(new PayAdapter.Item(R.mipmap.ic_ali, "支付宝支付"));
        data.add(new PayAdapter.Item(R.mipmap.ic_wechat, "微信支付"));
        tabPay.setAdapter(new PayAdapter(getContext(), data));
        // Same two fixed payment options as the package activation screen. The chosen option is
        // not read anywhere on this screen.
        tabPay.load();
    }
}
