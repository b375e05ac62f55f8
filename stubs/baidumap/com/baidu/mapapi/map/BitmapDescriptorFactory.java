/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): makes marker icons.
 * Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

/**
 * 图标工厂
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
