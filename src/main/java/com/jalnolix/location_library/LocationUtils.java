/*
 * Finds the device's position once per request and stores it in the LocationDefault_Tag singleton.
 * setLocationListener stores the callback and starts a lookup: the newest last-known fix among
 * enabled providers is used if there is one, otherwise a single update is requested from the
 * network or GPS provider. A fix is recorded, then reverse-geocoded, and onCity posts to the main
 * thread to store any city found and call the listener. Every failure path also ends in onCity, so
 * the listener hears back either way, with the flag telling whether a fix came.
 */
package com.jalnolix.location_library;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位工具：用系统的 LocationManager 取位置（先取最近的已知位置，没有时请求一次新位置），
 * 用 Geocoder 查所在城市，结果记在 LocationDefault_Tag 里。
 * 使用方法：
 * LocationUtils.getInstance(context).setLocationListener(new LocationUtils.OnLocationListener() {
 * @Override public void onReceiveLocation(LocationDefault_Tag location) {
 * }
 * });
 * 调用前需已有定位权限。
 */
public class LocationUtils {
    private static LocationUtils mInstance;

    private final Context mContext;
    private final LocationManager mLocationManager;
    /** 回调都在主线程上 */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLocationListener mListener;

    /**
     * 定位结果的回调，每次 setLocationListener 回调一次
     */
    public interface OnLocationListener {
        /**
         * 定位结束。location.isReceiveLocation() 为 false 时没有拿到位置，经纬度和城市保持原来的值
         */
        void onReceiveLocation(LocationDefault_Tag location);
    }

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        // 应用重新创建后（测试中每个用例一个新 Application）改用新的 Context 取 LocationManager
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new LocationUtils(context);
        }
        return mInstance;
    }

    /**
     * 设置回调并开始定位，结果稍后在主线程回调。新的回调替换还没回调的旧回调
     */
    public void setLocationListener(OnLocationListener listener) {
        // A second call before the first lookup answers replaces the listener, and only the lookup
        // that posts first reaches it.
        mListener = listener;
        startLocation();
    }

    private void startLocation() {
        Location lastLocation = null;
        // getProviders(true) lists only enabled providers; the fix with the latest getTime wins,
        // so an older GPS fix loses to a newer network one.
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
        if (lastLocation != null) {
            // A cached fix is used as it is, however old, and no fresh update is requested.
            onLocation(lastLocation);
            return;
        }
        // 网络定位只需粗略定位权限，关着时用 GPS
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Network is off and GPS is off too, so the lookup ends at once with the flag cleared.
        if (!mLocationManager.isProviderEnabled(provider)) {
            LocationDefault_Tag.getInstance().setReceiveLocation(false);
            notifyListener();
            return;
        }
        try {
            // Updates arrive on the main looper, so onLocation runs on the main thread on this
            // path.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            // Without permission, or with an unknown provider, the request throws; the listener is
            // still called, with the flag cleared.
            LocationDefault_Tag.getInstance().setReceiveLocation(false);
            notifyListener();
        }
    }

    private Location getLastKnownLocation(String provider) {
        try {
            return mLocationManager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            // 只有粗略定位权限时 GPS 的位置读不到
            return null;
        }
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 记下位置，再查城市，查完回调
     */
    private void onLocation(Location location) {
        LocationDefault_Tag tag = LocationDefault_Tag.getInstance();
        tag.setLocation(location.getLatitude(), location.getLongitude());
        // The coordinates and flag are stored before geocoding, so they stand even when no city is
        // found.
        tag.setReceiveLocation(true);
        if (!Geocoder.isPresent()) {
            notifyListener();
            return;
        }
        // Locale.CHINA asks for address names in Chinese.
        final Geocoder geocoder = new Geocoder(mContext, Locale.CHINA);
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        // From API 33 the Geocoder answers through a listener; below it the call blocks, so it
        // runs on a new thread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latitude, longitude, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(final List<Address> addresses) {
                    onCity(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    onCity(null);
                }
            });
        } else {
            // 查询要联网，不能放在主线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        // An IOException leaves addresses null, which onCity treats as no city
                        // found.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    onCity(addresses);
                }
            }).start();
        }
    }

    /**
     * 城市取市（直辖市取省级名称），查不到时保留原来的城市；任意线程调用，回到主线程回调
     */
    private void onCity(final List<Address> addresses) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the first address is used: its locality, or its admin area when the
                // locality is empty; an empty or null result keeps the previous city.
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    String city = address.getLocality();
                    if (TextUtils.isEmpty(city)) {
                        city = address.getAdminArea();
                    }
                    if (!TextUtils.isEmpty(city)) {
                        LocationDefault_Tag.getInstance().setCityName(city);
                    }
                }
                // The listener is read and cleared on the main thread, so it is called once per
                // lookup and a later answer finds it gone.
                OnLocationListener listener = mListener;
                mListener = null;
                if (listener != null) {
                    listener.onReceiveLocation(LocationDefault_Tag.getInstance());
                }
            }
        });
    }

    private void notifyListener() {
        // Failure paths reuse onCity with no addresses, so they also answer on the main thread and
        // keep the city.
        onCity(null);
    }
}
