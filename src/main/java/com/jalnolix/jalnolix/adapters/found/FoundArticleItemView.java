/*
 * Shows one article: the cover image is loaded at a width derived from the screen, up to three
 * labels are shown with a "#" prefix, and tapping the row opens the article detail screen for the
 * article's id. The second label is shown only when the measured widths of the first two label
 * texts plus a fixed reserve fit within the screen width. The third label is tried only when the
 * second is shown, and it passes a similar test with a larger reserve, so a long early label can
 * hide the later ones.
 */
package com.jalnolix.jalnolix.adapters.found;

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

/**
 * 文章
 */
public class FoundArticleItemView extends AbsView<AbsListenerTag, ArticleContentBean> {

    private SimpleDraweeView mIv;
    private TextView mTv_label_one, mTv_label_two, mTv_label_three;

    public FoundArticleItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        // Only the row container is registered for clicks; the image and labels are looked up
        // without click handling.
        findViewByIdOnClick(R.id.item_article_ll);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_article_iv);
        mTv_label_one = (TextView) findViewByIdNoClick(R.id.item_article_label_one_tv);
        mTv_label_two = (TextView) findViewByIdNoClick(R.id.item_article_label_two_tv);
        mTv_label_three = (TextView) findViewByIdNoClick(R.id.item_article_label_three_tv);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_article;
    }

    @Override
    public void setData(ArticleContentBean data, int position) {
        super.setData(data, position);
        // Runs before the null check so a reused view is reset even when no data arrives; here it
        // does nothing.
        onFormatView();
        if (null == data)
            return;
        // The target width is the screen width minus dip2px(38); how the height follows from it is
        // left to ImageLoad.
        ImageLoad.getImageLoad_All().setImageHeight(data.getImage(), mIv, ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 38));
        if (!TextUtils.isEmpty(data.getLabel1())) {
            mTv_label_one.setText("#" + data.getLabel1());
            mTv_label_one.setVisibility(View.VISIBLE);
        } else {
            mTv_label_one.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getLabel2())) {
            mTv_label_two.setText("#" + data.getLabel2());
            // Example: on a 1080 px screen, with dip2px(166) at 498 and label texts measuring 200
            // and 300 px, the sum is 998, which does not exceed 1080, so the second label shows; a
            // 400 px second label gives 1098 and hides it.
            if (ScreenUtil.dip2px(getContext(), 166) + mTv_label_one.getPaint().measureText(mTv_label_one.getText().toString()) + mTv_label_two.getPaint().measureText(mTv_label_two.getText().toString()) > ScreenUtil.getScreenWidth(getContext())) {
                mTv_label_two.setVisibility(View.GONE);
            } else {
                mTv_label_two.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getLabel3())) {
                    mTv_label_three.setText("#" + data.getLabel3());
                    // Same test with a reserve of dip2px(190) and the measured widths of all three
                    // label texts.
                    if (ScreenUtil.dip2px(getContext(), 190) + mTv_label_one.getPaint().measureText(mTv_label_one.getText().toString()) + mTv_label_two.getPaint().measureText(mTv_label_two.getText().toString()) + mTv_label_three.getPaint().measureText(mTv_label_three.getText().toString()) > ScreenUtil.getScreenWidth(getContext())) {
                        mTv_label_three.setVisibility(View.GONE);
                    } else {
                        mTv_label_three.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Needed because the view may be reused for another article that did have a
                    // third label.
                    mTv_label_three.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a second label the third is never shown, even when the data has one.
            mTv_label_two.setVisibility(View.GONE);
            mTv_label_three.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_article_ll://打开文章内容详情
                // An article with an empty id does nothing when tapped.
                if (TextUtils.isEmpty(getData().getId())) {
                    return;
                } else {
                    IntentManage.getInstance().toFoundWebDetailActivity(getData().getId(), "文章详情");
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
