/*
 * A selectable list item for one payment method, keeping its numeric type code and icon resource
 * and passing the display name to the base selectable item.
 */
package com.jalnolix.jalnolix.widgit.pay;

import com.app.data.bean.base.BaseItemSelectBean;

public class PayItemBean extends BaseItemSelectBean {
    public int payType;
    public int icon;

    public PayItemBean(int type, String payName, int icon) {
        super(payName);
        this.payType = type;
        this.icon = icon;
    }

    public PayItemBean(PayTypeEnum payType) {
        this(payType.payType, payType.payName, payType.icon);
    }
}
