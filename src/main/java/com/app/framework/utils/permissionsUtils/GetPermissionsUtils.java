/*
 * Requests Android runtime permissions from the current activity and reports the results to one
 * registered listener. Callers get the singleton, set a listener and then call a request method.
 * getPermissionsAll and getPermissionsLocation call onPermissionsOk at once when every permission
 * they need is already granted. Otherwise ActivityCompat.requestPermissions is issued with a
 * request code, and the activity must pass its result on to onRequestPermissionsResult. That
 * method clears the isShowing guard and treats the request as successful only if every permission
 * was granted. It picks an error message by request code and, on success, initialises storage and
 * phone info before notifying the listener.
 */
package com.app.framework.utils.permissionsUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.app.framework.app.BaseApplication;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.sdCard.SDCard;

/**
 * 使用方法：
 * GetPermissionsUtils.getInstance().getPermissionsAll();
 * GetPermissionsUtils.getInstance().setPermissionsListener(new GetPermissionsListener() {
 * @Override public void onPermissionsOk(int flag) {
 * }
 * @Override public void onPermissionsErr(int flag, String errMsg) {
 * Log.e("权限", "" + errMsg);
 * }
 * });
 */

public class GetPermissionsUtils {
    /**
     * The context is captured once, on the first getInstance. The activity is refreshed to the
     * current one on every getInstance.
     */
    private static GetPermissionsUtils instance;
    /**
     * Single listener, replaced by each setPermissionsListener call; when null, results are
     * dropped and the success-path initialisation in onRequestPermissionsResult is skipped too.
     */
    private GetPermissionsListener permissionsListener;

    private Activity activity;
    private Context context;

    private GetPermissionsUtils() {
        activity = BaseApplication.getInstance().getCurrentActivity();
        context = BaseApplication.getInstance().getContext();
    }

    public static GetPermissionsUtils getInstance() {
        if (instance == null) {
            instance = new GetPermissionsUtils();
        }
        instance.activity = BaseApplication.getInstance().getCurrentActivity();
        return instance;
    }

    /**
     * Returns this so a chain such as getInstance().setPermissionsListener(...) works.
     */
    public GetPermissionsUtils setPermissionsListener(GetPermissionsListener permissionsListener) {
        this.permissionsListener = permissionsListener;
        return this;
    }

    /**
     * Request codes passed to requestPermissions and handed back as requestCode to
     * onRequestPermissionsResult, where they choose the error message.
     */
    public final static int request_permissions_all = 300;//全部授权
    public final static int request_permissions_take_camera = 303;//摄像机
    public final static int request_permissions_sdCard = 304;//SD卡
    public final static int request_permissions_record_audio = 305;//录音笔
    public final static int request_permissions_content = 306;//通讯录
    public final static int  request_permissions_ACCESS_COARSE_LOCATION = 307;// 位置信息
    public final static int request_permissions_ACCESS_FINE_LOCATION = 308;// 位置信息
    public final static int request_permission=309;//单独授权


    /**
     * 权限申请进行中时置为true，防止重复申请
     */
    private boolean isShowing = false;


    /**
     * Requests one permission under request_permission; when it is already granted nothing happens
     * and no listener is called. Its result arrives with code 309, which matches no case, so a
     * failure uses the generic message.
     */
    public void getPermission(String permission) {
        if (context == null || activity == null) return;
        //一个权限一个权限的申请
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, request_permission);
        }
    }

    public void getPermissionsLocation() {
        if (context == null || activity == null) return;
        // Both location permissions must be granted; success is reported with
        // request_permissions_all, while the request is made under the coarse-location code, so a
        // failure carries the location message.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
            if (permissionsListener != null)
                permissionsListener.onPermissionsOk(request_permissions_all);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},  request_permissions_ACCESS_COARSE_LOCATION);
        }
    }

    public void getPermissionsAll() {
        // Skips while an earlier full request is pending; the flag is reset only by
        // onRequestPermissionsResult, which the activity must call.
        if (isShowing) return;
        if (context == null || activity == null) return;
        // All six permissions must be granted for the immediate success call; if any is missing,
        // all six are requested together.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.GET_TASKS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
            isShowing = false;
            if (permissionsListener != null)
                permissionsListener.onPermissionsOk(request_permissions_all);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, request_permissions_all);
            // Set only after a request is issued, so the already-granted path never leaves the
            // guard set.
            isShowing = true;
        }
    }

    /**
     * android6.0以上的权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared for any request code, not only request_permissions_all.
        isShowing = false;
        String errMsg = "获取权限失败!";
        boolean grandResult = grantResults.length > 0;
        // Success needs every permission granted. An empty grantResults array, which Android sends
        // when the request is interrupted, counts as failure.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                grandResult = false;
                break;
            }
        }
        // Only the error message depends on the code; request_permissions_all, request_permission
        // and unknown codes keep the default. Example: code 307 with results {GRANTED, DENIED} is
        // a failure reported as onPermissionsErr(307, location message).
        switch (requestCode) {
            case request_permissions_all:
                break;
            case request_permissions_sdCard:
                errMsg = "获取存储权限失败";
                break;
            case request_permissions_content:
                errMsg = "获取通讯录权限失败";
                break;
            case request_permissions_take_camera:
                errMsg = "获取拍照权限失败";
                break;
            case request_permissions_record_audio:
                errMsg = "获取录音权限失败";
                break;
            case  request_permissions_ACCESS_COARSE_LOCATION:
            case request_permissions_ACCESS_FINE_LOCATION:
                errMsg = "获取定位权限失败";
                 break;

        }
        if (permissionsListener != null)
            if (grandResult) {
                // On any successful code, including a single-permission request, storage files and
                // phone info are initialised before the listener is told.
                SDCard.getInstance().initFile();
                PhoneInfo.getInstance().init(context,activity);
                permissionsListener.onPermissionsOk(requestCode);
            } else {
                permissionsListener.onPermissionsErr(requestCode, errMsg);
            }
    }

    /**
     * 检测某项权限是否开启
     */
    public boolean checkPermission(Context context, String permission) {
        // Checks against the passed context rather than the stored one;
        // checkCallingOrSelfPermission also accepts a permission held by the calling process in an
        // IPC.
        boolean result = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        return result;
    }
}
