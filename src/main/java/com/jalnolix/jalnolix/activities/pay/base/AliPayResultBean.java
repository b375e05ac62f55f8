/*
 * Wraps the result map from the Alipay SDK's payV2 call and keeps only its resultStatus entry.
 * isSuccess is true only for "9000". getPromptText maps each status listed in its switch to a user
 * message; a missing or unlisted status falls back to the failure text.
 */
package com.jalnolix.jalnolix.activities.pay.base;

import com.app.framework.utils.LogUtils;

import java.util.Map;

public class AliPayResultBean {
    private String resultStatus;

    /**
     * The map must be non-null, because toString is called on it for logging before the lookup.
     */
    public AliPayResultBean(Map<String, String> resultMap) {
        LogUtils.e("aliPay->" + resultMap.toString());
        resultStatus = resultMap.get("resultStatus");
    }

    public boolean isSuccess() {
        // Calling equals on the constant first means a null status simply counts as failure.
        return "9000".equals(resultStatus);
    }

    public String getPromptText() {
        String text = "支付失败";
        if (resultStatus != null) {
            switch (resultStatus) {
                case "9000":
                    text = "支付成功";
                    break;
                case "8000":
                    text = "正在处理中，支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;
                case "6004":
                    text = "支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;
                case "6001":
                    text = "支付取消";
                    break;
                case "6002":
                    text = "网络连接出错";
                    break;
                case "5000":
                    text = "重复请求";
                    break;
                case "4000":
                    text = "系统异常";
                    break;
            }
        }
        return text;
    }

}
