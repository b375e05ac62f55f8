/*
 * Builds the quotation list header: an H5 chart WebView and an ad banner frame, both sized from
 * screen width, plus buy and sell buttons and a news title row. Buy and sell taps are reported to
 * the host as tags One and Two, and a news-row tap opens the news screen directly. The ad frame
 * and news row start hidden and are shown only when the host passes data through showAdsView and
 * showNewsTitle. Banner auto-play is started and stopped by the host's resume and pause, and only
 * when more than one ad is loaded. SSL errors cancel the chart load, and main-frame load errors
 * replace the page with a blank one.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.Point_View;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.banner.CommandBannerAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

public class MarketQuotationsHeadView extends AbsView<AbsListenerTag, HomeBean> {
    private WebView webView;
    private TextView mTv_buy;
    private FrameLayout mFl_ads;
    private LinearLayout mLl_news;
    private ViewPager mViewPager_ads;
    private CommandBannerAdapter mAdapter_ads;
    private LinearLayout mLayout_point;
    /**
     * Holds one dot per ad, and index j matches the dot added at loop position j.
     */
    private List<Point_View> mViewList_point;
    /**
     * Kept so the previous listener can be removed when ads are reloaded.
     */
    private ViewPager.OnPageChangeListener mPageListener_ads;

    public MarketQuotationsHeadView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        // The ids handled in onClick are all looked up with findViewByIdOnClick; the chart and
        // pager use the NoClick variant.
        webView = (WebView) findViewByIdNoClick(R.id.fragment_market_quotations_head_wv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width minus the subtracted amount, scaled to 350/375. Multiplying before dividing keeps
        // integer precision. For example, with width 1080 and 40dp at density 1: 1040 * 350
        // / 375 = 970.
        layoutParams.height = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)) * 350 / 375;
        webView.setLayoutParams(layoutParams);
        ViewUtils.setWebViewSettings(webView, true);
        mTv_buy = (TextView) findViewByIdOnClick(R.id.fragment_market_quotations_head_buy_tv);
        TextView mTv_sell = (TextView) findViewByIdOnClick(R.id.fragment_market_quotations_head_sold_tv);
        mViewPager_ads = (ViewPager) findViewByIdNoClick(R.id.fragment_home_header_ads_vp);
        mViewPager_ads.setVisibility(View.VISIBLE);
        mAdapter_ads = new CommandBannerAdapter(getActivity(), mViewPager_ads);
        mViewPager_ads.setAdapter(mAdapter_ads);
        mLayout_point = (LinearLayout) findViewByIdOnClick(R.id.fragment_home_header_ads_dotted_ll);
        mLayout_point.setVisibility(View.VISIBLE);
        mFl_ads = (FrameLayout) findViewByIdOnClick(R.id.fragment_home_header_ads_fl);
        LinearLayout.LayoutParams fl_ads_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Same width basis as the chart, scaled to 18/67. For example, with width 1080 and 40dp at
        // density 1: 1040 * 18 / 67 = 18720 / 67 = 279.
        fl_ads_params.height = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)) * 18 / 67;
        mFl_ads.setLayoutParams(fl_ads_params);
        // The frame stays hidden until showAdsView receives a non-empty list.
        mFl_ads.setVisibility(View.GONE);
        mLl_news = (LinearLayout) findViewByIdOnClick(R.id.fragment_home_footer_news_ll);
        mLl_news.setVisibility(View.GONE);
    }

    /**
     * Exposed so the fragment can measure the button's screen position for the guide popup.
     */
    public TextView getmTv_buy() {
        return mTv_buy;
    }

    public LinearLayout getmLl_news() {
        return mLl_news;
    }

    /**
     * onFormatView is empty, so this only stores the data through the base class.
     */
    @Override
    public void setData(HomeBean homeBean, int i) {
        super.setData(homeBean, i);
        onFormatView();
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_market_quotations_head;
    }

    @Override
    protected void onClickView() {
        // The client is installed in the click-setup hook, so it is in place before the fragment
        // calls showGoldPrice.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // 证书出错时取消加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 主框架加载失败时显示空白页
                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_home_footer_news_ll:
                IntentManage.getInstance().toFoundNewsActivity();
                break;
            case R.id.fragment_market_quotations_head_buy_tv:
                onTagClick(AbsListenerTag.One);
                break;
            case R.id.fragment_market_quotations_head_sold_tv:
                onTagClick(AbsListenerTag.Two);
                break;
        }
    }

    public void showNewsTitle(boolean show) {
        if (!show)
            mLl_news.setVisibility(View.GONE);
        else mLl_news.setVisibility(View.VISIBLE);
    }

    public void showGoldPrice(String url) {
        webView.loadUrl(url);
    }

    public void showAdsView(List<CommendAdsBean> list) {
        int adsSize;
        // An empty or null list hides the frame and returns early, leaving the adapter's previous
        // list untouched, so adsStart and adsStop still see the old ads.
        if (ArrayUtils.listIsNull(list)) {
            mFl_ads.setVisibility(View.GONE);
            return;
        } else mFl_ads.setVisibility(View.VISIBLE);
        // Copies the input into a new list so the adapter does not share the caller's list.
        List<CommendAdsBean> adsList = new ArrayList<>();
        adsList.addAll(list);
        adsSize = adsList.size();
        // The dot indicator is built only for two or more ads; a single ad gets no dots.
        if (adsSize > 1) {
            mAdapter_ads.setList(adsList, true, true);
            mLayout_point.setVisibility(View.VISIBLE);
            mViewList_point = new ArrayList<>();
            mLayout_point.removeAllViews();
            // The first dot starts selected, and the rest are cleared.
            for (int i = 0; i < list.size(); i++) {
                // 有多少个物体，就有多少个点
                if (mLayout_point != null) {
                    Point_View point_view = new Point_View(getActivity());
                    if (i == 0) {
                        point_view.setData(true, i);
                    } else {
                        point_view.setData(false, i);
                    }
                    mViewList_point.add(point_view);
                    // 将点添加到点的容器中
                    mLayout_point.addView(point_view.getConvertView());
                }
            }
            // Removing the old listener keeps repeated loads from stacking listeners on the pager.
            if (mPageListener_ads != null) {
                mViewPager_ads.removeOnPageChangeListener(mPageListener_ads);
            }
            mPageListener_ads = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    int size = mViewList_point.size();
                    // The dot index is the pager's current item minus one. With three ads, item 1
                    // lights dot 0 and item 3 lights dot 2; item 0 or item 4 matches no dot, so
                    // all dots are cleared.
                    int num = mViewPager_ads.getCurrentItem() - 1;
                    // 设置点的背景色，添加效果
                    for (int j = 0; j < size; j++) {
                        if (num == j) {
                            // 设置选中的样式
                            mViewList_point.get(j)
                                    .setData(true, j);
                        } else { // 没有选中的样式
                            mViewList_point.get(j)
                                    .setData(false, j);
                        }
                    }
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            mViewPager_ads.addOnPageChangeListener(mPageListener_ads);
        } else {
            // With a single ad, the dot row is emptied and hidden.
            mAdapter_ads.setList(adsList, false, true);
            mLayout_point.removeAllViews();
            mLayout_point.setVisibility(View.GONE);
        }
    }

    public void adsStart() {
        // Auto-play resumes only when the adapter holds more than one ad, which matches the case
        // where the dots are shown.
        if (mAdapter_ads != null && !ArrayUtils.listIsNull(mAdapter_ads.getList())
                && mAdapter_ads.getList().size() > 1)
            mAdapter_ads.onResume();
    }

    public void adsStop() {
        // Uses the same guard as adsStart, so pause is called only when resume could have been.
        if (mAdapter_ads != null && !ArrayUtils.listIsNull(mAdapter_ads.getList())
                && mAdapter_ads.getList().size() > 1)
            mAdapter_ads.onPause();
    }
}
