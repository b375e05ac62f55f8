/*
 * Abstract activity that shows a list of BaseFragment pages in a ViewPager, with one tab view per
 * page and an indicator view that slides beneath the tabs. onCreate sets the layout, finds the
 * pager and indicator, lets the subclass fill the fragment and tab lists, then sizes the indicator
 * to one tab width, installs a state pager adapter and selects page 0. The adapter's finishUpdate
 * spots page changes, animates the indicator and updates currentTab. getCurrentFragment uses
 * currentTab to pass onResume and activity results to the shown page, and login changes go to
 * every page.
 */
package com.app.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ****************
 * <p/>
 * 基类Activity with Fragment
 * <p/>
 * ****************
 */
public abstract class BaseFragmentActivity<ViewPage extends ViewPager, TabView, OverView extends View> extends BaseActivity {

    // 布局
    @LayoutRes
    protected abstract int getContainerId();

    // 分页碎片容器
    @IdRes
    protected abstract int getViewPagerId();

    // 指示器控件
    @IdRes
    protected abstract int getOverViewId();

    // 碎片与TabView集合初始化
    protected abstract void onInitFragment(List<BaseFragment> meList_Fragment, List<TabView> meList_tabView);

    // 刷新TabView
    protected abstract void setTabFakeBoldText(int position);

    // 分页控件
    protected ViewPage mViewPager;
    // 指示器控件
    protected OverView mOverView;

    // 碎片集合
    protected List<BaseFragment> mList_Fragment = new ArrayList<>();
    // 标志集合
    protected List<TabView> mList_tabView = new ArrayList<>();

    // 当前页位置
    protected int currentTab = 0;

    // 屏幕宽度
    protected int screenWidth;

    public ViewPage getViewPager() {
        return mViewPager;
    }

    protected void setLayoutParamsOverView(OverView mOverView, int width) {
        // The indicator is a 2 dp strip pinned to the bottom; RelativeLayout parameters mean its
        // parent must be a RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ScreenUtil.dip2px(getContext(), 2));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mOverView.setLayoutParams(lp);
    }

    /**
     * In dp; onInitDataBase converts it to pixels for the pager.
     */
    protected int getPageMargin() {
        return 0;
    }

    public List<BaseFragment> getmList_Fragment() {
        return mList_Fragment;
    }

    public List<TabView> getmList_tabView() {
        return mList_tabView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContainerId());
        mViewPager = (ViewPage) findViewById(getViewPagerId());
        mOverView = (OverView) findViewById(getOverViewId());
        // The subclass must add at least one tab view here, since onInitDataBase divides the
        // screen width by the tab count.
        onInitFragment(mList_Fragment, mList_tabView);
        onInitDataBase();
        onFirstFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the shown page's onResume directly so it refreshes when the activity comes back.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSetUser(DBUserModel user, boolean isLogin) {
        // Each page gets the same user and login flag, so every page's cached model matches the
        // activity's.
        super.onSetUser(user, isLogin);
        if (mList_Fragment != null) {
            for (int i = 0; i < mList_Fragment.size(); i++) {
                mList_Fragment.get(i).onSetUser(user, isLogin);
            }
        }
    }

    protected BaseFragment getCurrentFragment() {
        // Gives null when currentTab is outside the list, for example with an empty list.
        if (mList_Fragment != null && currentTab >= 0 && currentTab < mList_Fragment.size()) {
            return mList_Fragment.get(currentTab);
        } else {
            return null;
        }
    }

    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList_Fragment.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // After recreation the pager restores saved fragments; keep the list pointing at the shown ones.
            mList_Fragment.set(position, (BaseFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return mList_Fragment.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Called after every pager transaction; returning when the page is unchanged means the
            // animation and bold update run only on a real page switch, so isChangedFragment
            // always gets true.
            if (mViewPager.getCurrentItem() == currentTab) {
                return;
            }

            imageMove(currentTab, mViewPager.getCurrentItem());
            isChangedFragment(currentTab != mViewPager.getCurrentItem());
            currentTab = mViewPager.getCurrentItem();
            setTabFakeBoldText(currentTab);
        }

        private void imageMove(int currentItem, int targetIndex) {
            // With a 1080 px screen and 3 tabs each tab is 360 px, so moving from tab 0 to tab 2
            // slides the indicator from 0 to 720 px.
            int currentPosition = currentItem * (screenWidth / mList_tabView.size());
            int targetPosition = targetIndex * (screenWidth / mList_tabView.size());
            TranslateAnimation animation = new TranslateAnimation(currentPosition, targetPosition, 0, 0);
            // The indicator stays laid out at its first spot, so fill-after keeps it drawn at the
            // target and the next move starts from that computed position.
            animation.setFillAfter(true);
            animation.setDuration(200);
            mOverView.startAnimation(animation);
        }

    }

    protected void isChangedFragment(boolean b) {

    }

    public void onInitDataBase() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Integer division, so 1080 px over 7 tabs gives 154 px each.
        setLayoutParamsOverView(mOverView, screenWidth / mList_tabView.size());
        mViewPager.setPageMargin(ScreenUtil.dip2px(getContext(), getPageMargin()));
        mViewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager()));
        if (mList_Fragment != null) {
            // Keeping as many offscreen pages as there are pages keeps every fragment alive, so
            // the state adapter never destroys and restores them while swiping.
            mViewPager.setOffscreenPageLimit(mList_Fragment.size());
        }
    }

    public void changeView(int position) {
        mViewPager.setCurrentItem(position, true);
    }

    public void changeViewStopAnimation(int position) {
        // Jumps without the smooth scroll; finishUpdate still moves the indicator.
        mViewPager.setCurrentItem(position, false);
    }

    public void onFirstFragment(int i) {
        changeView(i);
        // Set directly because selecting page 0 on a new pager leaves currentTab at 0, so
        // finishUpdate returns early and would never bold the first tab.
        setTabFakeBoldText(i);
    }
}
