/*
 * One income or expense record: remark, time text, amount and actual amount, all read-only.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

/**
 * 收支明细条目
 */
public class IncomePayDetailBean extends AbsJavaBean {

    /**
     * An unset type of 0 counts as expense under this rule.
     */
    private int type;//1 收入 其他 支出
    private String remark;
    private String addTimeString;
    private double amount;
    private double actualAmount;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddTimeString() {
        return addTimeString;
    }

    public double getAmount() {
        return amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }
}
