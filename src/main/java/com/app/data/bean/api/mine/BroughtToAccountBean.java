/*
 * The receiving account for an offline transfer: account name, account number and opening bank,
 * all read-only strings.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

/**
 * 线下转账收款账户
 */
public class BroughtToAccountBean extends AbsJavaBean {

    private String accountName;//户名
    private String bankAccount;//账号
    private String openBank;//开户行

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getOpenBank() {
        return openBank;
    }
}
