/*
 * Logistics data for an order: state, carrier, tracking number, receiver address and track items.
 * Most fields have getters, while name and mobile are read only through toAddress, which packs the
 * receiver fields into an AddressBean.
 */
package com.app.data.bean.api.order;

import com.app.data.bean.api.mall.AddressBean;
import com.app.framework.data.AbsJavaBean;

import java.util.List;

/**
 * 物流信息（收货地址与快递轨迹）
 */
public class LogisticsInfoBean extends AbsJavaBean {

    /**
     * Any other state, including an unset 0, does not show the track, even if items holds entries.
     */
    private int state;//3 显示物流轨迹
    private String logisticsName;//快递公司
    private String logisticsNo;//快递单号
    /**
     * name and mobile have no getters; toAddress is the only way they leave this class.
     */
    private String name;//收货人
    private String mobile;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private List<ExpressItemBean> items;//物流轨迹

    public int getState() {
        return state;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public List<ExpressItemBean> getItems() {
        return items;
    }

    /**
     * 物流信息里的收货地址（收货人、电话、省、市、区和详细地址）
     */
    public AddressBean toAddress() {
        // Builds a new AddressBean on each call and copies the six receiver fields as they are,
        // nulls included; state, carrier, tracking number and items are left out.
        AddressBean bean = new AddressBean();
        bean.setName(name);
        bean.setMobile(mobile);
        bean.setProvinceName(provinceName);
        bean.setCityName(cityName);
        bean.setAreaName(areaName);
        bean.setAddress(address);
        return bean;
    }
}
