package com.app.framework.dialog;

/**
 * 弹出框输入框内容的回调（点确定时）
 */
public interface MyBuilder1Image1Text2BtnEditListener {

    /**
     * @param text 输入的内容（已去掉首尾空格）
     */
    void onEditResult(String text);
}
