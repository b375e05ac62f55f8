/*
 * Binds one goods detail image URL to a SimpleDraweeView. Each bind clears the old drawable, and
 * null or empty strings stop there. Otherwise ImageLoad.setImageHeight gets the screen width less
 * 40dp as its size argument, and no taps are handled.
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

public class GoodsDetailItemView extends AbsView<AbsListenerTag, String> {

    public SimpleDraweeView imageView;

    public GoodsDetailItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        imageView = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_detail_iv);
        // Needs imageView assigned above, since onFormatView dereferences it.
        onFormatView();
    }

    @Override
    public void setData(String data, int position) {
        super.setData(data, position);
        onFormatView();
        if (TextUtils.isEmpty(data)){
            return;
        }
        // For example, on a 1080px-wide screen where dip2px turns 40dp into 120px, the value
        // passed is 960px.
        ImageLoad.getImageLoad_All().setImageHeight(data,imageView,ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dip2px(getContext(),40));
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
