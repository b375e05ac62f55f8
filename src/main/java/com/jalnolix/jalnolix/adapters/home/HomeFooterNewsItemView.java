/*
 * Shows one news article as a row with a thumbnail, title, subtitle, source and read count, using
 * the item_home_footer_news layout. setData loads the image through ImageLoad at a fixed size and
 * fills the texts. A tap on the row opens the article in a web detail screen by its id, and does
 * nothing when the id is empty.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class HomeFooterNewsItemView extends AbsView<AbsListenerTag, ArticleContentBean> {

    private SimpleDraweeView mIv;
    private TextView mTv_num, mTv_title, mTv_content, mTv_from;

    public HomeFooterNewsItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_home_footer_news;
    }

    @Override
    protected void onInitView() {
        // The whole row is the click target; the image and texts inside are looked up without
        // handlers.
        findViewByIdOnClick(R.id.item_home_footer_news_ll);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_home_footer_news_iv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_home_footer_news_read_num_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_home_footer_news_title_tv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_home_footer_news_ins_tv);
        mTv_from = (TextView) findViewByIdNoClick(R.id.item_home_footer_news_from_tv);
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onFormatView() {
        // Only the read count is reset. Title, subtitle, source and image keep their old values
        // when a reused row is bound to a null article.
        mTv_num.setText("");
    }

    @Override
    public void setData(ArticleContentBean data, int position) {
        super.setData(data, position);
        onFormatView();

        if (null == data) {
            return;
        }
        // Width and height are 104 and 72 dp, each converted to pixels with ScreenUtil.dip2px for
        // the current context before the image loads.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImage()
                , mIv, ScreenUtil.dip2px(getContext(), 104f)
                , ScreenUtil.dip2px(getContext(), 72f));
        mTv_title.setText(data.getTitle());
        mTv_content.setText(data.getSubTitle());
        mTv_from.setText(data.getSource());

        // The hit count is concatenated with a fixed suffix, so a hits value of 120 shows as 120
        // followed by that suffix.
        mTv_num.setText(data.getHits() + "人已阅读");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_home_footer_news_ll) {
            // TextUtils.isEmpty is true for both null and empty ids, so either case skips
            // navigation.
            if (TextUtils.isEmpty(getData().getId())) {
                return;
            }
            IntentManage.getInstance().toFoundWebDetailActivity(getData().getId(), "新闻内容");
        }
    }
}
