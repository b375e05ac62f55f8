/*
 * One cancel reason, with its title passed to BaseItemSelectBean.
 */
package com.jalnolix.jalnolix.windows.order;

import com.app.data.bean.base.BaseItemSelectBean;

public class ReasonBean extends BaseItemSelectBean {
    public ReasonBean(String title) {
        super(title);
    }
}
