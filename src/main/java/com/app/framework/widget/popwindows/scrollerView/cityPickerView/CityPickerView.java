/*
 * Shows three linked scrolling columns for province, city and county, filled from the shared
 * CityCodeUtil, and reports the chosen names and codes to an OnSelectCityListener. After inflation
 * the columns are filled in order, each refresh keyed by the first code of the column above, and
 * every index is set to 0. When a column stops on a new row, its handler reloads the columns below
 * it, resets them to row 0 and stores the indices through setDefault. Each stop that passes the
 * empty-text checks posts a message whose handling builds a CityBeanSelect, so the listener runs
 * after the current callback returns.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.framework.R;
import com.app.framework.widget.popwindows.scrollerView.OnChangeListener;
import com.app.framework.widget.popwindows.scrollerView.ScrollerNumberPicker;

public class CityPickerView extends LinearLayout {


    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private ScrollerNumberPicker countyPicker;
    private CityCodeUtil mCityCodeUtil;
    /** 当前省市县的值 **/
    private String mStr_ProvinceCode;//省
    private String mStr_CityCode;//市
    private String mStr_CountyCode;//县
    private final int defaultIndex = 0;//默认位置
    //当前省市县的位置
    private int tempProvinceIndex = -1;
    private int tempCityIndex = -1;
    private int tempCountyIndex = -1;
    private OnSelectCityListener mOnSelectCityListener = null;
    private final static int REFRESH_VIEW = 0x001;

    public CityPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityPickerView(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Setup happens here because the child pickers can only be found after the layout is
        // inflated into this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_city_picker_view, this);
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.item_city_picker_view_province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.item_city_picker_view_city);
        countyPicker = (ScrollerNumberPicker) findViewById(R.id.item_city_picker_view_county);

        mCityCodeUtil = CityCodeUtil.getInstance();

        provincePicker.setData(mCityCodeUtil.getListProvinceName());

        // Province codes exist only after getListProvinceName has filled the model on the line
        // above; get(0) here and below assumes non-empty province and city lists.
        mCityCodeUtil.onRefreshCity(mCityCodeUtil.getListProvinceCode().get(0));
        cityPicker.setData(mCityCodeUtil.getListCityName());

        mCityCodeUtil.onRefreshCounty(mCityCodeUtil.getListCityCode().get(0));
        countyPicker.setData(mCityCodeUtil.getListCountyName());

        setDefault(defaultIndex, defaultIndex, defaultIndex);
        onRefreshView();

        provincePicker.setOnSelectListener(new OnChangeListener() {
            @Override
            public void endSelect(final int id, String text) {

                if ("".equals(text) || text == null) {
                    return;
                }

                // Releasing on the already stored row skips the reload and only re-notifies the
                // listener.
                if (tempProvinceIndex != id) {
                    // If either lower column shows no text, the whole event is dropped, including
                    // the notification at the end.
                    String selectCity = cityPicker.getSelectedText();
                    if (selectCity == null || "".equals(selectCity)) {
                        return;
                    }

                    String selectCounty = countyPicker.getSelectedText();
                    if (selectCounty == null || "".equals(selectCounty)) {
                        return;
                    }

                    mStr_ProvinceCode =  mCityCodeUtil.getListProvinceCode().get(id);

                    mCityCodeUtil.onRefreshCity(mStr_ProvinceCode);
                    cityPicker.setData(mCityCodeUtil.getListCityName());

                    // Counties follow the first city code, matching the 0 passed for city and
                    // county below.
                    mCityCodeUtil.onRefreshCounty(mCityCodeUtil.getListCityCode().get(0));
                    countyPicker.setData(mCityCodeUtil.getListCountyName());

                    int size = provincePicker.getListSize();
                    // An id above the list size is clamped to the last row; for example, id 40
                    // with 34 rows becomes 33.
                    if (id > size) {
                        setDefault(size - 1, 0, 0);
                    } else {
                        setDefault(id, 0, 0);
                    }
                }

                onRefreshView();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        cityPicker.setOnSelectListener(new OnChangeListener() {
            @Override
            public void endSelect(int id, String text) {

                if (text.equals("") || text == null) {
                    return;
                }


                //如果选择城市,且上次城市选择与改变一致,不刷新
                if (tempCityIndex != id) {

                    String selectProvince = provincePicker.getSelectedText();//当前省
                    if (TextUtils.isEmpty(selectProvince)) {
                        return;
                    }

                    String selectCounty = countyPicker.getSelectedText();//当前区县
                    if (TextUtils.isEmpty(selectCounty)) {
                        return;
                    }

                    // The code is looked up by the row the picker reports, so picker rows and the
                    // code list must share an order; both come from the same model through
                    // setData.
                    mStr_CityCode = mCityCodeUtil.getListCityCode().get(id);

                    mCityCodeUtil.onRefreshCounty(mStr_CityCode);
                    countyPicker.setData(mCityCodeUtil.getListCountyName());

                    //切换城市后,县级默认第一个
                    int size = cityPicker.getListSize();
                    if (id > size) {
                        // -1 keeps the province index and code untouched while city and county are
                        // rewritten.
                        setDefault(-1, size - 1, 0);
                    } else {
                        setDefault(-1, id, 0);
                    }
                }

                onRefreshView();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        countyPicker.setOnSelectListener(new OnChangeListener() {
            @Override
            public void endSelect(int id, String text) {

                if (text.equals("") || text == null) {
                    return;
                }

                if (tempCountyIndex != id) {

                    String selectProvince = provincePicker.getSelectedText();//当前省
                    if (selectProvince == null || "".equals(selectProvince)) {
                        return;
                    }

                    String selectCity = cityPicker.getSelectedText();//当前市
                    if (selectCity == null || "".equals(selectCity)) {
                        return;
                    }

                    mStr_CountyCode = mCityCodeUtil.getListCountyCode().get(id);

                    int size = countyPicker.getListSize();
                    if (id > size) {
                        countyPicker.setDefault(size - 1);
                        setDefault(-1, -1, size - 1);
                    } else {
                        setDefault(-1, -1, id);
                    }
                }
                onRefreshView();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    /*通知当前选中的省市县*/
    private void onRefreshView() {
        // Going through the handler defers the listener call to a later turn of the message queue
        // instead of running it inside the picker's callback.
        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if(mOnSelectCityListener != null){
                        mOnSelectCityListener.onSelectListener(getDefaultData());
                    }
                    break;
            }
        }
    };

    /**
     * option1,option2,option3 为省市县选中的位置, -1 表示不修改
     *
     * @param option1
     * @param option2
     * @param option3
     */
    private void setDefault(int option1, int option2, int option3) {
        // Each option writes the column's stored index, its picker position and its code together,
        // so the three stay in step; for example, setDefault(-1, 3, 0) leaves the province alone,
        // moves city to row 3 and moves county to row 0.
        if (option1 != -1) {
            tempProvinceIndex = option1;
            provincePicker.setDefault(option1);
            mStr_ProvinceCode = mCityCodeUtil.getListProvinceCode().get(option1);
        }

        if (option2 != -1) {
            tempCityIndex = option2;
            cityPicker.setDefault(option2);
            mStr_CityCode = mCityCodeUtil.getListCityCode().get(option2);
        }

        if (option3 != -1) {
            tempCountyIndex = option3;
            countyPicker.setDefault(option3);
            mStr_CountyCode = mCityCodeUtil.getListCountyCode().get(option3);
        }
    }


    /** 获取当前结果 */
    public CityBeanSelect getDefaultData() {
        // Codes are re-read from the stored indices rather than taken from the fields, while the
        // names come from each picker's current text.
        mStr_ProvinceCode = mCityCodeUtil.getListProvinceCode().get(tempProvinceIndex);
        mStr_CityCode = mCityCodeUtil.getListCityCode().get(tempCityIndex);
        mStr_CountyCode = mCityCodeUtil.getListCountyCode().get(tempCountyIndex);

        CityBeanSelect mCityBeanSelect=new CityBeanSelect();
        mCityBeanSelect.province=provincePicker.getSelectedText();
        mCityBeanSelect.city=cityPicker.getSelectedText();
        mCityBeanSelect.county=countyPicker.getSelectedText();
        mCityBeanSelect.provinceCode=mStr_ProvinceCode;
        mCityBeanSelect.cityCode=mStr_CityCode;
        mCityBeanSelect.countyCode=mStr_CountyCode;

        return mCityBeanSelect;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops notifications.
     */
    public void setOnSelectCiListener(OnSelectCityListener onOptionsSelectListener) {
        this.mOnSelectCityListener = onOptionsSelectListener;
    }

    public String getCountyName() {
        // Joins the three selected texts with no separator, so the names A, B and C give "ABC".
        StringBuilder sb = new StringBuilder();
        sb.append(provincePicker.getSelectedText());
        sb.append(cityPicker.getSelectedText());
        sb.append(countyPicker.getSelectedText());
        return sb.toString();
    }
}
