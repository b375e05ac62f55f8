/*
 * Builds the header of the gold-buying list, bound with a list of product categories and fed by
 * several other calls from the host. setData lays out up to three category blocks, each with a
 * title, a ViewPager of products and a "current/total" page indicator. Separate methods fill the
 * login-or-holdings area, the holdings numbers, an ads banner with page dots, a vertically
 * scrolling investment record list and a business-introduction row. The host starts and stops the
 * ad and record scrolling through adsStart/adsStop and recordsStart/recordsStop. Every view is
 * looked up once in onInitView, and these methods rely on it having run.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.bean.api.bill.BillCenterInfo;
import com.app.data.bean.api.home.InvestSettingBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mine.InvestBean;
import com.app.data.bean.api.products.InvestProductBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.Point_View;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.banner.CommandBannerAdapter;
import com.jalnolix.jalnolix.adapters.home.GoldInvestProductAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.AutoScrollVerticalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄金购买Header view
 */
public class GoldInvestHeadView  extends AbsView<AbsListenerTag, List<InvestProductBean>> {
    /**
     * Holdings show as numbers while this is true and are masked by setPersonalInfo while it is
     * false.
     */
    private boolean visible = true;

    /**
     * Scratch strings for the product page indicator, rewritten by sortProductList and its page
     * listeners and shared by all three blocks.
     */
    private String pageIndexStr, indexStr;
    private LinearLayout mLl_login;
    private FrameLayout mFl_invest;
    private TextView mTv_gram;
    private TextView mTv_account;
    private TextView mTv_to_account;

    private AutoScrollVerticalView mView_header;
    private View mLl_records;
    private FrameLayout mFl_ads;
    private LinearLayout mLayout_point;
    private ViewPager mViewPager_ads;
    private CommandBannerAdapter mAdapter_ads;
    private ViewPager.OnPageChangeListener mAdsPageListener;

    private RelativeLayout mRl_first , mRl_two , mRl_three , mRl_business_introduce;
    private TextView mTv_first_title , mTv_two_title , mTv_three_title;
    private TextView mTv_first_indicator , mTv_two_indicator , mTv_three_indicator;
    /**
     * Holds the three indicator TextViews in block order, so sortProductList can pick its
     * indicator by the same index it uses on getData.
     */
    private List<TextView> indicatorTv;
    private ViewPager mVp_first , mVp_two , mVp_three;


    /**
     * One dot per ad, rebuilt by showAdsView and read by the ads page listener to mark the current
     * one.
     */
    private List<Point_View> mViewList_point;

    public TextView getmTv_to_account() {
        return mTv_to_account;
    }

    public RelativeLayout getmRl_first() {
        return mRl_first;
    }

