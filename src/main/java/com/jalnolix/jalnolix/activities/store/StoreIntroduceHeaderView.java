/*
 * Builds the header for the store detail list: it shows the store's picture, name, address and
 * opening hours, and handles taps on its phone and location views. The owning activity creates it
 * once. It passes a StoreDetailBean through setData each time a detail loads. Clicks read the data
 * stored by that call.
 */
package com.jalnolix.jalnolix.activities.store;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.store.StoreDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class StoreIntroduceHeaderView extends AbsView<AbsListenerTag, StoreDetailBean> {
    
    private TextView mTv_title;
    private TextView mTv_address;
    private SimpleDraweeView mIv;
    private TextView mTv_time;
    
    public StoreIntroduceHeaderView (Activity activity) {
        super(activity);
    }
    
    @Override
    protected void onInitView () {
        mTv_title = (TextView) findViewByIdOnClick(R.id.activity_store_introduce_name_tv);
        mTv_address = (TextView) findViewByIdOnClick(R.id.activity_store_introduce_address_tv);
        // The phone icon and location text are not kept in fields. Their taps are told apart by id
        // in onClick.
        findViewByIdOnClick(R.id.activity_store_introduce_phone_iv);
        mIv = (SimpleDraweeView) findViewByIdOnClick(R.id.activity_store_introduce_iv);
        mTv_time = (TextView) findViewByIdOnClick(R.id.activity_store_introduce_time_tv);
        findViewByIdOnClick(R.id.activity_store_introduce_location_tv);
    }
    
    @Override
    public void setData (StoreDetailBean data, int position) {
        // Stores the data first, so that later clicks can read it through getData.
        super.setData(data, position);
        onFormatView();
        // A null detail leaves the views as they were.
        if (data == null) return;
        // The image is sized to the screen width less 40dp. On a 1080px screen at density 3, that
        // is 1080 − 120 = 960px.
        ImageLoad.getImageLoad_All().setImageHeight(data.getHeadImg(), mIv, ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40));
        mTv_title.setText(data.getName());
        // Joins the parts with dashes, for example "CityA-AreaB-No. 5 Road".
        mTv_address.setText(data.getCity() + "-" + data.getArea() + "-" + data.getAddress());
        // Start and end times are shown as "Am <start> - Pm <end>", with no further formatting of
        // the values.
        mTv_time.setText("Am " + data.getStartTime() + " - Pm " + data.getEndTime());
    }
    
    @Override
    protected int getConvertViewId () {
        return R.layout.header_store_introduce;
    }
    
    @Override
    protected void onClickView () {
    
    }
    
    @Override
    public void onFormatView () {
    
    }
    
    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.activity_store_introduce_phone_iv:
                if (getData() == null) return;
                // Dials the store's contact number. Taps before any data is set are ignored.
                ViewUtils.doCallPhone(getData().getContactMobile());
                break;
            case R.id.activity_store_introduce_location_tv:
                // The coordinates come from the list item attached by StoreIntroduceActivity, not
                // from the detail itself. If nothing was attached, the tap does nothing.
                if (getData() == null || getData().getStoreListBean() == null) return;
                IntentManage.getInstance().toStoreMapActivity(getData().getStoreListBean().getLatitude(), getData().getStoreListBean().getLongitude());
                break;
        }
    }
}
