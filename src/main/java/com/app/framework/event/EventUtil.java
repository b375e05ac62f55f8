/*
 * Lazily created singleton whose post hands an EventModel to EventBus's default bus, which
 * delivers it to registered subscribers.
 */
package com.app.framework.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布EventBus事件
 */
public class EventUtil {

    private static EventUtil mInstance = null;

    private EventUtil() {
    }

    public static EventUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EventUtil();
        }
        return mInstance;
    }

    public void post(EventModel model) {
        EventBus.getDefault().post(model);
    }
}
