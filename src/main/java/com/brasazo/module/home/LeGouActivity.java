/*
 * Builds a static shopping screen with three parts: a back button that closes the activity, a
 * three-tab navigation bar, and a two-column grid of eight placeholder items. Views are looked up
 * in initView and filled in initData, which fills the nav bar before the grid. Nothing is fetched
 * from the network.
 */
package com.brasazo.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.view.table.TableView;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.LeGouAdapter;
import com.brasazo.common.adapter.NavLeGouAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐购
 */
public class LeGouActivity extends LeActivity {

    private ImageView ivBack;
    private TableView navBar;
    private RecyclerView rvLeGou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init() so that the view lookups in initView can find ivBack,
        // navBar and rvLeGou in this layout.
        setContentView(R.layout.activity_le_gou);
        init();
    }

    @Override
    public void initView() throws Exception {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navBar = findViewById(R.id.navBar);
        rvLeGou = findViewById(R.id.rvLeGou);
    }

    @Override
    public void initData() throws Exception {
        loadNav();
        loadRv();
    }

    private void loadRv() {
        // Eight default-constructed items give four rows of two cards, each showing whatever
        // LeGouAdapter renders for an empty Item.
        List<LeGouAdapter.Item> data = new ArrayList<>();
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        data.add(new LeGouAdapter.Item());
        LeGouAdapter adapter = new LeGouAdapter(data);
        rvLeGou.setAdapter(adapter);
        rvLeGou.setLayoutManager(new GridLayoutManager(getContext(),2,RecyclerView.VERTICAL,false));
        // With nested scrolling off, the grid does not send nested scroll events to a scrolling
        // parent.
        rvLeGou.setNestedScrollingEnabled(false);
    }

    private void loadNav() {
        List<String> data = new ArrayList<>();
        // Each label holds a line break, so every tab shows its text on two lines of two
        // characters.
        data.add("秒杀\n专区");
        data.add("限时\n乐购");
        data.add("爆款\n热推");
        navBar.setAdapter(new NavLeGouAdapter(getContext(),data));
        navBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        navBar.load();
    }
}
