package com.app.framework.widget.countDownTimerView;

/**
 * 验证码倒计时回调
 */
public interface CountDownTimerView_Listener {

    /**
     * 点击发送，开始倒计时前
     */
    void startDown();

    /**
     * 倒计时开始
     */
    void startTime();

    /**
     * 每秒回调
     *
     * @param time 剩余时间
     */
    void tickTime(long time);

    /**
     * 倒计时结束
     */
    void endTime();
}
