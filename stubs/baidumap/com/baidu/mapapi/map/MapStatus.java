/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): the map's current centre and zoom.
 * Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图当前状态
 */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
