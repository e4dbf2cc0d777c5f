/*
 * Edit mode of the cart, built on the same layout and the same three-row list as CartActivity.
 * Here the title bar's "取消" action closes the screen, and the bottom button shows a delete image.
 * initView binds the views and wires the select-all box, and initData then builds the list, so the
 * views must be bound first. Row taps flip both the check view and the item's flag, then sync the
 * select-all box from the adapter.
 */
package com.brasazo.module.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
public class CartEditActivity extends LeActivity {

    private MTitleBar titleBar;
    private RecyclerView rvCart;
    private CheckView allCheck;
    private ImageView ivBtn;

    private CartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_cart, so the view ids looked up below match CartActivity's.
        setContentView(R.layout.activity_cart);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        titleBar.load(new TitleBarAdapter.Builder(getContext())
                .setTitle("购物车")
                .setRightText("取消")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing returns to the CartActivity that opened this screen.
                        finish();
                    }
                })
                .build());

        rvCart = findViewById(R.id.rvCart);
        allCheck = findViewById(R.id.allCheck);
        allCheck.setOnChangeListener(new CheckView.OnChangeListener() {
            @Override
            public void onChange(boolean check) {
                // Passes the select-all state to the adapter; the adapter field must already be
                // set by loadRv.
                adapter.allCheck(check);
            }
        });
        ivBtn = findViewById(R.id.ivBtn);
        // Same button view as the cart screen, only with the delete image.
        ivBtn.setImageResource(R.mipmap.btn_cart_del);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initData() throws Exception {
        loadRv();
    }

    private void loadRv() {
        // The list is three default BankCardInfo objects, captured by the row listener so that
        // positions index into it.
        List<BankCardInfo> data = new ArrayList<>();

        data.add(new BankCardInfo());
        data.add(new BankCardInfo());
        data.add(new BankCardInfo());

        adapter = new CartAdapter(data);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                if(id == R.id.ivCheck) {
                    ((CheckView)view).changeState();
                    // Keeps the item's flag matching the check view flipped just above.
                    data.get(position).invertCheck();

                    // The outer adapter is reached through the class name because the parameter
                    // shadows it. This keeps the header box consistent after each row tap.
                    allCheck.setCheck(CartEditActivity.this.adapter.isAllCheck());
                }
            }
        });
        rvCart.setAdapter(adapter);
        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
