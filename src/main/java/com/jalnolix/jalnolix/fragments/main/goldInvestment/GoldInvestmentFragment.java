/*
 * Builds a gold investment screen from a list view, with a header view for the price, ads,
 * personal holdings, investment records and products, a list body of business introductions, and a
 * footer with platform information. onRefresh sends six asynchronous requests. Five of them set
 * their own completion flag in onAfter, and publicityQuery sets none. When the fragment becomes
 * visible it fetches the price, requests personal info again and calls showGuidePop. That method
 * shows a one-time guide popup only when the user is logged in, all five flags are true and the
 * stored first-run preference is still false. Returning from login clears the flags and reloads
 * everything.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.bill.BillCenterInfo;
import com.app.data.bean.api.home.InvestSettingBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mine.InvestBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.data.bean.api.products.InvestProductBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainFragmentChangeListener;
import com.jalnolix.jalnolix.adapters.home.BusinessIntroduceAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;
import com.jalnolix.jalnolix.utils.listener.OnPriceChangeListener;
import com.jalnolix.jalnolix.windows.discountGoldGuide.InvestGuidePopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements OnPriceChangeListener so that price updates, whether fetched here or pushed from
 * elsewhere, are written into the header's price text.
 */
public class GoldInvestmentFragment extends BaseFragment<List<InvestProductBean>>  implements OnPriceChangeListener {

    private TextView mTv_price;
    private ListView mLv_introduce;
    private BusinessIntroduceAdapter businessIntroduceAdapter;
    private MainFragmentChangeListener fragmentChangeListener;
    private EmptyView emptyView;
    private GoldInvestHeadView headView;
    private GoldInvestFootView footView;

    @Override
    public int inflateLayoutId() {
        return R.layout.fragment_gold_investment;
    }

    /**
     * The order matters: onInitData calls onRefresh, which uses emptyView and headView, so
     * onInitView must create them first.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();

        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);

        mLv_introduce = findViewByIdNoClick(R.id.include_lv);

        headView = new GoldInvestHeadView(getActivity());

        // The price text lives inside the header view, so it is looked up through headView and not
        // the fragment layout.
        mTv_price = headView.findViewByIdNoClick(R.id.frag_gold_invest_price_tv);
        ViewUtils.setTtf(getContext(), mTv_price);

        footView = new GoldInvestFootView(getActivity());

        // Header and footer are added before setAdapter, because older Android versions reject
        // addHeaderView after an adapter is set.
        mLv_introduce.addHeaderView(headView.getConvertView());
        mLv_introduce.addFooterView(footView.getConvertView());

        businessIntroduceAdapter = new BusinessIntroduceAdapter(getActivity());
        mLv_introduce.setAdapter(businessIntroduceAdapter);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // The empty view starts in the loading state until onRefresh either hides it or replaces
        // it with the offline message.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Clearing every flag makes showGuidePop wait for a fresh round of responses from
        // onRefresh.
        featuredSearch = false;
        tbillCenter = false;
        investAreaQuery =false;
        findInvestList = false;
        queryInvestProduct = false;

        onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    public void setFragmentChangeListener(MainFragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }
    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    /**
     * Each of the first five flags becomes true in the onAfter of its request, which runs after
     * success or failure, so a failed request still counts as finished; first_run caches the
     * stored preference.
     */
    private boolean featuredSearch, tbillCenter,investAreaQuery,findInvestList,queryInvestProduct,first_run;
    private void featuredSearch() {
        ApiUtils.getMall().featuredSearch(3,new JsonCallback<RequestBean<List<CommendAdsBean>>>() {


            @Override
            public void onSuccess(RequestBean<List<CommendAdsBean>> bean, Call call, Response response) {

                if (bean == null)
                    return;
                // A null bean leaves the header's ads unchanged.
                headView.showAdsView(bean.getData());
            }

            @Override
            public void onAfter(RequestBean<List<CommendAdsBean>> listRequestBean, Exception e) {
                super.onAfter(listRequestBean, e);
                featuredSearch = true;
            }
        });
    }

