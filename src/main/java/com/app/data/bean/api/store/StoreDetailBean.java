/*
 * Holds the full details of one shop: name and branch, opening times, location, contact person,
 * images, coordinates, a distance, its services and a nested list-row bean. Every field has a
 * getter and a setter that returns this for chaining. Nothing here validates or derives any value.
 */
package com.app.data.bean.api.store;

import com.app.framework.data.AbsBean;

import java.util.List;

/**
 * 销售商详细信息
 */
public class StoreDetailBean extends AbsBean {
    private String name;
    private String goldIndustry;
    private String branchName;
    /**
     * Start and end times are kept as raw strings, with no parsing or ordering check. Any format
     * the source sends passes through unchanged.
     */
    private String startTime;
    private String endTime;
    /**
     * The location is four independent strings. Nothing here keeps province, city, area and
     * address consistent with each other or with the coordinates.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String contactName;
    private String contactMobile;
    private String enterpriseName;
    private String headImg;
    private String columnImg;
    /**
     * Coordinates are plain doubles that stay 0.0 when never set, so this class cannot tell a zero
     * pair from a missing one.
     */
    private double longitude;
    private double latitude;
    /**
     * Distance is an int here, while StoreListBean stores it as a long. Copying a value from that
     * bean into this one needs an explicit narrowing cast.
     */
    private int distance;
    /**
     * Null until setServices is called. The setter stores the given list itself, so later changes
     * to that list show through getServices.
     */
    private List<ServicesBean> services;
    /**
     * A nested list-row bean whose fields largely repeat the ones above. The two copies are set
     * separately, and nothing here keeps them in step.
     */
    private StoreListBean storeListBean;

    public String getName() {
        return name;
    }

    public StoreDetailBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getGoldIndustry() {
        return goldIndustry;
    }

    public StoreDetailBean setGoldIndustry(String goldIndustry) {
        this.goldIndustry = goldIndustry;
        return this;
    }

    public String getBranchName() {
        return branchName;
    }

    public StoreDetailBean setBranchName(String branchName) {
        this.branchName = branchName;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public StoreDetailBean setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public StoreDetailBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public StoreDetailBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public StoreDetailBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getArea() {
        return area;
    }

    public StoreDetailBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public StoreDetailBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getContactName() {
        return contactName;
    }

    public StoreDetailBean setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public StoreDetailBean setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
        return this;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public StoreDetailBean setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
        return this;
    }

    public String getHeadImg() {
        return headImg;
    }

    public StoreDetailBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public StoreDetailBean setColumnImg(String columnImg) {
        this.columnImg = columnImg;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public StoreDetailBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public StoreDetailBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public int getDistance() {
        return distance;
    }

    public StoreDetailBean setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public StoreDetailBean setServices(List<ServicesBean> services) {
        this.services = services;
        return this;
    }

    public StoreListBean getStoreListBean() {
        return storeListBean;
    }

    public StoreDetailBean setStoreListBean(StoreListBean storeListBean) {
        this.storeListBean = storeListBean;
        return this;
    }
}