    public GoldInvestHeadView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_gold_invet_head;
    }

    @Override
    protected void onInitView() {
        mLl_login = (LinearLayout) findViewByIdNoClick(R.id.frag_gold_invest_login_view);
        findViewByIdOnClick(R.id.frag_gold_invest_login_tv);
        mFl_invest = (FrameLayout) findViewByIdNoClick(R.id.frag_gold_invest_fl);
        mTv_gram = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_gram_tv);
        mTv_account = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_account_tv);
        mTv_to_account = (TextView) findViewByIdOnClick(R.id.frag_gold_invest_to_account_tv);
        ViewUtils.setTtf(getContext(),mTv_gram);
        ViewUtils.setTtf(getContext(),mTv_account);

        mView_header = (AutoScrollVerticalView) findViewByIdNoClick(R.id.frag_gold_invest_records_view);
        mLl_records = findViewByIdNoClick(R.id.frag_gold_invest_records_ll);

        //首页二级banner
        mFl_ads = (FrameLayout) findViewByIdNoClick(R.id.fragment_home_header_ads_fl);
        mLayout_point = (LinearLayout) findViewByIdNoClick(R.id.fragment_home_header_ads_dotted_ll);
        mLayout_point.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 高度按宽度 67:18 的比例计算
        params.height = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)) * 18 / 67;
        // Worked example with integer division: on a 1080px screen with 40dp = 120px at density 3,
        // (1080 - 120) * 18 / 67 = 17280 / 67 = 257px.
        mFl_ads.setLayoutParams(params);
        // The ads frame starts hidden and is shown only once showAdsView gets a non-empty list.
        mFl_ads.setVisibility(View.GONE);
        mViewPager_ads = (ViewPager) findViewByIdNoClick(R.id.fragment_home_header_ads_vp);
        mViewPager_ads.setVisibility(View.VISIBLE);
        // The adapter is created once here and reused; showAdsView only swaps its list.
        mAdapter_ads = new CommandBannerAdapter(getActivity(), mViewPager_ads);
        mViewPager_ads.setAdapter(mAdapter_ads);

        //三种产品
        mRl_first = (RelativeLayout) findViewByIdNoClick(R.id.frag_gold_invest_first_ll);
        mTv_first_title = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_first_title_tv);
        mTv_first_indicator = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_first_indicator_tv);
        mVp_first = (ViewPager) findViewByIdNoClick(R.id.frag_gold_invest_first_vp);
        mRl_two = (RelativeLayout) findViewByIdNoClick(R.id.frag_gold_invest_two_ll);
        mTv_two_title = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_two_title_tv);
        mTv_two_indicator = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_two_indicator_tv);
        mVp_two = (ViewPager) findViewByIdNoClick(R.id.frag_gold_invest_two_vp);
        mRl_three = (RelativeLayout) findViewByIdNoClick(R.id.frag_gold_invest_three_ll);
        mTv_three_title = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_three_title_tv);
        mTv_three_indicator = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_three_indicator_tv);
        mVp_three = (ViewPager) findViewByIdNoClick(R.id.frag_gold_invest_three_vp);
        // Order matters: indexes 0, 1 and 2 must line up with the first, two and three blocks
        // passed to sortProductList.
        indicatorTv = new ArrayList<>();
        indicatorTv.add(mTv_first_indicator);
        indicatorTv.add(mTv_two_indicator);
        indicatorTv.add(mTv_three_indicator);

        //业务介绍。
        mRl_business_introduce = (RelativeLayout) findViewByIdNoClick(R.id.frag_gold_invest_business_introduce_view);

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(List<InvestProductBean> data, int position) {
        // super.setData stores the list that showProduct and sortProductList read back through
        // getData.
        super.setData(data, position);
        onFormatView();
        //分类产品
        showProduct();

    }

    /**
     * 此模块是否显示业务介绍
     */
    public void showBusinessTitle(boolean isShow){
        if(isShow){
            mRl_business_introduce.setVisibility(View.VISIBLE);
        }else{
            mRl_business_introduce.setVisibility(View.GONE);
        }
    }

    /**
     * 展示理财列表
     */
    public void showInvestList(List<InvestBean> investList) {
        if (ArrayUtils.listIsNull(investList)) {
            return;
        }
        // mView_header is assigned only in onInitView; an empty list has already returned above,
        // leaving the earlier records in place.
        if (mView_header != null) {
            mView_header.setTextList(investList, true);
        }
    }

    public void recordsStart() {
        if (mView_header != null) {
            mView_header.startAutoScroll();
        }
    }

    public void recordsStop() {
        if (mView_header != null) {
            mView_header.stopAutoScroll();
        }
    }


    //分类产品
    private void showProduct(){
        // A null or empty list hides all three blocks; otherwise each block decides on its own.
        if(ArrayUtils.listIsNull(getData())){
            mRl_first.setVisibility(View.GONE);
            mRl_two.setVisibility(View.GONE);
            mRl_three.setVisibility(View.GONE);
        }else{
            sortProductList(0,mRl_first , mTv_first_title , mVp_first);
            sortProductList(1,mRl_two , mTv_two_title , mVp_two);
            sortProductList(2,mRl_three , mTv_three_title , mVp_three);
        }
    }


    //展示单一分类列表
    private void sortProductList(final int sortIndex,RelativeLayout mRlytout , TextView mTitleTv , ViewPager mViewPager){
        // Indexes 0 to 2 map to the first three categories; a list of two leaves the third block
        // hidden, and entries past index 2 are never shown.
        if(getData().size() > sortIndex){
            final InvestProductBean firstInvestProduct=getData().get(sortIndex);
            if(ArrayUtils.listIsNull(firstInvestProduct.getProductList())){
                mRlytout.setVisibility(View.GONE);
            }else{
                mRlytout.setVisibility(View.VISIBLE);
                // Commas in the module title become spaces, so "Gold,Plan" shows as "Gold Plan".
                String str =firstInvestProduct.getModule().getModuleTitle();
                if(str.contains(",")){
                    str = str.replace("," , " ");
                }
                mTitleTv.setText(str);
                // A new adapter is made on every bind, and clearing listeners first stops
                // listeners from an earlier bind from updating the indicator with an old list
                // size.
                GoldInvestProductAdapter mAdapter_invest = new GoldInvestProductAdapter(getActivity());
                mViewPager.setAdapter(mAdapter_invest);
                mViewPager.clearOnPageChangeListeners();
                mAdapter_invest.setList(firstInvestProduct.getProductList());
                if(firstInvestProduct.getProductList().size() > 1){
                    // With three products the indicator starts as "1/3", with 1 passed as the last
                    // argument, the length of the leading "1".
                    pageIndexStr = "1/"+firstInvestProduct.getProductList().size();
                    TextViewUtils.setMoveStyle(indicatorTv.get(sortIndex), pageIndexStr, 0xFFF10800, 1);
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // Position is zero-based, so position 1 in a three-item list gives
                            // "2/3", and the range 0 to indexStr.length() spans the "2".
                            indexStr = "" + (position + 1);
                            pageIndexStr = indexStr + "/" + firstInvestProduct.getProductList().size();
                            TextViewUtils.setMoveStyle(indicatorTv.get(sortIndex), pageIndexStr, 0xFFF10800, 0, indexStr.length());
                        }
                        @Override
                        public void onPageSelected(int position) {
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                } else {
                    // A single product has no page counter, so the indicator is cleared.
                    indicatorTv.get(sortIndex).setText("");
                }
            }
        }else{
            mRlytout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_gold_invest_login_tv: {
                IntentManage.getInstance().toHomeLoginActivity();
            }
            break;
            case R.id.frag_gold_invest_to_account_tv: {
                // The bill center opens only when toHomeLoginActivity returns true; on false the
                // tap ends here.
                if (!IntentManage.getInstance().toHomeLoginActivity()) {
                    return;
                }
                IntentManage.getInstance().toLadingBillCenterActivity(36);
            }
            break;
        }
    }

    /**
     * 控制登录
     */
    public void showPersonalVisible() {
        // When isLoginNoToActivity is true, the holdings frame replaces the login prompt;
        // otherwise the prompt shows and the frame is hidden.
        if (IntentManage.getInstance().isLoginNoToActivity()) {
            mLl_login.setVisibility(View.GONE);
            mFl_invest.setVisibility(View.VISIBLE);
        } else {
            mLl_login.setVisibility(View.VISIBLE);
            mFl_invest.setVisibility(View.GONE);
        }
    }

    public void showPersonalInfo(BillCenterInfo bean) {
        setPersonalInfo(bean);

    }

    private void setPersonalInfo(BillCenterInfo bean) {
        if (visible) {
            // Bills go through keepNoDigits and rewards through keepTwoDigits from NumberUtils.
            mTv_gram.setText(NumberUtils.keepNoDigits(bean.getBills()));
            mTv_account.setText(NumberUtils.keepTwoDigits(bean.getRewards()));
        } else {
            // When hidden, both amounts show the same fixed six-asterisk text.
            mTv_gram.setText("******");
            mTv_account.setText("******");
        }

    }

    public void showAdsView(List<CommendAdsBean> beans) {
        // A null or empty list hides the whole ads frame and leaves the adapter's earlier list in
        // it.
        if (ArrayUtils.listIsNull(beans)) {
            mFl_ads.setVisibility(View.GONE);
            return;
        }
        mFl_ads.setVisibility(View.VISIBLE);
        // The adapter receives a separate list, so later changes to the caller's list do not
        // change what it holds.
        List<CommendAdsBean> ads = new ArrayList<>();
        ads.addAll(beans);
        if(beans.size()>1){
            // More than one ad passes true as the second setList argument, while a single ad
            // passes false below; adsStart and adsStop follow the same more-than-one rule.
            mAdapter_ads.setList(ads, true, true);

            mLayout_point.setVisibility(View.VISIBLE);

            mViewList_point = new ArrayList<>();
            // Old dots are removed before one dot per ad is added, with the first one set as
            // selected.
            mLayout_point.removeAllViews();
            for (int i = 0; i < beans.size(); i++) {
                if (mLayout_point != null) {
                    Point_View dottedView = new Point_View(getActivity());
                    if (i == 0) {
                        dottedView.setData(true, i);
                    } else {
                        dottedView.setData(false, i);
                    }
                    mViewList_point.add(dottedView);
                    mLayout_point.addView(dottedView.getConvertView());
                }
            }
            // The previous listener is removed first, so repeated calls do not leave several
            // listeners updating the dots.
            if (mAdsPageListener != null) {
                mViewPager_ads.removeOnPageChangeListener(mAdsPageListener);
            }
            mAdsPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int size = mViewList_point.size();
                    // The dot to light is the current item minus one: item 1 lights dot 0 and item
                    // 3 lights dot 2, while item 0 or an item past the last dot lights none.
                    int index = mViewPager_ads.getCurrentItem() - 1;
                    for (int i = 0; i < size; i++) {
                        if (index == i) {
                            mViewList_point.get(i).setData(true, i);
                        } else {
                            mViewList_point.get(i).setData(false, i);
                        }
                    }
                }
                @Override
                public void onPageSelected(int position) {
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            mViewPager_ads.addOnPageChangeListener(mAdsPageListener);
        }else{
            mAdapter_ads.setList(ads, false, true);
            // With one ad, the dot row is emptied and hidden.
            mLayout_point.removeAllViews();
            mLayout_point.setVisibility(View.GONE);
        }
    }

    public void adsStart() {
        // Does nothing unless the adapter list holds at least two ads, the case in which
        // showAdsView builds dots and a page listener.
        if (mAdapter_ads == null || ArrayUtils.listIsNull(mAdapter_ads.getList())
                || mAdapter_ads.getList().size() <= 1) {
            return;
        }
        mAdapter_ads.onResume();
    }

    public void adsStop() {
        if (mAdapter_ads == null) {
            return;
        }
        // Uses the same at-least-two rule as adsStart, so onPause is sent only where onResume
        // could have been.
        if (ArrayUtils.listIsNull(mAdapter_ads.getList()) || mAdapter_ads.getList().size() <= 1) {
            return;
        }
        mAdapter_ads.onPause();
    }

    //投资动态 visible
    public void investListVisible(InvestSettingBean bean) {
        // Only a tag of exactly 1 shows the records row; a null bean or any other value hides it.
        if(bean == null || bean.getInvestDynamicShowTag() != 1){
            mLl_records.setVisibility(View.GONE);
            return;
        }
        mLl_records.setVisibility(View.VISIBLE);

    }
}
