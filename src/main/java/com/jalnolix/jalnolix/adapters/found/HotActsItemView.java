/*
 * Shows one activity: its title, a status text chosen by getIsStop, and its image in one of two
 * image views, the main one when the flag is 1 and the alternate one otherwise, so only one of
 * them is visible. Tapping the row opens the activity's link in a web screen, unless the id is
 * empty or the flag is 2, in which case a centred toast says the activity has ended.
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
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.toast.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 热门活动
 */

public class HotActsItemView extends AbsView<AbsListenerTag, ArticleContentBean> {
    private LinearLayout mLl_act;
    /**
     * mIv holds the image of a running activity, mIv_translate the image for any other state.
     */
    private SimpleDraweeView mIv, mIv_translate;//图片
    private TextView mTv_title, mTv_status;

    public HotActsItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mLl_act = (LinearLayout) findViewByIdOnClick(R.id.item_hot_acts_ll);
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_hot_acts_iv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_hot_acts_title_tv);
        mTv_status = (TextView) findViewByIdNoClick(R.id.item_hot_acts_status_tv);
        mIv_translate = (SimpleDraweeView) findViewByIdNoClick(R.id.item_hot_acts_translate_iv);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_hot_acts;
    }

    @Override
    public void setData(ArticleContentBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (null == data)
            return;
        mTv_title.setText(data.getTitle());
        // Caps the alternate image at mIv's current height; getHeight returns 0 until mIv has been
        // laid out.
        mIv_translate.setMaxHeight(mIv.getHeight());
        // Only 1 counts as running; 2 and any other value take the ended branch.
        if (data.getIsStop() == 1) {//1:进行中，2：已结束
            mTv_status.setText("进行中");
            mTv_status.setTextColor(0xfff10800);
            mIv_translate.setVisibility(View.GONE);
            mIv.setVisibility(View.VISIBLE);
        } else {
            mTv_status.setText("已结束");
            mTv_status.setTextColor(0xff333333);
            mIv_translate.setVisibility(View.VISIBLE);
            mIv.setVisibility(View.GONE);
        }
        // Both branches use the same width, the screen width minus dip2px(40); the image goes to
        // whichever view the branch above made visible.
        if (data.getIsStop() == 1) {
            ImageLoad.getImageLoad_All().setImageHeight(data.getImage(), mIv, ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40));
        } else {
            ImageLoad.getImageLoad_All().setImageHeight(data.getImage(), mIv_translate, ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40));
        }
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_hot_acts_ll:
                // A flag other than 1 or 2 passes this test, so such an item shows the ended text
                // but still opens its link when tapped.
                if (TextUtils.isEmpty(getData().getId()) || getData().getIsStop() == 2) {
                    ToastUtils.showCenter("活动已结束");
                    return;
                } else {
                    // Opens the page with the bound title and link; the id is only checked for
                    // emptiness.
                    IntentManage.getInstance().toWebBannerActivity(getData().getTitle(), getData().getLink());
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
