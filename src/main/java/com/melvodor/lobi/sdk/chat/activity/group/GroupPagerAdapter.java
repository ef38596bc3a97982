/*
 * Fragment pager adapter whose pages come from a list that can be swapped out whole with
 * setFragments. The page count is the list size, and each page is the fragment at that index.
 * Because getItemPosition answers POSITION_NONE, a swap makes the pager drop its old pages and
 * show the new ones.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvodor.lobi.grouplist.BaseGroupListFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    public GroupPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public BaseGroupListFragment getFragment(int position)
    {
        // Throws ClassCastException for a fragment that is not a BaseGroupListFragment, and
        // IndexOutOfBoundsException for a position outside the list.
        return (BaseGroupListFragment) this.mFragments.get(position);
    }

    public void setFragments(List<Fragment> fragments)
    {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return this.mFragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return this.getFragment(position);
    }

    @Override
    public int getItemPosition(Object object)
    {
        // After setFragments every page is dropped and rebuilt from the new list.
        return POSITION_NONE;
    }
}
