/*
 * Binds SKU beans to GoodsLabSelectView chips that show each weight and its selection state.
 * Selection is read from each bean's isSelected flag at bind time. setOnClick gives each chip a
 * tag listener whose body is empty, so a tap reported through it has no effect here.
 */
package com.jalnolix.jalnolix.adapters.mall;

import android.app.Activity;

import com.app.data.bean.api.mall.SkuListBean;
import com.app.framework.abs.AbsAdapter.pagerAdapter.AbsLAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagListener;

/**
 * 重量选择Adapter
 */
public class GoodsLabSelectAdapter extends AbsLAdapter<SkuListBean, GoodsLabSelectView, AbsListenerTag> {


    public GoodsLabSelectAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public GoodsLabSelectView getItemView() {
        return new GoodsLabSelectView(getActivity());
    }


    @Override
    protected void setViewData(GoodsLabSelectView itemView, SkuListBean itemData, int position) {
        itemView.setData(itemData, position);
    }

    @Override
    protected void setOnClick(GoodsLabSelectView itemView, SkuListBean itemData, int position) {
        itemView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag tag) {

            }
        });
    }

}
