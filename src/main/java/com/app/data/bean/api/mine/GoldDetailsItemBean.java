/*
 * Holds one row of text fields: a title, an amount and two time values, all Strings with no
 * parsing or formatting. Unlike the fee and account beans it extends nothing, and its setters
 * return void, so they cannot be chained.
 */
package com.app.data.bean.api.mine;

public class GoldDetailsItemBean {
    private String title;
    private String rentAmount;
    private String remitTime;
    private String endTime;

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemitTime() {
        return remitTime;
    }

    public void setRemitTime(String remitTime) {
        this.remitTime = remitTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
