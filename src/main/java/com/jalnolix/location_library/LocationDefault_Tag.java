/*
 * Keeps one shared record of the current latitude, longitude and city name, and of whether a
 * location fix arrived. The coordinates start from the values in ApiParamsValue and the city from
 * a fixed default. LocationUtils in the same package overwrites them through the package-private
 * setters, while the static getters let any code read them.
 */
package com.jalnolix.location_library;

import com.app.data.apiUtils.ApiParamsValue;

/**
 * 当前位置：经纬度和城市。没有收到定位时是默认位置（杭州，ApiParamsValue 的区域定位），
 * 收到定位后是最近一次定位的结果。
 */
public class LocationDefault_Tag {
    private static LocationDefault_Tag mInstance;

    /** 默认城市，与 ApiParamsValue.cityId 330100 一致 */
    private static final String DEFAULT_CITY_NAME = "杭州市";

    private double mLatitude = Double.parseDouble(ApiParamsValue.latitude);
    private double mLongitude = Double.parseDouble(ApiParamsValue.longitude);
    private String mCityName = DEFAULT_CITY_NAME;
    /** 是否收到了定位 */
    private boolean mReceiveLocation;

    private LocationDefault_Tag() {
    }

    /**
     * Synchronized lazy creation, so the first static getter call also builds the instance with
     * its defaults.
     */
    public static synchronized LocationDefault_Tag getInstance() {
        if (mInstance == null) {
            mInstance = new LocationDefault_Tag();
        }
        return mInstance;
    }

    public boolean isReceiveLocation() {
        return mReceiveLocation;
    }

    /**
     * Public so that a failed lookup can clear the flag without touching the stored coordinates or
     * city.
     */
    public void setReceiveLocation(boolean receiveLocation) {
        mReceiveLocation = receiveLocation;
    }

    public static double getLatitude() {
        return getInstance().mLatitude;
    }

    public static double getLongitude() {
        return getInstance().mLongitude;
    }

    public static String getCityName() {
        return getInstance().mCityName;
    }

    /**
     * 记下收到的经纬度
     */
    void setLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * 记下定位所在的城市；查不到城市时不调用，保留原来的城市
     */
    void setCityName(String cityName) {
        mCityName = cityName;
    }
}
