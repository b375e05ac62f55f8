/*
 * Plain stand-in for the Alipay SDK (com.alipay.sdk.app): a billing stand-in that never pays.
 * Every payment answers "user cancelled" (resultStatus 6001). Nothing leaves the machine.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付：总是回答未支付（6001 用户取消）
 */
public final class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 返回与支付宝相同形状的结果：resultStatus、result、memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
