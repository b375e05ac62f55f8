/*
 * Single callback that hands over the chosen province, city and county in one object.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

/**
 * 省市县选择结果回调
 */
public interface OnSelectCityListener {

    void onSelectListener(CityBeanSelect cityBeanSelect);
}
