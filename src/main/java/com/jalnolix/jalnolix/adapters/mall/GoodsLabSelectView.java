/*
 * Shows one SKU's gram weight as a selectable text chip. onInitView looks up the text view and
 * clears it. setData clears it again, writes the weight with three decimals plus the gram unit,
 * and mirrors the bean's isSelected flag in the view's selected state.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.mall.SkuListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class GoodsLabSelectView extends AbsView<AbsListenerTag, SkuListBean> {


    private TextView mTextView;

    public GoodsLabSelectView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTextView = findViewByIdNoClick(R.id.item_goods_lab_tv);
        onFormatView();
    }

    /**
     * Exposes the chip's text view so that callers can style or read it directly.
     */
    public TextView getTextView() {
        return mTextView;
    }

    @Override
    public void onFormatView() {
        mTextView.setText("");
    }

    @Override
    public void setData(SkuListBean mData, int position) {
        super.setData(mData, position);
        onFormatView();
        mTextView.setText(NumberUtils.keepThreeDigits(mData.getGram())+"克");
        // setSelected switches any selector drawables or color state lists on the view, so
        // selected and unselected chips differ through the layout's resources.
        mTextView.setSelected(mData.isSelected());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_goods_lab_view;
    }

    @Override
    protected void onClickView() {

    }

}
