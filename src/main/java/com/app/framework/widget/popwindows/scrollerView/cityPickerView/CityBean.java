/*
 * Holds one administrative-area record read from the area JSON, with setters that return the bean
 * so CodeToAddress can chain them while parsing. The id itself lives in the AbsJavaBean parent and
 * is set separately.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

import com.app.framework.data.AbsJavaBean;

public class CityBean extends AbsJavaBean {

    private String city_code;
    private String name;
    private String en_name;
    /**
     * Filled from the optInt of key "division", so 0 when the key is absent.
     */
    private int division;
    private String parent_id;
    /**
     * CodeToAddress reads no coordinates, so beans it builds keep 0.0 here and in latitude.
     */
    private double longitude;
    private double latitude;
    /**
     * CodeToAddress sorts on this value: 1 goes to provinces, 2 to cities, and anything else,
     * including a missing 0, to counties.
     */
    private int level;

    public String getCity_code() {
        return city_code;
    }

    public CityBean setCity_code(String city_code) {
        this.city_code = city_code;
        return this;
    }

    public String getName() {
        return name;
    }

    public CityBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getEn_name() {
        return en_name;
    }

    public CityBean setEn_name(String en_name) {
        this.en_name = en_name;
        return this;
    }

    public int getDivision() {
        return division;
    }

    public CityBean setDivision(int division) {
        this.division = division;
        return this;
    }

    public String getParent_id() {
        return parent_id;
    }

    public CityBean setParent_id(String parent_id) {
        this.parent_id = parent_id;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public CityBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public CityBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public CityBean setLevel(int level) {
        this.level = level;
        return this;
    }
}
