/*
 * Displays one banner image from a URL string, fitted through ImageLoad.fitImageHeight with 280dp
 * and 150dp converted to pixels by ScreenUtil.dip2px. Each bind first clears the previous
 * drawable, and a null or empty URL stops there, leaving the page blank. Both click methods are
 * empty, so the page reacts to no taps.
 */
package com.jalnolix.jalnolix.adapters.mall.goodsDetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

public class GoodsBannerItemView extends AbsView<AbsListenerTag, String> {

    public SimpleDraweeView imageView;

    public GoodsBannerItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        imageView = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_detail_iv);
        // Needs imageView assigned on the line above, since onFormatView dereferences it.
        onFormatView();
    }

    @Override
    public void setData(String data, int position) {
        super.setData(data, position);
        onFormatView();
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(data)){
            return;
        }
        ImageLoad.getImageLoad_All().fitImageHeight(data,imageView,ScreenUtil.dip2px(getContext(),280),ScreenUtil.dip2px(getContext(),150));
    }

    public void onFormatView() {
        imageView.setImageDrawable(null);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_goods_detail_view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onClickView() {

    }

}
