/*
 * Carries one SKU id and a quantity for placing a mall order, and turns itself into JSON with
 * GsonConvert.
 */
package com.app.data.bean.params;

import com.app.framework.http.GsonConvert;

import java.io.Serializable;

/**
 * @desc： 商城提交订单
 */
public class MallOrderParams implements Serializable {
    private long skuId;
    private int quantity;

    public long getSkuId() {
        return skuId;
    }

    public MallOrderParams setSkuId(long skuId) {
        this.skuId = skuId;
        return this;
    }

    public int getQuantity() {
        return quantity;
    }

    public MallOrderParams setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }


    public String toJSONString() {
        return GsonConvert.toJSONString(this);
    }

    /**
     * Delegates to toJSONString, so printing or concatenating the object gives its JSON form
     * rather than the default class-and-hash text.
     */
    @Override
    public String toString() {
        return toJSONString();
    }
}
