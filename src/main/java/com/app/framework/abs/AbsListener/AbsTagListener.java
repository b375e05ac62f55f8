package com.app.framework.abs.AbsListener;

/**
 * 带标记的监听
 *
 * @param <T> 标记类型（AbsListenerTag、EmptyView_Tag、String等）
 */
public interface AbsTagListener<T> {

    void onClick(T tag);
}
