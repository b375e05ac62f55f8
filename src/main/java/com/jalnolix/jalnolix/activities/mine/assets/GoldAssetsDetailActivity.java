/*
 * Sets up a tabbed pager of gold asset detail lists, one page per asset type. onInitData builds
 * the pager adapter from two parallel lists and links it to the TabLayout. onSetViewData then
 * makes the tabs and content visible and hides the empty view, and onInitClick keeps the pager on
 * the selected tab. The only data handed to the pager adapter is the type codes and their labels.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.app.framework.activity.BaseActivity;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.assets.AssetsDetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：黄金资产明细
 **/
public class GoldAssetsDetailActivity extends BaseActivity {

    private AssetsDetailPagerAdapter mPagerAdapter;
    private TabLayout mTl;
    private LinearLayout mLl_consumed;
    private ViewPager mVp_detail;
    private EmptyView emptyView;

    /* 初始化 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_pay_detail);
        onInitIntent();     //初始化意图
        onInitView();       //初始化View
        onInitData();       //初始化数据
        onSetViewData();    //给View设置数据
        onInitClick();      //点击事件
    }

    /* 初始化意图 */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    /* 初始化View */
    @Override
    public void onInitView() {
        super.onInitView();
        //顶部标题栏
        addTitleBar("黄金资产明细");
        mTl = (TabLayout) findViewById(R.id.activity_income_pay_detail_tl);
        emptyView = (EmptyView) findViewByIdNoClick(R.id.include_empty_view);
        mVp_detail = (ViewPager) findViewById(R.id.activity_income_pay_content_vp);
        mLl_consumed = (LinearLayout) findViewById(R.id.activity_income_pay_detail_ll);
    }

    /* 初始化数据 */
    @Override
    public void onInitData() {
        super.onInitData();
        // assetTypeList and typeList are matched by index, so type 0 gets the first label, 1 the
        // second and 2 the third; both lists must keep the same length and order.
        List<Integer> assetTypeList = new ArrayList<>();
        assetTypeList.add(0);
        assetTypeList.add(1);
        assetTypeList.add(2);
        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("转入");
        typeList.add("转出");
        mPagerAdapter = new AssetsDetailPagerAdapter(getSupportFragmentManager(), assetTypeList, typeList);
        mVp_detail.setAdapter(mPagerAdapter);
        // MODE_FIXED gives each of the three tabs an equal share of the width, with no scrolling.
        mTl.setTabMode(TabLayout.MODE_FIXED);
        mTl.setupWithViewPager(mVp_detail);
        // The tabs start hidden, but onSetViewData, called right after this in onCreate, shows
        // them again.
        mTl.setVisibility(View.GONE);
    }

    /* 给View设置数据 */
    @Override
    public void onSetViewData() {
        super.onSetViewData();
        mLl_consumed.setVisibility(View.VISIBLE);
        mTl.setVisibility(View.VISIBLE);
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
    }

    /* 点击事件 */
    @Override
    public void onInitClick() {
        super.onInitClick();
        mTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tab's index, which matches the page index because tabs
                // and pages come from the same ordered lists.
                mVp_detail.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /* 点击方法 */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