    /**
     * Sets no flag, so the guide popup never waits on the platform information.
     */
    private void publicityQuery() {
        //check platformGram
        ApiUtils.getUser().publicityQuery(new JsonCallback<RequestBean<PlatformGramBean>>() {


            @Override
            public void onSuccess(RequestBean<PlatformGramBean> bean, Call call, Response response) {

                if (bean == null || bean.getData() == null)
                    return;

                footView.showPlatformInfo(bean.getData());
            }
        });
    }

    private void showGuidePop(){

        if (!IntentManage.getInstance().isLoginNoToActivity())
            return;

        // Scrolling to the top puts the header views back on screen before their positions are
        // read.
        mLv_introduce.setSelection(0);

        mSputil = new MySpUtils("invest_first_run");

        first_run = mSputil.getBoolean("invest_first_run");

        if (!first_run){
            // Example: if four responses have finished but queryInvestProduct is still false,
            // nothing is stored and a later visible event can try again.
            if (featuredSearch &&  tbillCenter && investAreaQuery && findInvestList && queryInvestProduct){

                // The preference is committed before the posted check runs, so even if that check
                // returns early because a view is hidden, the guide is not offered again.
                mSputil.putBoolean("invest_first_run",true).commit();
                // Posting defers the visibility check and the screen-position reads to a later
                // pass of the UI thread.
                mTv_price.post(new Runnable() {
                    @Override
                    public void run() {
                        if (headView.getmTv_to_account().getVisibility() != View.VISIBLE || headView.getmRl_first().getVisibility() != View.VISIBLE)
                            return;
                        InvestGuidePopWindow window = new InvestGuidePopWindow(getActivity());
                        ScreenLocationBean bean = new ScreenLocationBean();
                        // The popup receives two positions in a fixed order: the account text
                        // first, then the first-row layout.
                        List<int[]> locations = new ArrayList<>();
                        int[] location = new int[2];
                        headView.getmTv_to_account().getLocationOnScreen(location);
                        locations.add(location);
                        int[] location1 = new int[2];
                        headView.getmRl_first().getLocationOnScreen(location1);
                        locations.add(location1);
                        bean.setLocations(locations);

                        window.setPopData(bean);
                        window.showAtLocation(mTv_price.getRootView());
                    }
                });
            }
        }
    }

    private void tbillCenter() {

        // Logged-out users send no request, and the header keeps whatever personal info it had.
        if (!IntentManage.getInstance().isLoginNoToActivity())
            return;

        // Set when the response finishes, and only requested when logged in, so while logged out
        // this flag stays false and the guide cannot appear.
        //check personal product info
        ApiUtils.getBill().tbillCenter(new JsonCallback<RequestBean<BillCenterInfo>>() {


            @Override
            public void onSuccess(RequestBean<BillCenterInfo> bean, Call call, Response response) {

                if (bean == null || bean.getData() == null)
                    return;
                headView.showPersonalInfo(bean.getData());
            }

            @Override
            public void onAfter(RequestBean<BillCenterInfo> billCenterInfoRequestBean, Exception e) {
                super.onAfter(billCenterInfoRequestBean, e);
                tbillCenter = true;
            }
        });
    }

    @Override
    public void onPriceChange(String price) {
        // An empty price is ignored, and so is a call that arrives before onInitView has found the
        // price text.
        if (!TextUtils.isEmpty(price) && mTv_price != null) {
            ViewUtils.priceChange(mTv_price, price);
        }
    }

