package com.app.framework.utils.notification;

import android.content.Intent;

/**
 * 一条通知的数据
 */
public class NotificationData {
    /** 状态栏小图标 */
    public int imageId;
    /** 标题，也用作首次出现时的提示文字 */
    public String title;
    /** 内容 */
    public String content;
    /** 点击通知打开的Intent */
    public Intent intent;
    /** 通知id，相同id的通知会被替换 */
    public int flag;
    /** 通知右侧显示的数字，大于0才显示 */
    public int number;
    /** showNotification_23 使用的通知id */
    public int requestId;
}
