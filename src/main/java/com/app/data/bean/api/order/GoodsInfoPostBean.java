/*
 * An immutable pair of sku id and quantity with no getters, set once in the constructor.
 */
package com.app.data.bean.api.order;

/**
 * 确认商城订单时提交的商品：sku id 和数量（转成Json提交）
 */
public class GoodsInfoPostBean {

    private long id;
    private int num;

    public GoodsInfoPostBean(long id, int num) {
        this.id = id;
        this.num = num;
    }
}
