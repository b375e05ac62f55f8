/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.jalnolix.jalnolix.template.adapter;

public interface CommonCallBack<T> {
    void onCallBack(T data);
}