    private MySpUtils mSputil;
    @Override
    public void onPause() {
        // Ad and record animations stop while paused and are restarted in onResume; the null check
        // covers a pause before onInitView has run.
        if (headView != null) {
            headView.adsStop();
            headView.recordsStop();
        }
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    protected void onVisible() {

        // The price is fetched on each visible event, not only on refresh, so it stays current.
        getCurrentPrice();

        super.onVisible();
        // A new tbillCenter request does not clear its flag, so showGuidePop can still pass on the
        // flag set by an earlier response.
        tbillCenter();
        showGuidePop();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResume() {
        if (headView != null) {
            headView.adsStart();
            headView.recordsStart();
            // Personal visibility is reapplied on every resume, alongside restarting the
            // animations.
            headView.showPersonalVisible();
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // While offline no request is sent, the flags keep their values, and tapping the empty
        // view calls onRefresh again.
        if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
            emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
            emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                @Override
                public void onClick(EmptyView_Tag tag) {
                    onRefresh();
                }
            });
        } else {
            // With a connection, the empty view is hidden at once rather than waiting for the
            // responses.
            emptyView.setEmptyViewType(EmptyView_Tag.GONE);

            publicityQuery();
            investAreaQuery();
            featuredSearch();
            tbillCenter();
            queryProduct();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the home-login request code triggers a full reload; other results are ignored.
        if (requestCode == IntentManage_Tag.RequestCode_HomeLogin) {
            featuredSearch = false;
            tbillCenter = false;
            investAreaQuery = false;
            findInvestList = false;
            queryInvestProduct = false;
            onRefresh();
            // Because the flags were just cleared, the showGuidePop reached through this onVisible
            // call cannot show the guide.
            onVisible();
        }
    }

    private void getCurrentPrice() {
        //getCurrentPrice
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {


            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {

                // A missing or empty price string is ignored, so the last shown price stays.
                if (bean == null || TextUtils.isEmpty(bean.getData()))
                    return;
                onPriceChange(bean.getData().toString());
            }
        });
    }


    /**
     * 业务简介
     */
    private void investAreaQuery() {
        ApiUtils.getUser().investAreaQuery(new JsonCallback<RequestBean<InvestSettingBean>>() {

            @Override
            public void onSuccess(RequestBean<InvestSettingBean> bean, Call call, Response response) {

                if (bean == null || bean.getData() == null)
                    return;

                // A tag of 1 fills the list body and shows the title; any other value clears the
                // list by passing null and hides the title.
                if (bean.getData().getBusinessShowTag() == 1){

                    businessIntroduceAdapter.setList(bean.getData().getBusinessIntroductions());
                    headView.showBusinessTitle(true);
                }else{
                    businessIntroduceAdapter.setList(null);
                    headView.showBusinessTitle(false);
                }

                // The whole settings bean goes to the header when the dynamic tag is 1; otherwise
                // null is passed.
                if (bean.getData().getInvestDynamicShowTag() == 1){
                    headView.investListVisible(bean.getData());
                }else{
                    headView.investListVisible(null);
                }
            }

            @Override
            public void onAfter(RequestBean<InvestSettingBean> investSettingBeanRequestBean, Exception e) {
                super.onAfter(investSettingBeanRequestBean, e);
                investAreaQuery = true;
            }
        });
    }

    /**
     * 投资列表
     */
    private void queryProduct() {

        // This method sends two independent requests, and their responses may finish in either
        // order.
        ApiUtils.getUser().findInvestList(new JsonCallback<RequestBean<List<InvestBean>>>() {

            @Override
            public void onSuccess(RequestBean<List<InvestBean>> bean, Call call, Response response) {

                // An empty or null list leaves the header's previous investment records in place.
                if (bean == null || ArrayUtils.listIsNull(bean.getData()))
                    return;
                headView.showInvestList(bean.getData());
            }

            @Override
            public void onAfter(RequestBean<List<InvestBean>> listRequestBean, Exception e) {
                super.onAfter(listRequestBean, e);
                findInvestList = true;
            }
        });

        /**
         * 产品列表
         */
            ApiUtils.getProducts().queryInvestProduct(new JsonCallback<RequestBean<List<InvestProductBean>>>() {

                @Override
                public void onSuccess(RequestBean<List<InvestProductBean>> bean, Call call, Response response) {

                    if (bean == null || ArrayUtils.listIsNull(bean.getData()))
                        return;
                    headView.setData(bean.getData(),0);
                }

                @Override
                public void onAfter(RequestBean<List<InvestProductBean>> listRequestBean, Exception e) {
                    super.onAfter(listRequestBean, e);
                    // The empty view is hidden whenever the product request finishes, even after a
                    // failure.
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    queryInvestProduct = true;
                }
            });
    }
}
