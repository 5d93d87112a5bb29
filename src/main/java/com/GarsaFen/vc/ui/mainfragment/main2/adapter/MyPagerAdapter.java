/*
 * Supplies a fixed list of fragments to a ViewPager by index and names each page from a parallel
 * title array, logging the title on every lookup.
 */
package com.GarsaFen.vc.ui.mainfragment.main2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.e("devuser",mTitles[position]);
        // Titles are read by page index, so the array must be at least as long as the fragment
        // list.
        return mTitles[position];
    }
}
