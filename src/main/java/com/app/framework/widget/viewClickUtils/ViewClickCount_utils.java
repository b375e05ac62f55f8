/*
 * Counts calls to onClick and fires a listener once a set number of them arrive within a time
 * window that opens at the first counted click. Each onClick posts a message to a Handler, so the
 * counting runs on the thread whose looper that Handler uses. A delayed message clears the count
 * when the window runs out. The listener hears the remaining count after each click that falls
 * short, and onClickCount when the target is reached.
 */
package com.app.framework.widget.viewClickUtils;

import android.os.Handler;
import android.os.Message;

/**
 * 用于将onClick回调中，多少次可以返回一次；
 * 开发中，一般用于，多次空白处，点击，回到桌面；
 */
public class ViewClickCount_utils {
    /**
     * Shared instance, created lazily with the defaults of 1000 ms and 2 clicks.
     */
    private static ViewClickCount_utils instance;

    /**
     * 单例工具类
     */
    public static ViewClickCount_utils getInstance() {
        if (instance == null) {
            instance = new ViewClickCount_utils();
        }
        return instance;
    }

    public ViewClickCount_utils() {
        this(1000, 2);
    }

    /**
     * Runs after the field initializers, so these values replace the field defaults.
     */
    public ViewClickCount_utils(int unitTime, int clickCount) {
        setBackCountUtils(unitTime, clickCount);
    }

    private final int ON_CLICK = 1;
    private final int CLEAN_CLICK_COUNT = 2;

    // 临时存放的多次点击的值；
    private int mTempClickCount = 0;

    // 默认两次点击时间，间隔；
    private long mUnitTime = 1000;

    // 默认第几次，点击生效
    private int mClickCount = 2;

    private ViewClickCount_Listener mListener;
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 有效的点击次数
                case ON_CLICK:
                    // 如果点击次数，即将达到效果比率则返回；
                    if (mTempClickCount >= (mClickCount - 1)) {
                        mTempClickCount = 0;
                        mMyHandler.removeMessages(CLEAN_CLICK_COUNT);
                        // 如果点击每次都要吐丝，则使用以下代码；
                        if (getListener() != null) {
                            getListener().onClickCount();
                        }
                    } else {
                        // 初始化，点击时间，有效范围
                        // 如果没有倒计时，则发一次超时回退；
                        if (mTempClickCount == 0) {
                            // The window is fixed from the first click and is not extended by
                            // later clicks.
                            mMyHandler.sendEmptyMessageDelayed(CLEAN_CLICK_COUNT, mUnitTime);
                        }
                        // 默认点击次数+1;
                        mTempClickCount += 1;
                        // 如果点击每次都要吐丝，则使用以下代码
                        if (getListener() != null) {
                            getListener().onSubCount((mClickCount - mTempClickCount));
                        }
                    }
                    break;
                case CLEAN_CLICK_COUNT:
                    // 超过有效点击时间，清零
                    mTempClickCount = 0;
                    break;
            }
        }
    };

    public ViewClickCount_utils setBackCountUtils(long unitTime, int clickCount) {
        this.mUnitTime = unitTime;
        this.mClickCount = clickCount;
        return this;
    }

    public void onClick() {
        mMyHandler.sendEmptyMessage(ON_CLICK);
    }

    public ViewClickCount_Listener getListener() {
        return mListener;
    }

    public ViewClickCount_utils setListener(ViewClickCount_Listener listener) {
        mListener = listener;
        return this;
    }
}
