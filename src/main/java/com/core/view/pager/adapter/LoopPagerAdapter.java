/*
 * Base for a looping view pager. Its constructor pads the caller's own list in place, so
 * getCount() and getItem() count the two extra items.
 */
package com.core.view.pager.adapter;

import android.content.Context;

import java.util.List;

public abstract class LoopPagerAdapter<D> extends MPagerAdapter {
    private List<D> data;

    public LoopPagerAdapter(Context context, List<D> data) {
        super(context);

        // add last item
        data.add(data.get(0));

        // add first item
        data.add(0, data.get(data.size() - 2));

        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    public List<D> getData() {
        return data;
    }

    public D getItem(int pos) {
        return data.get(pos);
    }
}
