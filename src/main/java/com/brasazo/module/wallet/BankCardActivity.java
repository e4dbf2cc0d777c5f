/*
 * Shows a bank-card list with an edit mode. loadRv builds three default-constructed BankCardInfo
 * entries and hands them to a BankCardAdapter. The tvState text acts as a toggle that shows or
 * hides the adapter's checks and the delete button together. The delete button logs the adapter's
 * checked list.
 */
package com.brasazo.module.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.BankCardAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends LeActivity {

    private MTitleBar titleBar;

    private RecyclerView rvBankCard;
    private TextView tvCard;
    private TextView tvState;
    private Button btnDel;
    private BankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("我的银行卡")
                .setRightImage(R.mipmap.ic_add)
                .build());

        tvCard = findViewById(R.id.tvCard);
        tvState = findViewById(R.id.tvState);
        // The listener reads adapter and btnDel at click time, not at registration, so it works
        // even though btnDel is looked up further down. It does rely on initData having created
        // the adapter first.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the mode. When it reads "编辑", the checks and the
                // delete button appear and the label switches to "取消". Any other text reverts both
                // and restores "编辑".
                if ("编辑".equals(tvState.getText())) {
                    adapter.setCheckVisibility(View.VISIBLE);
                    btnDel.setVisibility(View.VISIBLE);
                    tvState.setText("取消");
                } else {
                    // Checks become INVISIBLE and keep their space, while the button becomes GONE
                    // and gives up its space in the layout.
                    adapter.setCheckVisibility(View.INVISIBLE);
                    btnDel.setVisibility(View.GONE);
                    tvState.setText("编辑");
                }
            }
        });
        rvBankCard = findViewById(R.id.rvBankCard);
        btnDel = findViewById(R.id.btnDel);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printLog(adapter.getCheckList().toString());
            }
        });
    }

    @Override
    public void initData() throws Exception {
        loadRv();
    }

    private void loadRv() {
        List<BankCardInfo> list = new ArrayList<>();
        list.add(new BankCardInfo());
        list.add(new BankCardInfo());
        list.add(new BankCardInfo());

        // The adapter is kept in a field because both click listeners set up in initView reach it.
        adapter = new BankCardAdapter(list);
        rvBankCard.setAdapter(adapter);
        rvBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
