/*
 * Builds and posts status-bar notifications from NotificationData or from plain arguments. The
 * singleton gets a NotificationManager from the application when it is constructed. The two
 * working instance methods use that manager and do nothing when it or the data is null. The static
 * methods look up the manager from the passed context on each call. Each posting method wraps an
 * intent in a PendingIntent that starts an activity on tap, and each one marks its notification to
 * clear when tapped.
 */
package com.app.framework.utils.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.app.framework.R;
import com.app.framework.app.BaseApplication;

/**
 * 通知栏（Notification）工具类
 */
public class NotificationUtils {
    /**
     * Created on the first getInstance call; the constructor is public, so other instances can
     * also be made.
     */
    private static NotificationUtils instance;
    /**
     * Fetched once from the application in the constructor; the instance methods skip posting when
     * it is null.
     */
    private NotificationManager notificationManager;

    public NotificationUtils() {
        notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    /**
     * 显示Notification
     * 显示一个通知要写一些代码。首先，你必须要提供一个状态图标、一个状态标签和扩展的信息。这几个基本的内容都需要指定。
     * 当定义这个通知的时候创建一个标签，然后记得在标签上指定通知的属性。
     * 最后一步是设置Intent，这将定义一旦点击通知去启动哪个Activity。
     */
    public void showNotification_11(Context context, NotificationData data) {
        if (notificationManager != null && data != null) {
            // The request code is the notification id, and FLAG_UPDATE_CURRENT applies the extras
            // of a later call with the same id.
            PendingIntent contentIntent = PendingIntent.getActivity(context, data.flag, data.intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(data.imageId) // 设置顶部图标
                    .setTicker(data.title) // 出现在通知第一次来的时候
                    .setContentTitle(data.title) // 设置下拉列表中的标题
                    .setContentText(data.content) // 设置上下文内容
                    .setContentIntent(contentIntent) // 关联PendingIntent
                    .setNumber(data.number); // 在TextView的右方显示的数字，大于零才显示，可以放一些消息的条数

            Notification notification = builder.getNotification(); // 需要注意build()是在API level 16及之后增加的，在API
            // 11中可以使用getNotificatin()来代替
            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 在通知栏上点击此通知后自动清除此通知

            // Posting again with the same flag replaces the notification already shown under that
            // id.
            notificationManager.notify(data.flag, notification);
        }
    }

    /**
     * 使用Notification.Builder的build()（API 16及以上）显示Notification
     */
    public void showNotification_16(Context context, NotificationData data) {
        if (notificationManager != null && data != null) {
            // Request code 0 and no flags are used on every call, so for intents equal under
            // Intent.filterEquals the system returns the existing PendingIntent with its earlier
            // extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, data.intent, 0);
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(data.imageId) // 设置顶部图标
                    .setContentTitle(data.title) // 设置下拉列表中的标题
                    .setContentText(data.content) // 设置上下文内容
                    .setContentIntent(contentIntent) // 关联PendingIntent
                    .setNumber(data.number); // 在TextView的右方显示的数字，大于零才显示，可以放一些消息的条数
            // build() needs API 16; this method makes no version check of its own.
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 在通知栏上点击此通知后自动清除此通知

            notificationManager.notify(data.flag, notification);
        }
    }

    public void showNotification_custom(Context context, NotificationData data) {
    }

    /**
     * 以当前Activity为上下文显示一条可自动清除的通知
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void showNotification_23(Context context, NotificationData data) {
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, data.intent, 0);
        // Builds from the current activity rather than the given context, uses a fixed title and
        // text, and posts under data.requestId instead of data.flag; data must not be null here.
        Notification notification = new Notification.Builder(BaseApplication.getInstance().getCurrentActivity())
                .setAutoCancel(true)
                .setContentTitle("title")
                .setContentText("describe")
                .setContentIntent(pendingIntent)
                .setSmallIcon(data.imageId)
                .setWhen(System.currentTimeMillis())
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(data.requestId, notification);
    }
    /**
     * 发送通知
     */
    public static void sendNotification(Context context, Intent intent, String title, String description){
        if (TextUtils.isEmpty(title)) {
            // A null or empty title falls back to this fixed label.
            title = "龙之游";
        }
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the current time in whole seconds, so two calls within the same second share
        // an id and the later notification replaces the earlier. Example: calls at 5400 ms and
        // 5900 ms both give id 5.
        int id = (int) (System.currentTimeMillis() / 1000);
        // Each call uses its notification id as the request code with FLAG_UPDATE_CURRENT, so only
        // a notification that replaces another with the same id shares its PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder nb = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(description)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(pi)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setNumber(1);
        nm.notify(id, nb.build());
    }
}
