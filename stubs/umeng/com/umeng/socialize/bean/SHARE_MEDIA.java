/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms the app names.
 * Nothing leaves the machine.
 */
package com.umeng.socialize.bean;

/**
 * 分享平台
 */
public enum SHARE_MEDIA {
    WEIXIN,
    /** 朋友圈，走微信客户端 */
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
