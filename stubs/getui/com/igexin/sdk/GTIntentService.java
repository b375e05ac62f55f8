/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): the service that receives push events.
 * The events come from PushManager.deliverTransmitMessage (a test acting as the push server), not
 * from a network. Nothing leaves the machine.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 接收推送事件的服务，应用继承它（GeTuiIntentService）
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    /**
     * 事件不经 Intent 送达，见 deliverMessageData
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * 以 context 为底的服务实例收到透传消息，就像推送服务在服务里调用它那样
     */
    void deliverMessageData(Context context, GTTransmitMessage message) {
        attachBaseContext(context);
        onReceiveMessageData(context, message);
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
