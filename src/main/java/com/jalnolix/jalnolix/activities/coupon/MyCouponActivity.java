/*
 * Shows the user's coupons in two tabs, a TabLayout bound to a ViewPager whose pages come from
 * CashBonusPagerAdapter. onInitView builds the pager and tabs; onInitClick then attaches listeners
 * that need those views, so the two must run in that order. The title bar's left button closes the
 * screen, and its right button fetches article content under a fixed key and shows it in a notice
 * dialog.
 */
package com.jalnolix.jalnolix.activities.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.CouponRewardBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.coupon.cashBonus.CashBonusPagerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:我的优惠券界面
 */

public class MyCouponActivity extends BaseActivity<CouponRewardBean> {

    private TabLayout myTab;
    private ViewPager mVp_detail;
    private CashBonusPagerAdapter mPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_mine);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }


    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的优惠券");
        initMyTabLayout();
    }

    private void initMyTabLayout() {
        // Entry i of this list is passed to the adapter alongside entry i of tabName, so the codes
        // 3 and 2 pair with the first and second titles; both lists must keep the same length and
        // order.
        List<Integer> tabIcon_normal=new ArrayList<>();
        tabIcon_normal.add(3);
        tabIcon_normal.add(2);
        List<String> tabName =new ArrayList<>();
        tabName.add("加息券");
        tabName.add("商城满减券");
        myTab= (TabLayout) findViewById(R.id.activity_coupon_center_tl);
        mVp_detail = (ViewPager) findViewById(R.id.activity_coupon_center_vp);
        mPagerAdapter = new CashBonusPagerAdapter( getSupportFragmentManager(), tabIcon_normal,tabName, getContext());
        mVp_detail.setAdapter(mPagerAdapter);
        myTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter, so the custom views below must be
        // set after this call, or they would be replaced.
        myTab.setupWithViewPager(mVp_detail);
        // The loop assumes the adapter produced one tab per title; if a tab were missing, getTabAt
        // would return null and setCustomView would throw.
        for (int i = 0; i < tabName.size(); i++) {
            View tabItemView = mPagerAdapter.getTabItemView(i);
            TabLayout.Tab tab = myTab.getTabAt(i);
            tab.setCustomView(tabItemView);
        }
        // The first tab is selected during setup, before the listener from onInitClick exists, so
        // its selected styling is applied here in a posted run after layout.
        myTab.post(new Runnable() {
            @Override
            public void run() {
                tabTextChange(myTab.getTabAt(0), true);
            }
        });
        // The width is given in pixels: 20 dp becomes, for example, 40 px on a screen with density
        // 2.
        ViewUtils.reflex(myTab, ScreenUtil.dip2px(getContext(), 20));
        // With two pages, a limit of 2 keeps both page fragments created while the user switches
        // tabs.
        mVp_detail.setOffscreenPageLimit(2);
    }


    @Override
    public void onInitData() {
        super.onInitData();

    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {

        }

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tagView) {
                // The two checks are independent, so each title bar tag is handled by its own
                // branch.
                if (tagView == TitleBarView_Tag.left) {
                    finish();
                }
                if (tagView == TitleBarView_Tag.right) {
                    // The key "app_info_coupon" selects which article the API returns.
                    queryArticle("app_info_coupon");
                }
            }
        });
        myTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager page in step with the tapped tab, then marks the new tab
                // selected while onTabUnselected clears the old one.
                mVp_detail.setCurrentItem(tab.getPosition());
                tabTextChange(tab, true);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabTextChange(tab, false);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Returns early when the tab has no custom view or the view lacks R.id.item_tab_tv, so tabs
     * without the custom layout are skipped quietly.
     */
    private void tabTextChange(TabLayout.Tab tab, boolean select) {
        View view = tab.getCustomView();
        if (view == null) return;
        TextView textView = (TextView) view.findViewById(R.id.item_tab_tv);
        if (textView == null) {
            return;
        }

    }

    /**
     * 功能：查询文章内容
     *
     * @param type
     */
    private void queryArticle(String type) {
        ApiUtils.getProducts().queryArticle(type, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> responseResult, Call call, Response response) {
                // The dialog opens only for a non-empty article list; an empty or null result
                // shows nothing.
                if (responseResult != null && !ArrayUtils.listIsNull(responseResult.getData())) {
                    ViewUtils.showNoticeDialog(responseResult.getData());
                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
