/*
 * Shows a Baidu map centered on one store's coordinates at zoom level 14, with a single marker at
 * that point. The coordinates arrive as intent extras, and LocationDefault_Tag's values fill in
 * for either one that is missing. The MapView's resume, pause and destroy calls are forwarded from
 * the activity's matching lifecycle methods.
 */
package com.jalnolix.jalnolix.activities.store;

import android.os.Bundle;
import android.view.View;

import com.app.framework.activity.BaseActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jalnolix.location_library.LocationDefault_Tag;
import com.jalnolix.jalnolix.R;

public class StoreMapActivity extends BaseActivity {
    
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    private double     latitude, longitude;
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }
    
    @Override
    public void onInitIntent () {
        super.onInitIntent();
        // Latitude comes from the "Data" extra and longitude from "Id". Without intent data, both
        // stay at 0.0.
        if (getIntentData()) {
            latitude = mIntentData.getDoubleExtra("Data", LocationDefault_Tag.getLatitude());
            longitude = mIntentData.getDoubleExtra("Id", LocationDefault_Tag.getLongitude());
        }
    }
    
    @Override
    public void onInitView () {
        super.onInitView();
        addTitleBar("门店地图");
        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//地图类型
    }
    
    @Override
    public void onInitData () {
        super.onInitData();
    }
    
    @Override
    public void onSetViewData () {
        super.onSetViewData();
        // Runs once from onCreate, so the map center and marker come from the intent read at
        // creation.
        LatLng cenpt = new LatLng(latitude, longitude); //设定中心点坐标
        // The center is set before the zoom. Both updates apply to the same status, giving the
        // store point at level 14.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(cenpt));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }
    
    @Override
    public void onInitClick () {
        super.onInitClick();
    }
    
    @Override
    public void onClick (View v) {
        super.onClick(v);
        v.getId();
    }
    
    @Override
    protected void onResume () {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }
    
    @Override
    protected void onPause () {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }
    
    @Override
    protected void onDestroy () {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
    }
}
