/*
 * Parses the bundled asset sys_area.json, an array of area objects, into CityBean records once at
 * construction and splits them by level into province, city and county lists. The lists are handed
 * out as the live objects with no copy, and the setters replace them outright. clear empties and
 * then nulls all three lists, after which the getters return null.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

import android.content.Context;

import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeToAddress {

    private List<CityBean> list_json=new ArrayList<>();//json数据
    private List<CityBean> list_province = new ArrayList<>();
    private List<CityBean> list_city = new ArrayList<>();
    private List<CityBean> list_county = new ArrayList<>();

    public CodeToAddress(Context context){
        String json= FileUtil.readAssets(context, "sys_area.json");
        try {
            JSONArray jsonArray = new JSONArray(json);
            if(jsonArray.length()>0){
                JSONObject jsonObject;
                CityBean bean;
                for(int i=0;i<jsonArray.length();i++){
                    jsonObject = jsonArray.getJSONObject(i);
                    bean = new CityBean();
                    // The opt calls give "" for a missing string key and 0 for a missing number,
                    // so a missing level sends the entry to the county list.
                    bean.setId(jsonObject.optString("id"));
                    bean.setCity_code(jsonObject.optString("city_code"))
                            .setDivision(jsonObject.optInt("division"))
                            .setEn_name(jsonObject.optString("en_name"))
                            .setLevel(jsonObject.optInt("level"))
                            .setName(jsonObject.optString("name"))
                            .setParent_id(jsonObject.optString("parent_id"));
                    // All entries are parsed before any is sorted, so if a later element fails to
                    // parse, list_json keeps the earlier ones while the three level lists stay
                    // empty.
                    list_json.add(bean);
                }

                if(ArrayUtils.listIsNull(list_json)){
                    return;
                }


                for(int i=0;i<list_json.size();i++){
                    bean=list_json.get(i);
                    if(bean.getLevel()==1){//1为省
                        list_province.add(bean);
                    }else if(bean.getLevel()==2){//2为市
                        list_city.add(bean);
                    }else{//其余为县
                        list_county.add(bean);
                    }
                }
            }

        } catch (JSONException e) {
            // A malformed file is only logged; the object is still built, with whatever lists the
            // parse reached.
            e.printStackTrace();
        }

    }

    public List<CityBean> getList_province() {
        return list_province;
    }

    public CodeToAddress setList_province(List<CityBean> list_province) {
        this.list_province = list_province;

        return this;
    }

    public List<CityBean> getList_city() {
        return list_city;
    }

    public CodeToAddress setList_city(List<CityBean> list_city) {
        this.list_city = list_city;
        return this;
    }

    public List<CityBean> getList_county() {
        return list_county;
    }

    public CodeToAddress setList_county(List<CityBean> list_county) {
        this.list_county = list_county;
        return this;
    }

    public void clear(){
        list_province.clear();
        list_city.clear();
        list_county.clear();
        list_province =null;
        list_city = null;
        list_county = null;
    }
}
