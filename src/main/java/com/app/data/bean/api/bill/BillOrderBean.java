/*
 * Summarises one order or pickup bill in a list: its number, add time, status, type, read flag and
 * list type. Setters return this for chaining and getters return the stored values. All ints
 * default to 0 when unset, and a listType of 0 is neither of the two listed kinds.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class BillOrderBean extends AbsJavaBean {

    private String addTime;
    private String orderNo;
    private int status;
    private int type;
    /**
     * An int flag with no range check; any value is stored and returned as is.
     */
    private int readed;
    private int listType;//1.提货单，2订单

    public int getListType() {
        return listType;
    }

    public BillOrderBean setListType(int listType) {
        this.listType = listType;
        return this;
    }

    public int getReaded() {
        return readed;
    }

    public BillOrderBean setReaded(int readed) {
        this.readed = readed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BillOrderBean setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public int getType() {
        return type;
    }

    public BillOrderBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public BillOrderBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BillOrderBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
