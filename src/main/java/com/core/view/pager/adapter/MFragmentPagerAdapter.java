/*
 * Serves fragments to a ViewPager straight from a list held by reference, not copied. Changes to
 * that list, such as the looping subclass's padding, therefore show up in getItem and getCount.
 */
package com.core.view.pager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Decription fragment adapter for viewpager
 */
public class MFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private List<F> fragments;

    /**
     * Leaves the list null, so getItem and getCount need the two-argument constructor.
     */
    public MFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MFragmentPagerAdapter(FragmentManager fm, List<F> data) {
        this(fm);
        fragments = data;
    }


    public List<F> getFragments() {
        return fragments;
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
