/*
 * Holds one integer account status code; its setter returns this bean so calls chain, and an unset
 * status reads 0.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

/**
 * 依赖于：是否设置交易密码、是否添加银行卡
 */
public class AccountStatusBean extends AbsJavaBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public AccountStatusBean setStatus(int status) {
        this.status = status;
        return this;
    }

}
