/*
 * Lists stores near the device's location and hands the one the user taps back to the caller. On
 * create, on pull-to-refresh and on a tap of the city label, reLocation checks the coarse-location
 * permission and whether the GPS provider is on. If both hold, it waits for a LocationUtils
 * callback. If not, it marks the shared LocationDefault_Tag as having no fix. Either path ends in
 * updateLocation, which redraws the city label and then calls getStoreList, whose shopDisplay
 * fills the adapter or the empty view. A tap on a store sets result 3006 with the store under
 * "Data" and finishes.
 */
package com.jalnolix.jalnolix.activities.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.store.StoreListBean;
import com.app.data.callback.DialogCallback;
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
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.location_library.LocationDefault_Tag;
import com.jalnolix.location_library.LocationUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.store.StoreAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 门店选择
 */
public class StoreSelectActivity extends BaseActivity {

    private RecyclerView mLv;
    private EmptyView emptyView;
    private StoreAdapter storeAdapter;
    private AppBarLayout mABL;
    /**
     * Negative pixel threshold for collapsing. AppBarLayout reports offset 0 when fully expanded
     * and more negative values as it collapses.
     */
    private int changeHeight;
    private TextView mTv_title_city,mTv_below_city, mTv_title;

    //纬度
    private double latitude;
    //经度
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    protected void onDestroy() {
        // LocationUtils is fetched through getInstance, so clearing the listener stops later fixes
        // from calling updateLocation on this destroyed activity.
        LocationUtils.getInstance(getContext()).setLocationListener(null);
        super.onDestroy();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = (RecyclerView) findViewById(R.id.include_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mABL = (AppBarLayout) findViewById(R.id.activity_store_list_al);
        storeAdapter = new StoreAdapter(getActivity());
        mLv.setAdapter(storeAdapter);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // Loading stays shown until shopDisplay replaces it with the list or with a no-data/error
        // image.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);

        // The right text of the title bar shows the city name when the header is collapsed,
        // complementing mTv_below_city in the header.
        mTv_title_city = getTitleBar().getRightTextView();
        mTv_title_city.setTextColor(0xff666666);
        mTv_title_city.setTextSize(12);
        mTv_title = (TextView) findViewById(R.id.activity_store_list_title_tv);
        mTv_title.setText("选择门店");
        mTv_below_city = (TextView) findViewById(R.id.activity_store_list_city_tv);
        // For example, on a density-3 screen dip2px gives about 108, so changeHeight is -108 and
        // the city moves to the title bar once offset <= -108.
        changeHeight = -ScreenUtil.dip2px(getContext(), 36);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh re-runs the whole chain, so each pull ends in a fresh store request.
        reLocation();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        reLocation();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        mABL.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Because of the OR, the city title is shown at any offset while the coarse
                // permission is granted. Without the permission, an offset of -50 against -108
                // goes to the else branch, and -120 shows the title.
                if (i <= changeHeight || GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    mTv_title_city.setText(LocationDefault_Tag.getCityName());
                    mTv_title_city.setVisibility(View.VISIBLE);
                    getTitleBar().setTitle("选择门店");
                } else {
                    getTitleBar().setTitle("");
                    mTv_title_city.setVisibility(View.GONE);
                }
            }
        });
        // A store tap returns that store to the caller instead of opening a detail screen.
        storeAdapter.setListener(new AbsTagDataListener<StoreListBean, AbsListenerTag>() {
            @Override
            public void onClick(StoreListBean storeListBean, int position, AbsListenerTag type) {
                Intent intent = new Intent();
                intent.putExtra("Data", storeListBean);
                // 3006 is the code StoreTakeActivity.onActivityResult checks for both requestCode
                // and resultCode before reading "Data".
                getActivity().setResult(3006, intent);
                finish();
            }
        });
    }

    /**
     * Chooses between waiting for a fresh fix and falling back at once. Every path ends in
     * updateLocation and so in a store request.
     */
    private void reLocation() {
        if (GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, no listener is registered. The list is loaded right away with whatever
            // coordinates LocationDefault_Tag already holds.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationPermission();
            } else {
                // Clearing the flag makes updateLocation show the "cannot get your location" hint
                // instead of a city name.
                LocationDefault_Tag.getInstance().setReceiveLocation(false);
                updateLocation();
            }
        } else {
            showToast("请开启定位权限");
            LocationDefault_Tag.getInstance().setReceiveLocation(false);
            updateLocation();
        }
    }

    private void locationPermission() {
        // The listener replaces any earlier one. Here the store list is requested only when a fix
        // is delivered through this callback, not immediately.
        LocationUtils.getInstance(getContext()).setLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onReceiveLocation(LocationDefault_Tag locationDefault_tag) {
                updateLocation();
            }
        });


    }

    private void updateLocation() {
        // Guards against a callback arriving before onInitView has bound the label.
        if (mTv_below_city == null) {
            return;
        }
        if (LocationDefault_Tag.getInstance().isReceiveLocation()) {
            mTv_below_city.setTextSize(16);
            mTv_below_city.setTextColor(0xff333333);
            // The icon is loaded through the application's current activity rather than this
            // activity.
            Drawable drawableTop = BaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.mipmap.location_icon);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            mTv_below_city.setCompoundDrawables(drawableTop, null, null, null);
            // The suffix is a space plus a four-character relocate prompt, so the spans on the
            // last 4 characters style only the prompt. For a two-character city name the text has
            // 7 characters and the span covers 3 to 7, in grey at 12dp.
            SpannableString str = new SpannableString(LocationDefault_Tag.getCityName() + " 重新定位");
            str.setSpan(new ForegroundColorSpan(0xff666666), str.length() - 4, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(12, true), str.length() - 4, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTv_below_city.setText(str);
        } else {
            mTv_below_city.setTextSize(12);
            mTv_below_city.setTextColor(0xff666666);
            TextViewUtils.setCompoundDrawables(mTv_below_city, R.mipmap.gold_invest_xiaotishi_icon, "无法获取您的位置", ViewLocation.right);
        }
        // Both branches request stores, so a missing fix still yields a list.
        getStoreList();
    }

    private void getStoreList() {
        // Coordinates are read from the static LocationDefault_Tag, not from the callback
        // argument. Without a fresh fix, whatever it last held is sent.
        latitude = LocationDefault_Tag.getLatitude();
        longitude = LocationDefault_Tag.getLongitude();
        shopDisplay();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Tapping the label under the city retries location, which also reloads the list.
            case R.id.activity_store_list_city_tv:
                reLocation();
                break;
        }
    }

    private void shopDisplay() {
        ApiUtils.getProducts().shopDisplay(latitude, longitude, new DialogCallback<RequestBean<List<StoreListBean>>>(getActivity()) {

            @Override
            public void onSuccess(RequestBean<List<StoreListBean>> requestBean, Call call, Response response) {
                // On a null response or an empty list, the adapter is not cleared, so items from
                // an earlier load stay in it behind the no-data image.
                if (requestBean != null && !ArrayUtils.listIsNull(requestBean.getData())) {
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    storeAdapter.setList(requestBean.getData());
                } else {
                    emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // Tapping the error view calls onRefresh, repeating permission check, location and
                // request.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag type) {
                        onRefresh();
                    }
                });
            }
        });
    }

}
