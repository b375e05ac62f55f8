/*
 * Callback contract through which a new price, passed as a String, reaches a listener.
 */
package com.jalnolix.jalnolix.utils.listener;

public interface OnPriceChangeListener {
    void onPriceChange(String price);
}
