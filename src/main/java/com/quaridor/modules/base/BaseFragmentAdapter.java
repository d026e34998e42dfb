/*
 * Pager adapter over a caller-supplied list of fragments, with optional tab titles from either an
 * array or a list.
 */
package com.quaridor.modules.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held as passed, not copied; its size is the page count.
     */
    private List<Fragment> mList;
    private String[] mTitle;
    private List<String> mListTitle;

    public BaseFragmentAdapter(FragmentManager fm,List<Fragment> baseFragments) {
        super(fm);
        mList = baseFragments;
    }

    public BaseFragmentAdapter(FragmentManager fm,List<Fragment> baseFragments,List<String> listTitle) {
        super(fm);
        mList = baseFragments;
        mListTitle = listTitle;
    }

    public BaseFragmentAdapter(FragmentManager fm,List<Fragment> baseFragments,String[] title) {
        super(fm);
        mList = baseFragments;
        mTitle = title;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Array titles win over list titles; with neither, as from the two-argument constructor,
        // every title is empty. Either title source needs an entry for each fragment index.
        return mTitle != null ? mTitle[position] : mListTitle != null ? mListTitle.get(position) : "";
    }
}
