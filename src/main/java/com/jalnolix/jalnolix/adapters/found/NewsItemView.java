/*
 * Shows one news row: a fixed-size image, the title, the subtitle, a source line prefixed with
 * "来源：", and a day string from the add time. Tapping the row opens the news detail screen for the
 * item's id.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.DateDecision;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 新闻
 */
public class NewsItemView extends AbsView<AbsListenerTag, ArticleContentBean> {
    /**
     * Used only as the clickable row container.
     */
    private LinearLayout mLl_head;
    private SimpleDraweeView mIv;
    private TextView mTv_title, mTv_content, mTv_from, mTv_time;

    public NewsItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_news_title_tv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_news_content_tv);
        mTv_from = (TextView) findViewByIdNoClick(R.id.item_news_from_tv);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_news_iv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_news_time_tv);
        mLl_head = (LinearLayout) findViewByIdOnClick(R.id.item_news_ll);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_news;
    }

    @Override
    public void setData(ArticleContentBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (null == data)
            return;
        // Fixed size from dip2px(130) and dip2px(90), independent of the screen width.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImage(), mIv, ScreenUtil.dip2px(getContext(), 130), ScreenUtil.dip2px(getContext(), 90));
        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getSubTitle());
        // Java string concatenation turns a null source into the text "null" after the prefix.
        mTv_from.setText("来源：" + data.getSource());
        mTv_time.setText(DateDecision.getDay(data.getAddTimeString()));
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_news_ll://打开新闻内容详情
                // An item with an empty id does nothing when tapped.
                if (TextUtils.isEmpty(getData().getId())) {
                    return;
                } else {
                    // Uses the same detail screen as articles, titled "新闻内容" here.
                    IntentManage.getInstance().toFoundWebDetailActivity(getData().getId(), "新闻内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFormatView() {
    }

}
