/*
 * One scrolling broadcast entry: login name, status text and gold price. Every field has a getter
 * and a setter, and the price is a BigDecimal so its decimals stay exact.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

import java.math.BigDecimal;

/**
 * 滚动播报条目
 */
public class InvestBean extends AbsJavaBean {

    private String loginName;
    private String statusName;
    private BigDecimal goldPrice;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public BigDecimal getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(BigDecimal goldPrice) {
        this.goldPrice = goldPrice;
    }
}
