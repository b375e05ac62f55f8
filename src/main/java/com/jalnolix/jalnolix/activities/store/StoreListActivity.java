/*
 * Lists stores near the user's current location. On creation and on each refresh, reLocation
 * checks the location permission and whether GPS is on. If both pass, it registers a listener with
 * LocationUtils. Otherwise it marks the location as not received. Either way updateLocation
 * redraws the city label under the app bar and requests the store list using the coordinates held
 * by LocationDefault_Tag. The app bar's scroll offset decides whether the title bar shows the
 * store title and city. Tapping a store opens its detail screen.
 */
package com.jalnolix.jalnolix.activities.store;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.store.StoreListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.location_library.LocationDefault_Tag;
import com.jalnolix.location_library.LocationUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.store.StoreAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreListActivity extends BaseActivity {
    private RecyclerView mLv;
    private AppBarLayout mABL;
    private StoreAdapter storeAdapter;
    private EmptyView emptyView;
    private TextView mTv_title_city, mTv_below_city;
    /**
     * Negative pixel threshold for the app bar offset, below which the collapsed title is shown.
     */
    private int      changeHeight;
    /**
     * Coordinates copied from LocationDefault_Tag just before each list request.
     */
    private double     latitude;
    private double     longitude;
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }
    
    @Override
    protected void onDestroy () {
        // Removes the location listener so that a late fix does not call back into this destroyed
        // activity.
        LocationUtils.getInstance(getContext()).setLocationListener(null);
        super.onDestroy();
    }
    
    @Override
    public void onInitIntent () {
        super.onInitIntent();
    }
    
    @Override
    public void onInitView () {
        super.onInitView();
        addTitleBar("");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = (RecyclerView) findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mABL = (AppBarLayout) findViewById(R.id.activity_store_list_al);
        storeAdapter = new StoreAdapter(getActivity());
        mLv.setAdapter(storeAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
        mTv_title_city = getTitleBar().getRightTextView();
        mTv_title_city.setTextColor(0xff666666);
        mTv_title_city.setTextSize(12);
        mTv_below_city = (TextView) findViewById(R.id.activity_store_list_city_tv);
        // AppBarLayout offsets are 0 when fully expanded and grow negative as it collapses. This
        // is the offset after 36dp of scroll.
        changeHeight = -ScreenUtil.dip2px(getContext(), 36);
    }
    
    @Override
    public void onInitData () {
        super.onInitData();
        reLocation();
    }
    
    @Override
    protected void onResume () {
        super.onResume();
    }
    
    @Override
    public void onSetViewData () {
        super.onSetViewData();
    }
    
    @Override
    public void onInitClick () {
        super.onInitClick();
        mABL.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged (AppBarLayout appBarLayout, int verticalOffset) {
                // With a 36dp threshold, an offset of −20dp keeps the title empty, while −50dp
                // shows the store title. The city appears only if a location was received.
                if (verticalOffset > changeHeight) {
                    getTitleBar().setTitle("");
                    mTv_title_city.setVisibility(View.GONE);
                } else {
                    if (LocationDefault_Tag.getInstance().isReceiveLocation()) {
                        mTv_title_city.setText(LocationDefault_Tag.getCityName());
                        mTv_title_city.setVisibility(View.VISIBLE);
                    } else {
                        mTv_title_city.setVisibility(View.GONE);
                    }
                    getTitleBar().setTitle("门店");
                }
            }
        });
        storeAdapter.setListener(new AbsTagDataListener<StoreListBean, AbsListenerTag>() {
            @Override
            public void onClick (StoreListBean object, int position, AbsListenerTag tag) {
                IntentManage.getInstance().toStoreIntroduceActivity(object);
            }
        });
    }
    
    @Override
    public void onClick (View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_store_list_city_tv:
                // When the label shows the cannot-locate text, a tap shows a toast instead of
                // retrying location.
                if (!TextUtils.isEmpty(mTv_below_city.getText().toString()) && mTv_below_city.getText().toString().contains("无法获取您的位置")) {
                    ToastUtils.showStoreToast();
                } else {
                    reLocation();
                }
                break;
        }
    }
    
    private void reLocation () {
        // Without coarse-location permission the store list is still requested, using whatever
        // coordinates LocationDefault_Tag currently holds.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showToast("请开启定位权限");
            LocationDefault_Tag.getInstance().setReceiveLocation(false);
            updateLocation();
            return;
        }
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. If it is off, the same no-location path runs.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            LocationDefault_Tag.getInstance().setReceiveLocation(false);
            updateLocation();
            return;
        }
        locationPermission();
    }
    
    private void locationPermission () {
        // The list is requested only when this listener reports a location, through
        // updateLocation.
        LocationUtils.getInstance(getContext()).setLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onReceiveLocation (LocationDefault_Tag location) {
                updateLocation();
            }
        });
    }
    
    private void updateLocation () {
        // Guards a location callback that arrives before onInitView has found the label.
        if (mTv_below_city == null) return;
        if (LocationDefault_Tag.getInstance().isReceiveLocation()) {
            mTv_below_city.setTextSize(16);
            mTv_below_city.setTextColor(0xff333333);
            // The icon is loaded through the application's current activity rather than this one.
            Drawable drawable = BaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.mipmap.location_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTv_below_city.setCompoundDrawables(drawable, null, null, null);
            SpannableString spannableString = new SpannableString(LocationDefault_Tag.getCityName()+" 重新定位");
            // The text ends in a space plus a four-character suffix, so length−4 to length covers
            // just that suffix. It gets its own color and a 12dp size.
            spannableString.setSpan(new ForegroundColorSpan(0xff666666), spannableString.length()-4, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length()-4, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTv_below_city.setText(spannableString);
        } else {
            mTv_below_city.setTextSize(12);
            mTv_below_city.setTextColor(0xff666666);
            TextViewUtils.setCompoundDrawables(mTv_below_city, R.mipmap.gold_invest_xiaotishi_icon, "无法获取您的位置", ViewLocation.right);
        }
        // Every path through reLocation ends here, so each redraw of the city label triggers a new
        // list request.
        getStoreList();
    }
    
    private void getStoreList () {
        latitude = LocationDefault_Tag.getLatitude();
        longitude = LocationDefault_Tag.getLongitude();
        shopDisplay();
    }
    
    @Override
    public void onRefresh () {
        super.onRefresh();
        reLocation();
    }
    
    private void shopDisplay () {
        ApiUtils.getProducts().shopDisplay(latitude, longitude, new JsonCallback<RequestBean<List<StoreListBean>>>() {
            @Override
            public void onSuccess (RequestBean<List<StoreListBean>> listRequestBean, Call call, Response response) {
                // A null response or an empty list shows the no-records image. The adapter is not
                // cleared, so earlier rows stay in place.
                if (listRequestBean == null || ArrayUtils.listIsNull(listRequestBean.getData())) {
                    emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                    return;
                } else {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
                storeAdapter.setList(listRequestBean.getData());
            }
            
            @Override
            public void onError (Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Sets the network-error image. Tapping it runs onRefresh, which starts again from
                // the permission check.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick (EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }
}
