/*
 * Shows one item of a horizontal news strip. The item is either a news card with a fixed-size
 * image and a title or a "more" cell, chosen by isMore. The first item also shows a leading
 * spacer. No view is registered for clicks and onClick is empty, so the item reacts to no taps
 * here.
 */
package com.jalnolix.jalnolix.adapters.found;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

/**
 * 横向新闻
 */
public class NewsHorizontalItemView extends AbsView<AbsListenerTag, ArticleContentBean> {
    /**
     * Card layout, shown for ordinary news items.
     */
    private LinearLayout mLl_content;// 内容
    /**
     * More layout, shown instead of the card when isMore is true.
     */
    private LinearLayout mLl_more;// 更多
    private View leftView;// 占位
    private View mView;//更多中间线

    private SimpleDraweeView mIv;
    private TextView mTv_title;

    public NewsHorizontalItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.item_news_horizontal_ll);
        mLl_more = (LinearLayout) findViewByIdNoClick(R.id.item_news_horizontal_more_ll);
        // mView holds the right_ll view and leftView the left_ll view.
        mView = findViewByIdNoClick(R.id.item_news_horizontal_right_ll);
        leftView = findViewByIdNoClick(R.id.item_news_horizontal_left_ll);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_news_horizontal_iv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_news_horizontal_title_tv);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_news_horizontal;
    }

    @Override
    public void setData(ArticleContentBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (null == data)
            return;
        // A more cell hides the card and shows the more layout with its line; the image and title
        // are left as they were.
        if (data.isMore()) {
            mLl_content.setVisibility(View.GONE);
            mLl_more.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
        } else {
            mLl_content.setVisibility(View.VISIBLE);
            mLl_more.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            // Fixed size from dip2px(144) and dip2px(100), independent of the screen width.
            ImageLoad.getImageLoad_All().setImageHeight(data.getImage(), mIv, ScreenUtil.dip2px(getContext(), 144), ScreenUtil.dip2px(getContext(), 100));
            mTv_title.setText(data.getTitle());
        }
        // Set on every bind so the spacer of a reused first item does not carry over to a later
        // item.
        if (data.isFirst()) {
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFormatView() {

    }



}
