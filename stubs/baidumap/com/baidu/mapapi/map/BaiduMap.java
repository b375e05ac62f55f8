/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): no tiles are drawn or fetched; the map
 * remembers its type, centre, zoom and markers so a test can read them. Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图：类型、中心点、缩放级别、标注
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private int mMapType = MAP_TYPE_NORMAL;
    private LatLng mTarget;
    private float mZoom;
    private final List<MarkerOptions> mMarkers = new ArrayList<>();

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.mTarget != null) {
            mTarget = update.mTarget;
        }
        if (update.mZoom != null) {
            mZoom = update.mZoom;
        }
    }

    public MapStatus getMapStatus() {
        return new MapStatus(mTarget, mZoom);
    }

    public void addOverlay(MarkerOptions options) {
        mMarkers.add(options);
    }

    /**
     * 已添加的标注
     */
    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    void clear() {
        mMarkers.clear();
    }
}
