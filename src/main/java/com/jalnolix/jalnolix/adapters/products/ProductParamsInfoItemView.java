/*
 * Displays one name and content line of a product introduction, used as the row of
 * ProductIntroduceAdapter inside a parameter card. The two text views are found once in onInitView
 * and cleared on every setData through onFormatView before they are filled from the bean. A null
 * bean therefore leaves a blank row rather than stale text from an earlier entry.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.products.ProductIntroduceBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class ProductParamsInfoItemView extends AbsView<AbsListenerTag, ProductIntroduceBean> {
    private TextView mTv_name;
    private TextView mTv_content;

    public ProductParamsInfoItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_product_introduce_name_tv);
        mTv_content = (TextView) findViewByIdNoClick(R.id.item_product_introduce_content_tv);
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
        return R.layout.item_product_introduce;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(ProductIntroduceBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_name.setText(data.getName());
        mTv_content.setText(data.getContent());
    }
}
