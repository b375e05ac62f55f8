/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): the push service the app extends
 * (GTPushService). It keeps no connection to a push server. Nothing leaves the machine.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务
 */
public class PushService extends Service {
    /**
     * 没有可绑定的推送连接
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
