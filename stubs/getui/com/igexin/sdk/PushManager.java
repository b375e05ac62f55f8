/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): records the initialisation and the
 * registered services; there is no push server. A test hands in a pass-through message as the
 * server would, through deliverTransmitMessage. Nothing leaves the machine.
 */
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 推送管理：记下初始化时的 Context、推送服务类和接收事件的服务类
 */
public class PushManager {
    private static PushManager mInstance;

    private Context mContext;
    private Class mPushServiceClass;
    private Class<? extends GTIntentService> mIntentServiceClass;

    public static synchronized PushManager getInstance() {
        if (mInstance == null) {
            mInstance = new PushManager();
        }
        return mInstance;
    }

    public void initialize(Context context, Class userPushService) {
        mContext = context.getApplicationContext();
        mPushServiceClass = userPushService;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        mContext = context.getApplicationContext();
        mIntentServiceClass = intentService;
    }

    /**
     * 推送服务端下发一条透传消息：交给注册的 GTIntentService 子类的 onReceiveMessageData，在调用线程上执行。
     * 未初始化或未注册接收服务时消息丢弃，返回 false
     */
    public static boolean deliverTransmitMessage(byte[] payload) {
        PushManager manager = getInstance();
        if (manager.mPushServiceClass == null || manager.mIntentServiceClass == null) {
            return false;
        }
        GTIntentService service;
        try {
            service = manager.mIntentServiceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        service.deliverMessageData(manager.mContext, new GTTransmitMessage(payload));
        return true;
    }
}
