package com.app.framework.abs.AbsListener;

/**
 * 带数据和位置的监听
 *
 * @param <D> 数据类型
 */
public interface AbsDataListener<D> {

    void onClick(D data, int position);
}
