/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map's centre or zoom.
 * Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图状态的一次变更：新的中心点或缩放级别，null 表示不变
 */
public class MapStatusUpdate {
    final LatLng mTarget;
    final Float mZoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }
}
