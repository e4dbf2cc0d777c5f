/*
 * Shows the packages that are currently running as a two-column grid. Tapping an item opens
 * PkgDetailsActivity with that item's relation id as the "id" extra. Each onLoad fetches the list
 * again and installs a new adapter built from the result.
 */
package com.brasazo.module.task;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brasazo.base.RecyclerFragment;
import com.brasazo.common.adapter.UsedAdapter;
import com.brasazo.common.entity.UsedInfo;
import com.brasazo.net.base.ERequest;

import java.util.List;

/**
 * 任务大厅 进行中
 */
public class UsedFragment extends RecyclerFragment {
    @Override
    public void onLoad() {
        getApi().pkgUsed(new ERequest.DataCallback<List<UsedInfo>>() {
            @Override
            public void onResult(List<UsedInfo> data) {
                UsedAdapter adapter = new UsedAdapter(data);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The tap position indexes the list captured from this callback, the same
                        // list given to the adapter.
                        getUtils().jump(PkgDetailsActivity.class,
                                "id", data.get(position).getMemberPackageRelationId());
                    }
                });

                getRecyclerView().setAdapter(adapter);
                // Nested scrolling is disabled so the enclosing scroll container drives scrolling.
                getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
                getRecyclerView().setNestedScrollingEnabled(false);
            }
        });
    }
}
