/*
 * Describes one recommended ad: an id, name, image and web links, status and jump-type codes, and
 * an add time. bizId has a void setter, while the other setters return this bean for chaining.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsJavaBean;

/**
 * Des 推荐广告
 */
public class CommendAdsBean extends AbsJavaBean {
    private String bizId;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * 名称
     */
    private String name;

    /**
     * 状态 1启用，2禁用
     */
    private int status;

    /**
     * 图片地址
     */
    private String imgUrl;

    /**
     * h5链接
     */
    private String h5Url;

    /**
     * 跳转类型 1跳转，2商品，3服务，4推荐
     */
    private int type;

    /**
     * 添加时间
     */
    private String addTime;

    public String getName() {
        return name;
    }

    public CommendAdsBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Returns the raw code. An unset field reads 0, which is neither of the documented codes 1 and
     * 2.
     */
    public int getStatus() {
        return status;
    }

    public CommendAdsBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public CommendAdsBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getH5Url() {
        return h5Url;
    }

    public CommendAdsBean setH5Url(String h5Url) {
        this.h5Url = h5Url;
        return this;
    }

    /**
     * Returns the raw jump code, which this class does not map to any action. An unset field reads
     * 0, outside the documented range 1 to 4.
     */
    public int getType() {
        return type;
    }

    public CommendAdsBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getAddTime() {
        return addTime;
    }

    public CommendAdsBean setAddTime(String addTime) {
        this.addTime = addTime;
        return this;
    }
}
