package com.brasazo.common.adapter;

import com.brasazo.R;

import java.util.List;

/**
 * Shortcut tiles of the home tab, each an icon with its name, bound into item_home_quick_bar as
 * the profile tab's entries are.
 */
public class HomeQuickBarAdapter extends MeAdapter {

    public HomeQuickBarAdapter(List<HomeQuickBarAdapter.Item> list) {
        super(R.layout.item_home_quick_bar, list);
    }
}
