/*
 * Serves fragments from a fixed list by position and titles from a replaceable list. The page
 * count is the number of titles, so getItem(i) reads fragmentList at each index below
 * mTitles.size().
 */
package com.zenrotor.mall.module.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their tab titles (the form of OrderListActivity.FragmentAdapter);
 * setNewTitles swaps the titles, e.g. to add counts, and keeps the pages.
 */
public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Not final, because setNewTitles replaces it.
     */
    private List<String> mTitles;
    private final List<Fragment> fragmentList;

    public FragmentPagerAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> fragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.fragmentList = fragmentList;
    }

    /**
     * The new list must keep the count and order of the pages.
     */
    public void setNewTitles(List<String> titles) {
        // The list is stored, not copied. If a caller changes it in place without calling this
        // method, the pager is not told.
        this.mTitles = titles;
        // Makes the pager re-read the count and titles. The fragments stay because getItemPosition
        // is not overridden, so every page reports an unchanged position.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Titles, not fragments, set the count. For example, three titles with two fragments makes
        // getItem(2) throw IndexOutOfBoundsException.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
