/*
 * Each page is taken from the caller's list by its position, so the list order is the tab order.
 * The adapter keeps the same list object it was given.
 */
package com.zaldevia.shenxiao.myapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments, one page each.
 */
public class MyVpFragAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragmentlist;

    public MyVpFragAdapter(FragmentManager fm, ArrayList<Fragment> fragmentlist) {
        super(fm);
        this.fragmentlist = fragmentlist;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the list directly, so a position outside it throws; getCount keeps the pager's
        // positions inside the list's size.
        return fragmentlist.get(position);
    }

    @Override
    public int getCount() {
        return fragmentlist.size();
    }
}
