package com.app.data.bean.api.assets;

import com.app.framework.data.AbsBean;

/**
 * One ledger record. Its fields and types match JalnoLixAccrualItemBean one for one, but the two are
 * distinct types. A List of one cannot be passed where a List of the other is expected.
 */
public class OtayoniiRecordsBean extends AbsBean {

    /** 订单号 */
    private String orderNO;

    /** 类型 */
    private int type;

    /** 备注 */
    private String remark;

    /** 金币数 */
    private int goldBean;

    /** 会员id */
    private String memberId;

    /** 克 */
    private double goldGram;

    /** 添加时间 */
    private String addTime;

    /** 成功时间 */
    private String successTime;


    public String getOrderNO() {
        return orderNO;
    }

    public OtayoniiRecordsBean setOrderNO(String orderNO) {
        this.orderNO = orderNO;
        return this;
    }

    public int getType() {
        return type;
    }

    public OtayoniiRecordsBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public OtayoniiRecordsBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public int getGoldBean() {
        return goldBean;
    }

    public OtayoniiRecordsBean setGoldBean(int goldBean) {
        this.goldBean = goldBean;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public OtayoniiRecordsBean setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public double getGoldGram() {
        return goldGram;
    }

    /**
     * goldGram is a double, so gram values may carry rounding error.
     */
    public OtayoniiRecordsBean setGoldGram(double goldGram) {
        this.goldGram = goldGram;
        return this;
    }

    /**
     * Times are kept as the raw strings set here. Nothing parses them or checks their format.
     */
    public String getAddTime() {
        return addTime;
    }

    public OtayoniiRecordsBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public OtayoniiRecordsBean setSuccessTime(String successTime) {
        this.successTime = successTime;
        return this;
    }
}
