/*
 * Holds one rental period row for a selection popup (id, length, total days, rent and the unit of
 * the length), with getTimeTypeStr turning the unit code into its Chinese word.
 */
package com.jalnolix.jalnolix.windows.goldSelectedPop;

import com.app.data.bean.base.BaseItemSelectBean;

/**
 * 黄金租赁周期(GoldSelectPeriodPopup 的一行)：期限、租金、总天数
 */
public class PeriodItemBean extends BaseItemSelectBean {

    /**
     * 周期id，下单时提交
     */
    private String id;
    /**
     * 期限数值，单位见 timeType
     */
    private int month;
    /**
     * 整个周期的天数
     */
    private int day;
    /**
     * 该周期可得租金
     */
    private String rent;
    /**
     * 期限单位：0 天，1 个月，2 年。接口把它放在 PeriodBean 上，调用方逐条拷贝过来。
     */
    private int timeType;

    public String getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getRent() {
        return rent;
    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * timeType is the only field with a setter; the other fields are read-only here.
     */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * 期限单位的文字，与 month 拼成"3个月"、"90天"；未知单位为空串
     */
    public String getTimeTypeStr() {
        // For example, timeType 1 gives 个月, so month 3 reads 3个月; any code outside 0 to 2 gives an
        // empty string.
        switch (timeType) {
            case 0:
                return "天";
            case 1:
                return "个月";
            case 2:
                return "年";
            default:
                return "";
        }
    }
}
