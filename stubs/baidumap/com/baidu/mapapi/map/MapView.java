/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): the map view is a plain empty view
 * holding its BaiduMap; no tiles are drawn or fetched. Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 地图控件
 */
public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * 页面销毁时丢掉标注
     */
    public void onDestroy() {
        mMap.clear();
    }
}
