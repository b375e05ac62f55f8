/*
 * Draws one parameter card: a title, an icon given as a drawable resource id, and a
 * NoScrollListView of ProductIntroduceBean entries shown as ProductParamsInfoItemView rows. Each
 * card view owns one ProductIntroduceAdapter, created and attached in onInitView. setData then
 * only swaps that adapter's list contents and never builds a new adapter for each bind.
 */
package com.jalnolix.jalnolix.adapters.products;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.data.bean.api.products.ProductInfoNewBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.listView.NoScrollListView;
import com.jalnolix.jalnolix.R;

import java.util.ArrayList;

public class ProductParamsItemView extends AbsView<AbsListenerTag, ProductInfoNewBean> {

    private TextView mTv_name;
    private ImageView mIv;
    private NoScrollListView mLv;
    private ProductIntroduceAdapter mAdapter;

    public ProductParamsItemView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_product_params_tv);
        mIv = (ImageView) findViewByIdNoClick(R.id.item_product_params_iv);
        mLv = (NoScrollListView) findViewByIdNoClick(R.id.item_product_params_lv);
        // One adapter per card view, reused across binds, so a recycled card keeps the same
        // adapter on its nested list.
        mAdapter = new ProductIntroduceAdapter(getActivity());
        mLv.setAdapter(mAdapter);
    }

    @Override
    public void onFormatView() {
        // Only the title is blanked here; setData itself replaces the icon and the nested list.
        mTv_name.setText("");
    }

    @Override
    public void onClick(View viewId) {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_product_params;
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(ProductInfoNewBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            return;
        }
        mTv_name.setText(data.getTitle());
        // getImgRes is passed as a resource id, so the icon comes from the app's own drawables.
        mIv.setImageResource(data.getImgRes());
        // With a null or empty entry list, the nested list is cleared.
        if (ArrayUtils.listIsNull(data.getProductIntroduceList())) {
            // Setting an empty list instead of skipping the call keeps a recycled card from
            // showing the previous card's entries.
            mAdapter.setList(new ArrayList<>());
            return;
        }
        mAdapter.setList(data.getProductIntroduceList());
    }
}
