package com.jalnolix.jalnolix.fragments.pay.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {
}
