/*
 * Six fixed tag values that tell events apart within one listener.
 */
package com.app.framework.abs.AbsListener;

/**
 * 通用监听标记：区分同一个监听中的不同点击/事件
 */
public enum AbsListenerTag {
    Default, One, Two, Three, Four, Cancel
}
