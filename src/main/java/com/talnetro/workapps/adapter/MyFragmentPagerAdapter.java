/*
 * Gives a ViewPager a fixed list of fragments through FragmentPagerAdapter, with a parallel list
 * of tab titles that can be changed later. Fragments and titles are matched by position.
 * setPageTitle writes into the list the caller passed in and then asks the pager to refresh.
 */
package com.talnetro.workapps.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitles) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list is counted as zero pages.
        if (mFragmentList != null){
            return mFragmentList.size();
        }else {
            return 0;
        }
    }

    /**
     * 更新标题
     */
    public void setPageTitle(int index, String title) {
        // Out-of-range indexes are ignored. mTitles must be non-null here, although getPageTitle
        // tolerates null.
        if (index < 0 || index >= mTitles.size()) {
            return;
        }


        mTitles.set(index, title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions with no title fall back to the base implementation.
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
