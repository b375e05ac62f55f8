/*
 * Holds one sku row as plain state reached through getters and setters that store values unchanged
 * and return this for chaining. Money and weight are BigDecimal and start as null, while the
 * counts are int and start at 0.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

import java.math.BigDecimal;

public class SkuListBean  extends AbsBean {

    public int getNum() {
        return num;
    }

    public SkuListBean setNum(int num) {
        this.num = num;
        return this;
    }

    /**
     * selected and num are not derived from stock or sales; nothing here stops num from exceeding
     * stock, so num 5 with stock 3 is stored as is.
     */
    public boolean isSelected() {
        return selected;
    }

    public SkuListBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public SkuListBean setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public SkuListBean setSkuCode(String skuCode) {
        this.skuCode = skuCode;
        return this;
    }

    public BigDecimal getGram() {
        return gram;
    }

    public SkuListBean setGram(BigDecimal gram) {
        this.gram = gram;
        return this;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public SkuListBean setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    /**
     * marketPrice and price are separate values; no method compares them or derives one from the
     * other.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public SkuListBean setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public SkuListBean setStock(int stock) {
        this.stock = stock;
        return this;
    }

    public int getSales() {
        return sales;
    }

    public SkuListBean setSales(int sales) {
        this.sales = sales;
        return this;
    }

    private boolean selected;
    private int goodsId;
    private String skuCode;
    private BigDecimal gram;
    private BigDecimal price;
    private BigDecimal marketPrice;
    private int stock;
    private int sales;
    private int num;
}
