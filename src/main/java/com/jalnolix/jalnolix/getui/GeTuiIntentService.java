/*
 * Receives push messages from the push SDK and turns each pass-through payload into a system
 * notification. onReceiveMessageData parses the JSON payload into a NotificationBean kept in a
 * field, and showNotification reads that field to fill a custom layout whose text colours come
 * from NotificationUtils. Tapping the notification starts GTPushService with the same bean, which
 * decides where to navigate. The client id reported by the SDK is stored in ApiParamsValue.cid,
 * and the other SDK callbacks do nothing.
 */
package com.jalnolix.jalnolix.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.app.data.apiUtils.ApiParamsValue;
import com.app.data.bean.api.NotificationBean;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jalnolix.jalnolix.R;

/**
 * 个推推送消息
 */

public class GeTuiIntentService extends GTIntentService {

    /**
     * Set by onReceiveMessageData just before showNotification, which reads it instead of taking a
     * parameter.
     */
    private NotificationBean notificationBean;


    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            // The bytes are decoded with the platform's default charset. An empty payload, or a
            // JSON null that Gson turns into null, leaves nothing to show.
            String json = new String(gtTransmitMessage.getPayload());
            if (TextUtils.isEmpty(json)) return;
            notificationBean = new Gson().fromJson(json, NotificationBean.class);
            if (null == notificationBean) return;
            showNotification(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Empty ids are ignored, so a previously stored id is not overwritten.
        if (!TextUtils.isEmpty(clientid)) {
            ApiParamsValue.cid = clientid;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    /*
     * 用自定义布局显示通知，安卓8.0及以上需先创建通知渠道
     */
    private void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 8.0 a notification is shown only on an existing channel, so the channel is
        // created before notify. The id passed to the builder must equal channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder mBuilder = new Notification.Builder(context, "云端通知中心");
            String channelId = "云端通知中心";
            String channelName = "云端通知中心";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            String description = "云端通知中心";
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists does not reset settings the user changed,
            // so repeating this on each message keeps the user's choices.
            manager.createNotificationChannel(notificationChannel);
            mBuilder.setContentTitle(notificationBean.getTitle())
                    .setContentText(notificationBean.getContent())
                    .setContentIntent(getDefalutIntent(notificationBean))
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_launcher);
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.base_jalnolix_notification);
            expandedView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
            expandedView.setTextViewText(R.id.notification_title, notificationBean.getTitle());
            expandedView.setTextViewText(R.id.notification_content, notificationBean.getContent());

            // A title colour of 0 means NotificationUtils could not read the system notification's
            // colours, and the layout keeps its own. Otherwise the system title and content
            // colours are copied so the text matches the device's theme.
            if (NotificationUtils.getTitleColor(context) != 0) {
                expandedView.setTextColor(R.id.notification_title, NotificationUtils.getTitleColor(context));
                expandedView.setTextColor(R.id.notification_content, NotificationUtils.getContentColor(context));
            }

            mBuilder.setCustomBigContentView(expandedView);
            mBuilder.setCustomContentView(expandedView);

            // Id 0 is used for every message, so a new notification replaces the one still shown.
            manager.notify(0, mBuilder.build());
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setContentTitle(notificationBean.getTitle())
                    .setContentText(notificationBean.getContent())
                    .setContentIntent(getDefalutIntent(notificationBean))
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE)  //震动
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_launcher);

            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.base_jalnolix_notification);
            expandedView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
            expandedView.setTextViewText(R.id.notification_title, notificationBean.getTitle());
            expandedView.setTextViewText(R.id.notification_content, notificationBean.getContent());

            if (NotificationUtils.getTitleColor(context) != 0) {
                expandedView.setTextColor(R.id.notification_title, NotificationUtils.getTitleColor(context));
                expandedView.setTextColor(R.id.notification_content, NotificationUtils.getContentColor(context));
            }

            mBuilder.setCustomBigContentView(expandedView);
            mBuilder.setCustomContentView(expandedView);

            // setContent is the older name for the collapsed custom view and sets the same layout
            // again.
            mBuilder.setContent(expandedView);
            manager.notify(0, mBuilder.build());
        }
    }

    public PendingIntent getDefalutIntent(NotificationBean data) {
        // GTPushService reads the bean back with getSerializableExtra("Data"), so the key must
        // match and NotificationBean must stay Serializable.
        Intent i = new Intent(GeTuiIntentService.this, GTPushService.class);
        i.putExtra("Data", data);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras. The tap therefore always carries the latest bean, which matches the single
        // notification id 0.
        return PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 清除通知栏提示内容的方法
     *
     * @param notifyId int:通知id
     */
    public void cleanNotify(int notifyId) {
        //获取NotificationManager实例
        NotificationManager notifyManger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //取消并清除创建的通知
        if (null != notifyManger) {
            // showNotification posts under id 0, so cleanNotify(0) removes it.
            notifyManger.cancel(notifyId);
        }
    }
}
