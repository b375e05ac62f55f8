package com.app.framework.abs.AbsListener;

/**
 * 带数据、位置和标记的监听
 *
 * @param <D> 数据类型
 * @param <T> 标记类型
 */
public interface AbsTagDataListener<D, T> {

    void onClick(D data, int position, T tag);
}
