/*
 * Pads a fragment list so a ViewPager can loop: the constructor adds a fresh copy of the last
 * fragment at the front and a copy of the first at the end. Each copy is built by reflection from
 * its source's class and gets the same arguments Bundle object.
 */
package com.core.view.pager.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * @Decription basic adapter for loop fragment layout
 */
public class LoopFragmentPagerAdapter<F extends Fragment> extends MFragmentPagerAdapter<F> {
    private static final String TAG = "LoopFragmentPagerAdapter";

    public LoopFragmentPagerAdapter(FragmentManager fm, List<F> data) {
        super(fm, data);

        // copy of the first fragment at the end, copy of the last one at the start
        addFragment(getFirstFragment(), getLastFragment());

    }

    private void addFragment(F first, F last) {
        getFragments().add(first);
        getFragments().add(0, last);
    }


    protected F getFirstFragment() {
        return getFragment(0);
    }

    protected F getLastFragment() {
        return getFragment(getCount() - 1);
    }

    protected F getFragment(int index) {
        F fragment = createFragment((Class<F>) getFragments().get(index).getClass());
        Bundle bundle = getFragments().get(index).getArguments();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private F createFragment(Class<F> clazz) {
        F fragment = null;
        try {
            // Needs a public no-argument constructor on the fragment class; otherwise the
            // exception is printed and null is returned.
            fragment = clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
