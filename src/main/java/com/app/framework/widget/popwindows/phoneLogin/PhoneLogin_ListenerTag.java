package com.app.framework.widget.popwindows.phoneLogin;

/**
 * 验证码倒计时控件的点击标识
 */
public enum PhoneLogin_ListenerTag {
    /** 点击发送验证码区域 */
    bg
}
