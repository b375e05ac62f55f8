/*
 * Resolves the base addresses that requests go to and hands out one shared object per feature
 * area. Static getters return area host objects that are created once when the class loads.
 * getInstance lazily builds the single ApiHost whose overrides give ApiHostBase its host strings.
 * Each address picks a test or release form through isDebug. The H5, resource and upload addresses
 * pass through the inherited getHost before being returned.
 */
package com.app.data.apiUtils;

import com.app.data.apiUtils.apiHost.ApiHost_assets;
import com.app.data.apiUtils.apiHost.ApiHost_bill;
import com.app.data.apiUtils.apiHost.ApiHost_coupon;
import com.app.data.apiUtils.apiHost.ApiHost_found;
import com.app.data.apiUtils.apiHost.ApiHost_helper;
import com.app.data.apiUtils.apiHost.ApiHost_mall;
import com.app.data.apiUtils.apiHost.ApiHost_operate;
import com.app.data.apiUtils.apiHost.ApiHost_pay;
import com.app.data.apiUtils.apiHost.ApiHost_products;
import com.app.data.apiUtils.apiHost.ApiHost_user;
import com.app.framework.api.ApiHostBase;

public class ApiHost extends ApiHostBase {
    /**
     * 自身类实例
     */
    private static ApiHost instance = null;
    /**
     * Built when the class loads, separately from the lazy singleton, so the getters below hand
     * out these same objects even if getInstance is never called.
     */
    private static ApiHost_user user = new ApiHost_user();
    private static ApiHost_products products = new ApiHost_products();
    private static ApiHost_pay pay = new ApiHost_pay();
    private static ApiHost_assets mAssets = new ApiHost_assets();
    private static ApiHost_helper helper = new ApiHost_helper();
    private static ApiHost_coupon coupon = new ApiHost_coupon();
    private static ApiHost_mall mall = new ApiHost_mall();
    private static ApiHost_found found = new ApiHost_found();
    private static ApiHost_operate operate = new ApiHost_operate();
    private static ApiHost_bill bill = new ApiHost_bill();

    /**
     * 自身接口实例
     */
    public static ApiHost getInstance() {
        // Created on the first request and reused afterwards; the private constructor makes this
        // the only way to get an instance.
        if (instance == null)
            instance = new ApiHost();
        return instance;
    }

    /**
     * 继承apiUrlHost
     */
    @Override
    protected String initApiUrlHost() {
        return isDebug ? "http://api-test.app.example/" : "https://api.app.example/";
    }

    /**
     * 继承apiUrlHost_test
     */
    @Override
    protected String initApiUrlHost_test() {
        return isDebug ? "http://api-test.app.example/" : "https://api.app.example/";
    }

    /**
     * h5地址
     */
    public String getH5Url() {
        return getHost(isDebug ? "http://h5-api-test.app.example/" : "https://h5-api.app.example/");
    }

    //是否开启调试
    private boolean isDebug = false;

    /*构造函数*/
    private ApiHost() {
    }


    /**
     * 继承shareUrlHost
     */
    @Override
    protected String initShareUrlHost() {
        // Both branches are empty, so the share host is an empty string whatever isDebug holds.
        return isDebug ? "" : "";
    }

    /**
     * 继承shareUrlHost_test
     */
    @Override
    protected String initShareUrlHost_test() {
        return isDebug ? "" : "";
    }

    public static ApiHost_user getUser() {
        return user;
    }

    public static ApiHost_products getProducts() {
        return products;
    }

    public static ApiHost_pay getPay() {
        return pay;
    }

    public static ApiHost_assets getmAssets() {
        return mAssets;
    }

    public static ApiHost_helper getHelper() {
        return helper;
    }

    public static ApiHost_coupon getCoupon() {
        return coupon;
    }

    public static ApiHost_mall getMall() { return mall; }

    public static ApiHost_found getFound() { return found; }

    public static ApiHost_operate getOperate() { return operate; }

    public static ApiHost_bill getBill() { return bill; }

    /**
     * This method is static and calls getHost without an instance, so getHost must be a static
     * member inherited from ApiHostBase.
     */
    public static String getResUrl() { return getHost("https://f1.app.example/"); }

    //上传地址
    public static String uploadUrl() { return getHost("https://up.qiniup.com/"); }
}
