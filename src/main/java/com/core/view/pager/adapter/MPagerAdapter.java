/*
 * Base for view-based pages. Each page is the View the subclass's getView inflates, and that same
 * view is the key ViewPager keeps, so adding, matching and removing a page all act on it.
 */
package com.core.view.pager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * @Decription basic pagerAdapter
 */
public abstract class MPagerAdapter extends PagerAdapter {

    private Context context;

    public MPagerAdapter(Context context) {
        this.context=context;
    }

    public Context getContext() {
        return context;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(LayoutInflater.from(context),container,position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup container, int position) ;
}
