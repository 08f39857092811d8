/*
 * Serves a list of fragments to a ViewPager, with a title for each page that a TabLayout reads
 * through getPageTitle.
 */
package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Desc ：ViewPager 的 Fragment 适配器，标题供 TabLayout 使用
 */

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Entry i titles page i. The array must be at least as long as the fragment list, or
     * getPageTitle throws for the extra pages.
     */
    private String[] mTitles;
    private List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
