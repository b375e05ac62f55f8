/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): a notification message (named by the app
 * only). Nothing leaves the machine.
 */
package com.igexin.sdk.message;

/**
 * 通知消息
 */
public class GTNotificationMessage {
}
