/*
 * Lazily created singleton that caches device and app details in public fields. Brand, model and
 * OS version come from Build when the object is created. Width, status bar height and version name
 * stay 0 or "" until init runs, and init also refreshes the Build values.
 */
package com.app.framework.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.app.framework.utils.ScreenUtil;

/**
 * 手机信息：屏幕宽高、状态栏高度、品牌、型号、系统版本和应用版本
 */
public class PhoneInfo {

    private static PhoneInfo instance;

    /** 屏幕宽度（px） */
    public int mIntWidth;
    /** 状态栏高度（px） */
    public int mIntZhuangTaiLanGaoDu;
    /** 手机品牌 */
    public String mStrBrand = Build.BRAND;
    /** 手机型号 */
    public String mStrModel = Build.MODEL;
    /** 系统版本号 */
    public String mStrXiTongBanBenHao = Build.VERSION.RELEASE;
    /** 应用版本名 */
    public String mVersionName = "";

    private PhoneInfo() {
    }

    /**
     * Not a thread-safe lazy init, so the first call should come from a single thread.
     */
    public static PhoneInfo getInstance() {
        if (instance == null) {
            instance = new PhoneInfo();
        }
        return instance;
    }

    /**
     * 读取手机信息，屏幕尺寸取自activity的显示区域
     */
    public void init(Context context, Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // With an Activity, metrics come from its window's display. Otherwise they come from the
        // context's resources.
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        mIntWidth = dm.widthPixels;
        // Stays 0 when the platform has no status_bar_height resource.
        mIntZhuangTaiLanGaoDu = ScreenUtil.getStatusHeight(context);
        mStrBrand = Build.BRAND;
        mStrModel = Build.MODEL;
        mStrXiTongBanBenHao = Build.VERSION.RELEASE;
        mVersionName = getVersionName(context);
    }

    /**
     * 应用版本名，取不到时为""
     */
    public String getVersionName(Context context) {
        try {
            // Flags 0 asks only for basic package information, which is enough to read
            // versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be unset in the manifest, so null is mapped to "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否OPPO手机
     */
    public boolean isOppoPhone() {
        // Case-insensitive, so "oppo" also matches. A null brand gives false instead of throwing.
        return "OPPO".equalsIgnoreCase(mStrBrand);
    }
}
