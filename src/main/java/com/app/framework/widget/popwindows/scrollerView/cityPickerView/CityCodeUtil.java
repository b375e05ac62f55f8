/*
 * Lazily creates one shared holder that loads the area data once through CodeToAddress and keeps
 * three Picker_model lists of names and codes, one per picker column. Callers fill the province
 * list with getListProvinceName, then pass a province code to onRefreshCity and a city code to
 * onRefreshCounty to refill the lower columns. Each list getter returns the model's live list.
 * clear empties everything and drops the instance, so the next getInstance parses the JSON again.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

import com.app.framework.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市地址
 */
public class CityCodeUtil {

    private CodeToAddress mCodeToAddress=null;
    private Picker_model mProvincePicker_model=new Picker_model();
    private Picker_model mCityPicker_model= new Picker_model();
    private Picker_model mCountyPicker_model= new Picker_model();

    private CityCodeUtil() {
        mCodeToAddress= new CodeToAddress(BaseApplication.getInstance());
    }

    private static CityCodeUtil instance = null;
    public static CityCodeUtil getInstance(){
        if(instance == null){
            instance = new CityCodeUtil();
        }

        return instance;
    }

    public void clear(){
        if(mCodeToAddress!=null){
            mCodeToAddress.clear();
        }
        if(mProvincePicker_model!=null){
            mProvincePicker_model.clear();
        }
        if(mCityPicker_model!=null){
            mCityPicker_model.clear();
        }
        if(mCountyPicker_model!=null){
            mCountyPicker_model.clear();
        }
        instance = null;
    }

    /**
     * 点击省份
     * @param code
     */
    public void onRefreshCity(String code){
        // The code only decides, through clear(code), whether the city model is emptied; the names
        // put back are every level-2 entry, since onFormatData adds the whole list it is given.
        List<CityBean> list= mCodeToAddress.getList_city();
        mCityPicker_model.clear(code);
        mCityPicker_model.onFormatData(list);
    }

    /**
     * 点击城市
     * @param code
     */
    public void onRefreshCounty(String code){
        if(code.equals("110000")){//北京直辖市
            code="110100";
        }
        List<CityBean> list= mCodeToAddress.getList_county();
        mCountyPicker_model.clear(code);
        mCountyPicker_model.onFormatData(list);
    }

    /**
     * 默认 list
     * @return
     */
    public ArrayList<String> getListProvinceName(){
        // Only the first call fills the model, because later calls hit onFormatData's early
        // return; getListProvinceCode stays empty until this has run.
        mProvincePicker_model.onFormatData(mCodeToAddress.getList_province());
        return mProvincePicker_model.getList_name();
    }

    public ArrayList<String> getListProvinceCode(){
        return mProvincePicker_model.getList_code();
    }

    public ArrayList<String> getListCityName(){
        return mCityPicker_model.getList_name();
    }

    public ArrayList<String> getListCityCode(){
        return mCityPicker_model.getList_code();
    }

    public ArrayList<String> getListCountyName(){
        return mCountyPicker_model.getList_name();
    }

    public ArrayList<String> getListCountyCode(){
        return mCountyPicker_model.getList_code();
    }
}
