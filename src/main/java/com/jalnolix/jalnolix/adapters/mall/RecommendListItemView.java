/*
 * Renders one recommended goods entry with image, name, minimum price and minimum market price.
 * Both prices get the RMB sign and NumberUtils.keepTwoDigits. Unlike the goods list row, a tap on
 * the row container does not go through the tag listener. It opens the goods detail screen
 * directly through IntentManage, using the bound bean's id. setData clears the image before
 * binding and returns early on null data, and the text fields keep whatever they last showed.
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
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class RecommendListItemView extends AbsView<AbsListenerTag, GoodsBean> {

    public SimpleDraweeView imageView;
    private TextView mTv_title, mTv_price, mTv_market_price;

    public RecommendListItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_recommend_list_ll);
        imageView = (SimpleDraweeView) findViewByIdNoClick(R.id.item_recommend_list_iv);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_recommend_list_price_tv);
        mTv_market_price = (TextView) findViewByIdNoClick(R.id.item_recommend_list_market_price_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_recommend_list_title_tv);
        // Only valid after imageView is assigned above; called earlier it would hit a null field.
        onFormatView();
    }

    @Override
    public void setData(GoodsBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getMinPrice()));
        mTv_title.setText(data.getName());
        // The market price uses getMinMarketPrice with the same RMB prefix and two-digit
        // formatting as the sale price. It is then passed to TextViewUtils.setZhongHuaXianQingXi
        // on every bind.
        mTv_market_price.setText(StringUtils.getRMB() + NumberUtils.keepTwoDigits(data.getMinMarketPrice()));
        TextViewUtils.setZhongHuaXianQingXi(mTv_market_price);
        ImageLoad.getImageLoad_All().setImageHeight(data.getImgUrl(), imageView, ScreenUtil.dip2px(getContext(), 100), ScreenUtil.dip2px(getContext(), 100));
    }

    public void onFormatView() {
        imageView.setImageDrawable(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_recommend_list_ll:
                // The goods id of the last bound bean goes with the literal "GoodDetail" as the
                // second argument.
                IntentManage.getInstance().toGoodsDetailActivity(mData.getId(), "GoodDetail");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_recommend_list_view;
    }

    @Override
    protected void onClickView() {

    }


}
