package com.app.framework.utils.timer;

/**
 * MyTimerUtils 每次执行时的回调（在创建 MyTimerUtils 的线程上执行）
 */
public interface MyTimerUtils_Listener {

    /**
     * @param index 执行次数，从0开始
     */
    void onRun(int index);
}
