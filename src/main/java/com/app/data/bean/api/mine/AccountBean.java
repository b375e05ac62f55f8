/*
 * Holds the usable balance as a string, read-only, with no number parsing here.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

/**
 * 账户余额
 */
public class AccountBean extends AbsJavaBean {

    private String usableAmount;//可用余额

    public String getUsableAmount() {
        return usableAmount;
    }
}
