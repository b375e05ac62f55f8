/*
 * Checks network connectivity through the system ConnectivityManager. getConnectState sorts the
 * Wi-Fi and mobile network states into a three-value enum. isNetworkAvailable checks only the
 * active network. showNetworkErr uses that check and, when there is no network, shows at most one
 * error dialog at a time. The static isShow flag links successive showNetworkErr calls: it is set
 * when the dialog opens and cleared by the dialog's button.
 */
package com.app.framework.utils.netWork;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.framework.R;
import com.app.framework.app.BaseApplication;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;

/**
 * 描述:判断网络是否可用
 */
public class MyNetWork {
    /**
     * Result of getConnectState; WIFI is returned when both Wi-Fi and mobile report connected.
     */
    public enum NetWorkState {
        WIFI, MOBILE, NONE
    }
    /**
     * Shared by every showNetworkErr call: set just before the dialog is built and cleared only by
     * its positive button, so a failed check while it is set shows no second dialog.
     */
    private static boolean isShow;

    /**
     * 获取连接类型
     */
    public static NetWorkState getConnectState() {
        BaseApplication myApplication = BaseApplication.getInstance();
        ConnectivityManager connectivity = (ConnectivityManager) myApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.getActiveNetworkInfo();

        NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A network type with no info counts as DISCONNECTED, so neither state is null below.
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
        NetworkInfo gprsInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State gprs = gprsInfo == null ? NetworkInfo.State.DISCONNECTED : gprsInfo.getState();
        if (wifi != null && gprs != null) {
            // wifi未连接而gprs已连接
            if (NetworkInfo.State.CONNECTED != wifi
                    && NetworkInfo.State.CONNECTED == gprs) {
                return NetWorkState.MOBILE;
            } else if (wifi != null && gprs != null && NetworkInfo.State.CONNECTED != wifi
                    && NetworkInfo.State.CONNECTED != gprs) {
                return NetWorkState.NONE;
            }
        }
        if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {
            return NetWorkState.WIFI;
        }
        return NetWorkState.NONE;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        // Any exception, such as one from a null context, leaves result false, as does having no
        // active network.
        try {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                result = info.isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 显示网络错误信息
     */
    public static boolean showNetworkErr(Context context) {
        // Returns true at once when the network is available; otherwise it may show the dialog and
        // returns false.
        if (!MyNetWork.isNetworkAvailable(context)) {
            if(!isShow){
                isShow=true;
                new MyBuilder1Image1Text2Btn(context) {
                    @Override
                    public MyBuilder1Image1Text2BtnData setItemData() {
                        MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                        data.myResId = R.mipmap.icon_wifi_err;
                        data.myTitle = "网络还在火星，耐心等待";
                        data.myOk="知道了";
                        return data;
                    }
                }.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShow=false;
                    }
                }).create().show();
            }
        } else {
            return true;
        }
        return false;
    }
}
