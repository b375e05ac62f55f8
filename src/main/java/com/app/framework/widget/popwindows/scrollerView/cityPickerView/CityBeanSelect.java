/*
 * Plain holder of the chosen province, city and county, each as a name plus a code, all null until
 * assigned.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

/**
 * 选中的省市县名称和编码
 */
public class CityBeanSelect {
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String county;
    public String countyCode;
}
