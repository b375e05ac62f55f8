/*
 * Holds one row of a shop list: name and branch, opening times, location strings, contact details,
 * images, coordinates and a distance. It has the same fields as StoreDetailBean except the
 * services list and nested bean, and its distance is a long. Setters return this so values can be
 * chained.
 */
package com.app.data.bean.api.store;

import com.app.framework.data.AbsBean;

/**
 * 销售商列表
 */
public class StoreListBean extends AbsBean {
    private String name;
    private String goldIndustry;
    private String branchName;
    /**
     * Times stay as unparsed strings. Nothing here validates them or checks that the start comes
     * before the end.
     */
    private String startTime;
    private String endTime;
    private String province;
    private String city;
    private String area;
    private String address;
    private String contactName;
    /**
     * Contact name and mobile are stored exactly as given, with no format check.
     */
    private String contactMobile;
    private String enterpriseName;
    /**
     * Image fields hold whatever strings are set. Nothing here checks that they point to a
     * loadable image.
     */
    private String headImg;
    private String columnImg;
    /**
     * Longitude and latitude default to 0.0 until set, which this class does not distinguish from
     * a real zero coordinate.
     */
    private double longitude;
    private double latitude;
    /**
     * Stored as a long, so a value from getDistance must be cast to int before
     * StoreDetailBean.setDistance. Values beyond the int range change on that cast.
     */
    private long distance;

    public String getName() {
        return name;
    }

    public StoreListBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getGoldIndustry() {
        return goldIndustry;
    }

    public StoreListBean setGoldIndustry(String goldIndustry) {
        this.goldIndustry = goldIndustry;
        return this;
    }

    public String getBranchName() {
        return branchName;
    }

    public StoreListBean setBranchName(String branchName) {
        this.branchName = branchName;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public StoreListBean setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public StoreListBean setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public StoreListBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public StoreListBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getArea() {
        return area;
    }

    public StoreListBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public StoreListBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getContactName() {
        return contactName;
    }

    public StoreListBean setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public StoreListBean setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
        return this;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public StoreListBean setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
        return this;
    }

    public String getHeadImg() {
        return headImg;
    }

    public StoreListBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public StoreListBean setColumnImg(String columnImg) {
        this.columnImg = columnImg;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public StoreListBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public StoreListBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public long getDistance() {
        return distance;
    }

    /**
     * No range check is made, so a negative distance is accepted as given.
     */
    public StoreListBean setDistance(long distance) {
        this.distance = distance;
        return this;
    }
}
