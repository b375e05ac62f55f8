/*
 * A fixed set of payment methods, each with a numeric code, a display name and an icon resource,
 * plus lookups from a code to its constant or its name.
 */
package com.jalnolix.jalnolix.widgit.pay;

import com.jalnolix.jalnolix.R;

public enum PayTypeEnum {
    ALI_PAY(2, "支付宝支付", R.mipmap.ico_alipay),
    WECHAT_PAY(3, "微信支付", R.mipmap.icon_wetchat),
    RONGBAO_PAY(1, "融宝支付", R.mipmap.icon_rongbao);

    int payType;
    String payName;
    int icon;

    PayTypeEnum(int payType, String payName, int icon) {
        this.payType = payType;
        this.payName = payName;
        this.icon = icon;
    }

    public static PayTypeEnum getPayType(int payType) {
        for (PayTypeEnum payTypeEnum : values()) {
            if (payType == payTypeEnum.payType) {
                return payTypeEnum;
            }
        }
        // An unknown code falls back to ALI_PAY instead of null, so for example code 9 returns
        // ALI_PAY.
        return ALI_PAY;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public static String getPayName(String payType) {
        for (PayTypeEnum payTypeEnum : values()) {
            // Compares against the string form of each code, so "2" matches ALI_PAY but " 2"
            // matches nothing and gives an empty string; a null argument throws
            // NullPointerException.
            if (payType.equals(String.valueOf(payTypeEnum.payType))) {
                return payTypeEnum.payName;
            }
        }
        return "";
    }
}
