package com.jalnolix.jalnolix.adapters.store;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.store.StoreListBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

/**
 * 门店条目：门头图、名称、地址、营业时间与距离
 */
public class StoreItemView extends AbsView<AbsListenerTag, StoreListBean> {

    private SimpleDraweeView mIv;
    private TextView mTv_name, mTv_address, mTv_time, mTv_distance;

    public StoreItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_store;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_store_ll);
        mIv = findViewByIdNoClick(R.id.item_store_iv);
        mTv_name = findViewByIdNoClick(R.id.item_store_name_tv);
        mTv_address = findViewByIdNoClick(R.id.item_store_address_tv);
        mTv_time = findViewByIdNoClick(R.id.item_store_time_tv);
        mTv_distance = findViewByIdNoClick(R.id.item_store_distance_tv);
    }

    @Override
    public void onFormatView() {
        mTv_name.setText("");
        mTv_address.setText("");
        mTv_time.setText("");
        mTv_distance.setText("");
    }

    @Override
    public void setData(StoreListBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) return;
        mIv.setImageURI(data.getHeadImg());
        mTv_name.setText(data.getName());
        mTv_address.setText(data.getCity() + "-" + data.getArea() + "-" + data.getAddress());
        mTv_time.setText("Am " + data.getStartTime() + " - Pm " + data.getEndTime());
        // 距离以米为单位，满 1000 米按公里显示
        if (data.getDistance() < 1000) {
            mTv_distance.setText(data.getDistance() + "m");
        } else {
            mTv_distance.setText(NumberUtils.keepOneDigits(data.getDistance() / 1000.0) + "km");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_store_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }

    @Override
    protected void onClickView() {
    }
}
