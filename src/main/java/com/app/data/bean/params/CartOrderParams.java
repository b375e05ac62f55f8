/*
 * Carries the cart record ids for submitting an order and serializes itself with GsonConvert.
 * toString returns the same JSON text, so logging or concatenation yields the request body.
 */
package com.app.data.bean.params;

import com.app.framework.http.GsonConvert;

import java.io.Serializable;

/**
 * @desc： 购物车提交订单
 */
public class CartOrderParams implements Serializable {
    private Long[] recordId;

    public Long[] getRecordId() {
        return recordId;
    }

    public CartOrderParams setRecordId(Long[] recordId) {
        this.recordId = recordId;
        return this;
    }

    public String toJSONString() {
        return GsonConvert.toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
