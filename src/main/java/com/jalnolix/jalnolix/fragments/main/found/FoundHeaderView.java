/*
 * Builds the header of the discover page: a hot-activity banner image, a horizontal news strip and
 * a scrolling headline text, all bound from one FoundBean in setData. onInitView looks up the
 * views once. setData keeps the bean through the base class, so onClick can read it back with
 * getData when the banner is tapped. The host calls headLineResume and headLinePause to start and
 * stop the headline scroll. Taps on the banner, the hot-activities row and the headline row open
 * other screens through IntentManage.
 */
package com.jalnolix.jalnolix.fragments.main.found;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.app.data.bean.api.found.FoundBean;
import com.app.data.bean.api.message.NoticeItemBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.widget.horizontalListView.HorizontalListView;
import com.app.framework.widget.textView.AutoScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.found.NewsHorizontalAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

/**
 * 发现页头部视图
 */
public class FoundHeaderView extends AbsView<AbsListenerTag, FoundBean> {

    private SimpleDraweeView mIv;
    private AutoScrollTextView mTv_headline;// 头条滚动

    // 新闻
    private NewsHorizontalAdapter mFirstAdapter;
    private HorizontalListView mFirstListView;


    public FoundHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_found_header_view;
    }

    @Override
    protected void onInitView() {
        // The ids fetched here with findViewByIdOnClick include the three that onClick switches
        // on; the news list uses findViewByIdNoClick because its taps go through the item listener
        // set in showNewsView.
        mIv = (SimpleDraweeView) findViewByIdOnClick(R.id.fragment_found_header_hot_iv);
        findViewByIdOnClick(R.id.fragment_found_header_hot_ll);
        findViewByIdOnClick(R.id.fragment_found_headline_ll);
        mTv_headline = (AutoScrollTextView) findViewByIdOnClick(R.id.fragment_found_headline_tv);

        mFirstListView = (HorizontalListView) findViewByIdNoClick(R.id.fragment_found_news_lv);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(FoundBean bean, int position) {
        // Calling super first stores the bean that onClick later reads through getData; a null
        // bean then returns before any view is touched, so the banner and news strip keep whatever
        // they showed last.
        super.setData(bean, position);
        onFormatView();
        if (bean == null) {
            return;
        }
        // 展示头部banner
        showBannerView(bean.getHotActivity());
        // 新闻
        showNewsView(bean.getNews());

    }

    // 新闻
    private void showNewsView(final List<ArticleContentBean> newsList) {
        // A null or empty list returns early, leaving any earlier adapter and items in place.
        if (ArrayUtils.listIsNull(newsList)) {
            return;
        }
        // A fresh adapter is made on every call that has news, replacing the one from any earlier
        // setData.
        mFirstAdapter = new NewsHorizontalAdapter(getActivity());
        mFirstListView.setAdapter(mFirstAdapter);
        mFirstAdapter.setList(newsList);
        mFirstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the same list handed to the adapter; an item flagged isMore
                // opens the full news screen instead of a detail page, and any other item opens
                // the web detail for its id.
                ArticleContentBean bean = newsList.get(i);
                if (bean.isMore()) {
                    IntentManage.getInstance().toFoundNewsActivity();
                    return;
                }
                IntentManage.getInstance().toFoundWebDetailActivity(bean.getId(), "新闻内容");
            }
        });
    }

    private void showHeadlineView(List<NoticeItemBean> list) {
    }

    /**
     * 展示banner
     */
    private void showBannerView(ArticleContentBean bean) {
        if (bean == null) {
            return;
        }

        // The image is sized against the screen width minus 40dp; for example a 1080px screen at
        // density 3 gives 1080 - 120 = 960px.
        ImageLoad.getImageLoad_All().setImageHeight(bean.getImage(), mIv,
                ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40));
    }

    public void headLineResume() {
        // mTv_headline is assigned only in onInitView, so a call before that does nothing;
        // headLinePause uses the same guard.
        if (mTv_headline == null) {
            return;
        }
        mTv_headline.startAutoScroll();
    }

    public void headLinePause() {
        if (mTv_headline == null) {
            return;
        }
        mTv_headline.stopAutoScroll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_found_header_hot_iv: {
                //点击的是头部banner
                if(getData()!=null && getData().getHotActivity()!=null && !TextUtils.isEmpty(getData().getHotActivity().getId())){
                    IntentManage.getInstance().toWebBannerActivity(getData().getHotActivity().getTitle(), getData().getHotActivity().getLink());
                }
            }
            break;
            case R.id.fragment_found_header_hot_ll:{
                //全部热门
                IntentManage.getInstance().toHotActsActivity();
            }
            break;
            case R.id.fragment_found_headline_ll:{
                IntentManage.getInstance().toNoticeCenterActivity();
            }
            break;
        }
    }
}
