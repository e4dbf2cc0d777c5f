/*
 * Fills the recycler list for the first page of TeamActivity's pager by calling teamList with 1
 * and installing a new TeamAdapter built from the result.
 */
package com.brasazo.module.team;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasazo.base.RecyclerFragment;
import com.brasazo.common.adapter.TeamAdapter;
import com.brasazo.common.entity.RealNameInfo;
import com.brasazo.net.base.ERequest;

import java.util.List;

public class RealNameFragment extends RecyclerFragment {
    @Override
    public void onLoad() {
        // Each call to onLoad sends a new request and replaces the adapter, so the list is fetched
        // again every time this runs.
        getApi().teamList(1, new ERequest.DataCallback<List<RealNameInfo>>() {
            @Override
            public void onResult(List<RealNameInfo> data) {
                getRecyclerView().setAdapter(new TeamAdapter(data));
                getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
                getRecyclerView().setNestedScrollingEnabled(false);
            }
        });
    }
}
