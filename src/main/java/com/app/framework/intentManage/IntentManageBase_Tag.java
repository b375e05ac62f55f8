package com.app.framework.intentManage;

/**
 * 页面跳转传值用的key与请求码，由应用的子类补充
 */
public class IntentManageBase_Tag {
}
