/*
 * Pairs an ids string with an int payment type. Unlike the other parameter beans here, its setters
 * return void and cannot be chained.
 */
package com.app.data.bean.params;

public class CommonPayPostBean {

    private String ids;
    private int payType;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
