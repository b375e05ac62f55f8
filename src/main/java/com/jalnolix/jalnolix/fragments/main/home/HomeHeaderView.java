/*
 * Builds the home page header: an image banner pager, a second pager of recommended ads with its
 * own row of dot indicators, and a scrolling headline strip. onInitView creates the banner pager
 * in code, finds the other views and sizes the ads frame from the screen width. The host then
 * supplies content through showBannerView, showAdsView and showHeadlineView rather than through
 * setData. It drives auto scrolling through the resume and pause methods. The ads dots and their
 * page listener are rebuilt on each showAdsView call, so earlier state is replaced, not merged.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.data.bean.api.home.HomeBannerBean;
import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.message.NoticeItemBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.Point_View;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.textView.AutoScrollTextView;
import com.app.framework.widget.viewPager.ViewPagerBar;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.banner.CommandBannerAdapter;
import com.jalnolix.jalnolix.adapters.banner.HomeBannerAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView extends AbsView<AbsListenerTag, HomeBean> {
    private ViewPager mViewPager_ads;
    private ViewPagerBar mViewPager;
    private LinearLayout mLayout_point;
    private FrameLayout mFl_banner_container;
    private HomeBannerAdapter mAdapter_banner;
    private CommandBannerAdapter mAdapter_ads;
    private AutoScrollTextView mTv_headline;
    private LinearLayout mLl_head_line;
    /**
     * Ads dot views in the same order as the ads list, recreated on each showAdsView call with two
     * or more ads; the page listener reads this field when it fires.
     */
    private List<Point_View> mViewList_point;
    private FrameLayout mFl_ads;
    private View list_split;
    private View view_split;
    /**
     * Null until the first showAdsView call with two or more ads.
     */
    private ViewPager.OnPageChangeListener mAds_page_listener;

    public HomeHeaderView(Activity context) {
        super(context);

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_home_header_view;
    }

    @Override
    protected void onInitView() {
        mFl_banner_container = (FrameLayout) findViewByIdOnClick(R.id.goods_detail_banner_container_fl);

        mViewPager = new ViewPagerBar(getActivity());
        // The height is derived from the screen width, halved between the px2dip and dip2px
        // conversions, with 40 subtracted from the result.
        mViewPager.setHeight(ScreenUtil.dip2px(getContext(), ScreenUtil.px2dip(getContext(), (ScreenUtil.getScreenWidth(getContext()))) * 0.5f) - 40);
        mAdapter_banner = new HomeBannerAdapter(getActivity(), mViewPager.getViewPager(), mViewPager.getLayout_point());
        mViewPager.setAdapter(mAdapter_banner);
        mFl_banner_container.addView(mViewPager.getConvertView(), 0);
        mViewPager_ads = (ViewPager) findViewByIdNoClick(R.id.fragment_home_header_ads_vp);
        mViewPager_ads.setVisibility(View.VISIBLE);
        mAdapter_ads = new CommandBannerAdapter(getActivity(), mViewPager_ads);
        mViewPager_ads.setAdapter(mAdapter_ads);
        mLayout_point = (LinearLayout) findViewByIdOnClick(R.id.fragment_home_header_ads_dotted_ll);
        mLayout_point.setVisibility(View.VISIBLE);
        mFl_ads = (FrameLayout) findViewByIdOnClick(R.id.fragment_home_header_ads_fl);
        LinearLayout.LayoutParams fl_ads_parames = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //根据屏幕宽度来计算高度
        fl_ads_parames.height = ((ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)) * 18 / 67);
        // With a 1080 px wide screen and dip2px(…, 40) returning 120, the height is (1080 - 120) *
        // 18 / 67 = 257 px after integer division.
        mFl_ads.setLayoutParams(fl_ads_parames);
        // The ads pager and dots are made visible above, but the frame holding them stays hidden
        // until showAdsView receives a non-empty list.
        mFl_ads.setVisibility(View.GONE);
        mTv_headline = (AutoScrollTextView) findViewByIdOnClick(R.id.fragment_found_headline_tv);
        mLl_head_line = (LinearLayout) findViewByIdOnClick(R.id.fragment_found_headline_ll);
        view_split = findViewByIdNoClick(R.id.home_header_headline_split);
        list_split = findViewByIdNoClick(R.id.home_header_product_list_split);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(HomeBean data, int position) {
        // onFormatView is empty, so a call to setData only stores the bean; visible content
        // changes only through the show methods.
        super.setData(data, position);
        onFormatView();
    }

    @Override
    public void onFormatView() {
    }

    //显示广告推荐
    public void showAdsView(List<CommendAdsBean> adsList) {
        // With no ads, both the ads frame and the split below it are hidden and the adapter keeps
        // its old list.
        if (ArrayUtils.listIsNull(adsList)) {
            mFl_ads.setVisibility(View.GONE);
            list_split.setVisibility(View.GONE);
            return;
        }
        mFl_ads.setVisibility(View.VISIBLE);
        list_split.setVisibility(View.VISIBLE);
        List<CommendAdsBean> mList = new ArrayList<>();
        // The adapter gets its own list, so later changes to the caller's list do not reach it.
        mList.addAll(adsList);
        mAdapter_ads.setList(mList, false, true);
        if (adsList.size() > 1) {
            mLayout_point.setVisibility(View.VISIBLE);
            mViewList_point = new ArrayList<>();
            // Old dots are removed first so repeated calls do not append a second row.
            mLayout_point.removeAllViews();
            for (int i = 0; i < adsList.size(); i++) {
                if (mLayout_point != null) {
                    Point_View ads_Point_View = new Point_View(getActivity());
                    if (i == 0) {
                        ads_Point_View.setData(true, i);
                    } else {
                        ads_Point_View.setData(false, i);
                    }
                    mViewList_point.add(ads_Point_View);
                    mLayout_point.addView(ads_Point_View.getConvertView());
                }
            }
            // The listener from an earlier call is replaced on every call with more than one ad,
            // and it reads the current mViewList_point.
            if (mAds_page_listener != null) {
                mViewPager_ads.removeOnPageChangeListener(mAds_page_listener);
            }
            mViewPager_ads.addOnPageChangeListener(mAds_page_listener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    int list_size = mViewList_point.size();
                    // The dot lit is the current item minus one: item 1 lights dot 0, while item 0
                    // and any item beyond the list size light none. The dots refresh on every
                    // scroll callback, not only when a page settles.
                    int current_position = mViewPager_ads.getCurrentItem() - 1;
                    for (int i = 0; i < list_size; i++) {
                        if (current_position == i) {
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
            });

        } else {
            // A single ad gets no dots, and the row is hidden.
            mLayout_point.removeAllViews();
            mLayout_point.setVisibility(View.GONE);
        }
    }


    //显示标题
    public void showHeadlineView(final List<NoticeItemBean> headList) {
        // An empty or null list leaves the previous headlines and click listener in place.
        if (!ArrayUtils.listIsNull(headList)) {
            if (mTv_headline != null) {
                // Titles keep headList's order, so the index passed to onItemClick maps straight
                // back to the notice that was tapped.
                ArrayList<String> title_list = new ArrayList<>();
                for (int i = 0; i < headList.size(); i++) {
                    title_list.add(headList.get(i).getTitle());
                }
                mTv_headline.setTextList(title_list, true);
                mTv_headline.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        IntentManage.getInstance().toNoticeDetailActivity((headList.get(index)).getId());
                    }
                });
            }
        }
    }

    public void headLineResume() {
        // Does nothing if called before onInitView has assigned the text view.
        if (mTv_headline == null) return;
        mTv_headline.startAutoScroll();
    }

    public void headLinePause() {
        if (mTv_headline == null) return;
        mTv_headline.stopAutoScroll();
    }


    //显示图片
    public void showBannerView(List<HomeBannerBean> bannerList) {
        // Unlike showAdsView, an empty list here neither hides the banner nor clears its previous
        // images.
        if (ArrayUtils.listIsNull(bannerList)) return;
        mViewPager.setListData(bannerList, true, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Of the views fetched with findViewByIdOnClick, only the headline row has a branch, so
        // taps on the other views do nothing.
        if (id == R.id.fragment_found_headline_ll) {
            IntentManage.getInstance().toNoticeCenterActivity();
        }
    }

    public void bannerResume() {
        if (mAdapter_banner != null) mAdapter_banner.onResume();
    }

    public void bannerPause() {
        if (mAdapter_banner != null) mAdapter_banner.onPause();
    }


}
