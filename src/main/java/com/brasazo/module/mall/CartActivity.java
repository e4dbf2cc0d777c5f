/*
 * Shows the shopping cart as a list of three rows, each with its own check box, plus a select-all
 * box, a fixed price line and a buy button. onCreate inflates the layout and calls init().
 * initView binds the views and wires the title bar and the select-all box. initData then builds
 * the list, so initView has to have run first, because loadRv uses rvCart and allCheck. Row taps
 * and the select-all box keep the adapter's check state and the header box in step with each
 * other.
 */
package com.brasazo.module.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.core.view.check.CheckView;
import com.core.view.titlebar.MTitleBar;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.CartAdapter;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CartActivity extends LeActivity {

    private MTitleBar titleBar;
    private RecyclerView rvCart;
    private TextView tvPrice;
    private CheckView allCheck;
    private ImageView ivBtn;

    /**
     * Set in loadRv. The select-all listener and the row listener both reach it through this
     * field, so it must be set before allCheck can fire.
     */
    private CartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("购物车")
                .setRightText("编辑")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "编辑" action opens CartEditActivity on top of this screen, and that
                        // screen's "取消" finishes it to come back here.
                        getUtils().jump(CartEditActivity.class);
                    }
                })
                .build());

        rvCart = findViewById(R.id.rvCart);
        tvPrice = findViewById(R.id.tvPrice);
        allCheck = findViewById(R.id.allCheck);
        allCheck.setOnChangeListener(new CheckView.OnChangeListener() {
            @Override
            public void onChange(boolean check) {
                // Hands the new select-all state to the adapter, which owns the rows' check flags.
                adapter.allCheck(check);
            }
        });
        ivBtn = findViewById(R.id.ivBtn);
        ivBtn.setImageResource(R.mipmap.btn_cart_buy);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initData() throws Exception {
        loadRv();
        // The price line is fixed text; it is not computed from the checked rows.
        tvPrice.setText("乐钻100+￥33.50");
    }

    private void loadRv() {
        // The rows are three default-constructed BankCardInfo objects. The row listener captures
        // this list, so a click position indexes straight into it.
        List<BankCardInfo> data = new ArrayList<>();

        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());

        adapter = new CartAdapter(data);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                // Only taps on a row's check view are handled; other child clicks are ignored.
                if(id == R.id.ivCheck) {
                    ((CheckView)view).changeState();
                    // The view was toggled just above, so the item's flag is flipped as well to
                    // keep the model matching the screen.
                    data.get(position).invertCheck();

                    // The outer adapter is named explicitly because the callback parameter shadows
                    // it. After the flip, the header box follows whatever isAllCheck reports.
                    allCheck.setCheck(CartActivity.this.adapter.isAllCheck());
                }
            }
        });
        rvCart.setAdapter(adapter);
        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
