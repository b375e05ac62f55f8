/*
 * Renders one goods entry in a list: setData fills the price, the name and a 100dp image from a
 * GoodsBean, and a tap on the row container is passed on through onTagDataClick with the bound
 * item, its position and AbsListenerTag.Default. Every bind clears the image first, so null data
 * leaves no earlier picture behind.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mall.GoodsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class GoodsListItemView extends AbsView<AbsListenerTag, GoodsBean> {

    public SimpleDraweeView imageView;
    private TextView mTv_title, mTv_price;

    public GoodsListItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_goods_list_ll);
        imageView = (SimpleDraweeView) findViewByIdNoClick(R.id.item_goods_list_iv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_goods_list_price_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_goods_list_title_tv);
        // Must run after imageView is assigned on the line above, because onFormatView
        // dereferences it.
        onFormatView();
    }

    @Override
    public void setData(GoodsBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        // The price is the RMB sign from StringUtils followed by getMinPrice formatted by
        // NumberUtils.keepTwoDigits.
        mTv_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getMinPrice()));
        mTv_title.setText(data.getName());
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), imageView, ScreenUtil.dip2px(getContext(), 100), ScreenUtil.dip2px(getContext(), 100));
    }

    public void onFormatView() {
        imageView.setImageDrawable(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_goods_list_ll:
                // mData and mPosition are the values from the last setData call, so the listener
                // gets the item this row currently shows.
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_goods_list_view;
    }

    @Override
    protected void onClickView() {

    }


}
