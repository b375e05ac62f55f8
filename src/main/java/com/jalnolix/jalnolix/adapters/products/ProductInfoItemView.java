/*
 * Shows a name and content pair and gives one kind of entry its own styling. When the name equals
 * the product_info_statement string, the name is drawn small and gray and the content line is
 * hidden. Any other entry gets back the layout's own size and colors and shows its content.
 * onInitView captured those size and color values before any binding could change them.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.products.ProductInfoBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class ProductInfoItemView extends AbsView<AbsListenerTag, ProductInfoBean> {
    private TextView mTv_name;
    private TextView mTv_content;
    private float mNameTextSize;
    private ColorStateList mNameTextColors;

    public ProductInfoItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_product_info_name_tv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_product_info_content_tv);
        // Read here, before setData overwrites them. getTextSize returns pixels and getTextColors
        // keeps the color for every state.
        mNameTextSize = mTv_name.getTextSize();
        mNameTextColors = mTv_name.getTextColors();
    }

    @Override
    public void onFormatView() {
        mTv_name.setText("");
        mTv_content.setText("");
    }

    @Override
    public void onClick(View viewId) {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_product_info;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(ProductInfoBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_name.setText(data.getName());
        if (data.getName().equals(getContext().getResources().getString(R.string.product_info_statement))){
            // The one-argument setTextSize takes scaled pixels, so this sets 12sp whatever size
            // the layout declares.
            mTv_name.setTextSize(12);
            mTv_name.setTextColor(0xFF999999);
            mTv_content.setVisibility(View.GONE);
        }else {
            // Restoring in pixel units matches the value that getTextSize read. The one-argument
            // overload would treat that value as sp, so at density 3 a 42px size would grow to
            // 126px.
            mTv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameTextSize);
            mTv_name.setTextColor(mNameTextColors);
            mTv_content.setVisibility(View.VISIBLE);
            mTv_content.setText(data.getContent());
        }
    }
}
