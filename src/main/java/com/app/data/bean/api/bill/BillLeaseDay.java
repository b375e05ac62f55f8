/*
 * Describes one selectable lease-length option: its day count, annual rate, income amount, income
 * type and whether it is currently chosen. Fields are only stored and returned. Nothing here makes
 * sure that only one option is selected, and nothing checks leaseDay against a range.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsBean;

public class BillLeaseDay extends AbsBean {
    /**
     * Defaults to false, so a new option stays unselected until setSelected(true) is called.
     */
    private boolean selected;//true	boolean	选择租金天数
    private int leaseDay;//	int	租金的天数（大于1的时候才会出现） 本后台参数旧的信息： 租金周期 。（1:90天、1:180天 2:365天 。只有利率为9%时才会有此周期和返回值）
    private double yearsIncome;//	double	对应租金的多少天的年化(无限天数时,默认年化为9%）
    private double incomeAmount;//	double	对应租金的金额
    /**
     * An unset value reads 0, which is not among the listed type codes.
     */
    private int incomeType;     //	int	类型是否是推广返利 1获得利息，2租金红利,3获得本金 4推广返租金，5提现，6充值,7购买，8为续租,-1为删除

    public int getIncomeType() {
        return incomeType;
    }

    public BillLeaseDay setIncomeType(int incomeType) {
        this.incomeType = incomeType;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public BillLeaseDay setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getLeaseDay() {
        return leaseDay;
    }

    public BillLeaseDay setLeaseDay(int leaseDay) {
        this.leaseDay = leaseDay;
        return this;
    }

    public double getYearsIncome() {
        return yearsIncome;
    }

    public BillLeaseDay setYearsIncome(double yearsIncome) {
        this.yearsIncome = yearsIncome;
        return this;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public BillLeaseDay setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
        return this;
    }
}
