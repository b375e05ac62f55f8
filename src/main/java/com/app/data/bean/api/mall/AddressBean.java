/*
 * Models one delivery address and builds display text from it. Three methods join the province,
 * city and area names with single spaces. getCommonDesc gives the full line. getAddressDesc puts a
 * styled default label before the full line when the address is the default one, and
 * getAddressDesc2 does the same but leaves out the detail address. The default check reads the int
 * code, and the selected and selectable flags are never read by the text methods.
 */
package com.app.data.bean.api.mall;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.app.framework.data.AbsBean;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.span.GradualChangeSpan;

/**
 * Des 收货地址
 */
public class AddressBean extends AbsBean {
    /**
     * 用户id
     */
    private String userId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 省
     */
    private String province;

    private String provinceName;

    /**
     * 市
     */
    private String city;
    private String cityName;
    /**
     * 区
     */
    private String area;

    private String areaName;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 0否，1是默认地址
     */
    private int isDefault;
    /**
     * This flag and selectable below default to false, and none of the description methods read
     * them.
     */
    private boolean selected;

    private boolean selectable;

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Builds plain text with no spans: for province A, city B, area C and address D it yields "A B
     * C D".
     */
    public CharSequence getCommonDesc() {
        SpannableStringBuilder desc = new SpannableStringBuilder("");
        desc.append(getProvinceName() + " " + getCityName() + " " + getAreaName() + " " + getAddress());
        return desc;
    }

    public CharSequence getAddressDesc() {
        SpannableStringBuilder addressDesc = new SpannableStringBuilder("");
        // The label is added only when isDefault() holds, that is, when the code is exactly 1.
        if (isDefault()) {
            // append returns the builder itself, so setSpan lands on the builder. The range 0 to 2
            // covers exactly the two characters of the label, which sits at index 0 because the
            // builder starts empty, so changing the label text needs new span ends here and below.
            addressDesc.append("默认")
                    .setSpan(new GradualChangeSpan(Color.parseColor("#323232"), Color.parseColor("#323232"), Color.WHITE), 0, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体大小
            addressDesc.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The two spaces lie outside the span range and keep normal size, so with the default
            // set the A B C D example reads as the label, two spaces, then "A B C D".
            addressDesc.append("  ");
        }
        addressDesc.append(getProvinceName() + " " + getCityName() + " " + getAreaName() + " " + getAddress());
        return addressDesc;
    }

    /**
     * Same as getAddressDesc but stops after the area name, leaving a trailing space; the detail
     * address is not included.
     */
    public CharSequence getAddressDesc2() {
        SpannableStringBuilder addressDesc = new SpannableStringBuilder("");
        if (isDefault()) {
            addressDesc.append("默认")
                    .setSpan(new GradualChangeSpan(Color.parseColor("#323232"), Color.parseColor("#323232"), Color.WHITE), 0, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体大小
            addressDesc.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addressDesc.append("  ");
        }
        addressDesc.append(getProvinceName() + " " + getCityName() + " " + getAreaName() + " ");
        return addressDesc;
    }

    /**
     * Only the code 1 counts as default, so 0 and any other value, such as 2, give false.
     */
    public boolean isDefault() {
        return 1 == isDefault;
    }

    public AddressBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public AddressBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public AddressBean setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public AddressBean setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public AddressBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AddressBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddressBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public AddressBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public AddressBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getArea() {
        return area;
    }

    public AddressBean setArea(String area) {
        this.area = area;
        return this;
    }

    /**
     * Unlike the other getters, this one passes the value through StringUtils.checkNull before
     * returning it, and all three description methods call it.
     */
    public String getAddress() {
        return StringUtils.checkNull(address);
    }

    public AddressBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public AddressBean setIsDefault(int isDefault) {
        this.isDefault = isDefault;
        return this;
    }
}
