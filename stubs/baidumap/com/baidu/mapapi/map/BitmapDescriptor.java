/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi): a marker icon, kept as its resource id.
 * Nothing leaves the machine.
 */
package com.baidu.mapapi.map;

/**
 * 标注图标
 */
public class BitmapDescriptor {
    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
