/*
 * A view holding a ViewPager with a background layout and a layout for page points, inflated from
 * item_viewpager_view. onInitView looks up the three views and sets the preload limit. setAdapter
 * then hands an AbsPagerAdapter to the pager, and setListData forwards paged data to that adapter,
 * so the calls must come in that order.
 */
package com.app.framework.widget.viewPager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.framework.R;
import com.app.framework.abs.AbsAdapter.AbsPagerAdapter;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class ViewPagerBar<Data extends AbsJavaBean> extends AbsView<Object, Data> {
    private RelativeLayout layout_bg;
    private ViewPager viewPager;
    private LinearLayout layout_point;
    private AbsPagerAdapter adapter;


    public ViewPagerBar(Activity context) {
        super(context);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public LinearLayout getLayout_point() {
        return layout_point;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(AbsPagerAdapter adapter) {
        // viewPager is only assigned in onInitView, so calling this earlier dereferences null.
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    /**
     * 设置分页数据
     *
     * @param list    列表
     * @param isfirst 是否是首页
     * @param isAll   是否全部数据
     */
    public void setListData(List<Data> list, boolean isfirst, boolean isAll) {
        // Needs setAdapter to have run first; the isfirst and isAll flags go to the adapter
        // unchanged.
        adapter.setList(list, isfirst, isAll);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_viewpager_view;
    }

    @Override
    protected void onInitView() {
        layout_bg = findViewByIdOnClick(R.id.item_viewpager_view_layout);
        viewPager = findViewByIdOnClick(R.id.item_viewpager_view_viewpager);
        layout_point = findViewByIdOnClick(R.id.item_viewpager_view_point_layout);
        //ViewPager两侧各预加载2页
        viewPager.setOffscreenPageLimit(2);
        onFormatView();
    }

    /**
     * 设置高度
     */
    public void setHeight(int height) {
        // Does nothing before onInitView. The cast means the background layout's parent must give
        // it LinearLayout.LayoutParams, or a ClassCastException is thrown.
        if (layout_bg != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_bg.getLayoutParams();
            params.height = height;
            layout_bg.setLayoutParams(params);
        }
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {

    }
}
