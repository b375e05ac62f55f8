/*
 * Loads one image from its string into a SimpleDraweeView. setData skips null or empty strings.
 * Otherwise it asks ImageLoad to load the image against a width equal to the screen width less
 * 40dp.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;

public class SingleImageItemView extends AbsView<AbsListenerTag,String> {

    private SimpleDraweeView mIv;

    public SingleImageItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mIv = (SimpleDraweeView) findViewByIdNoClick(R.id.item_single_image_iv);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void onClick(View viewId) {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_single_image;
    }

    @Override
    public void setData(String data,int position) {
        super.setData(data,position);
        onFormatView();
        if (TextUtils.isEmpty(data)){
            return;
        }
        // The 40dp is converted with ScreenUtil.dip2px and taken off the screen width. For
        // example, a 1080px-wide screen at density 3 loses 120px, so 960px is passed as the width.
        ImageLoad.getImageLoad_All().setImageHeight(data,mIv, ScreenUtil.getScreenWidth(getContext())-ScreenUtil.dip2px(getContext(),40));
    }

    @Override
    protected void onClickView() {

    }
}
