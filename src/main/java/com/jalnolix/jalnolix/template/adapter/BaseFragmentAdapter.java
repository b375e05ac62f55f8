/*
 * Feeds a ViewPager from two parallel lists of fragments the caller has built and their titles, so
 * page i shows mFragments.get(i) under mTitles.get(i). Pages come either from the lists passed to
 * the constructor or from addFragment calls. getCount follows only the fragment list, so the title
 * list must be at least as long.
 */
package com.jalnolix.jalnolix.template.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.app.framework.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面和标题是两个平行列表，getPageTitle 给 SlidingTabLayout 用。
 * 页面是调用方建好的实例，getItem 返回的就是这些实例，所以可以直接调用它们的方法(如 onRefresh)。
 */
public class BaseFragmentAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {

    private final List<String> mTitles;
    private final List<T> mFragments;

    /**
     * 页面逐个用 addFragment 加入
     */
    public BaseFragmentAdapter(FragmentManager fm) {
        this(fm, new ArrayList<String>(), new ArrayList<T>());
    }

    /**
     * titles 与 fragments 按位置一一对应，列表直接被引用，不做拷贝
     */
    public BaseFragmentAdapter(FragmentManager fm, List<String> titles, List<T> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    /**
     * 追加一页及其标题。在 ViewPager.setAdapter 之前调用；之后再加需要 notifyDataSetChanged。
     */
    public void addFragment(T fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        // After a configuration change or process restore, the pager can return a restored
        // fragment in place of the one in the list; storing it keeps getItem returning the
        // instance that is actually on screen.
        Object item = super.instantiateItem(container, position);
        if (item != mFragments.get(position)) {
            mFragments.set(position, (T) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
