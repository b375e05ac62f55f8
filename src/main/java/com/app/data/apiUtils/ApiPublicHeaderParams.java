/*
 * Builds the common headers and parameters handed to OkGo through OkGoPublicHeadParamsImpl. Each
 * call reads the device OS, system version, model, brand, app version and access token fresh,
 * while the parameter hook adds nothing.
 */
package com.app.data.apiUtils;

import com.app.framework.app.BaseApplication;
import com.app.framework.okgoUtil.OkGoPublicHeadParamsImpl;
import com.app.framework.utils.phone.PhoneInfo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class ApiPublicHeaderParams implements OkGoPublicHeadParamsImpl {

    private static ApiPublicHeaderParams instance = null;

    public static ApiPublicHeaderParams getInstance() {
        if (instance == null)
            instance = new ApiPublicHeaderParams();
        return instance;
    }

    private ApiPublicHeaderParams() {
    }

    /**
     * 头部
     */
    @Override
    public HttpHeaders getHttpHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("os", "android");
        headers.put("version", PhoneInfo.getInstance().mStrXiTongBanBenHao);
        // Brand and model are joined with an underscore, so brand "Acme" and model "X1" give
        // "Acme_X1".
        headers.put("model", PhoneInfo.getInstance().mStrBrand + "_" + PhoneInfo.getInstance().mStrModel);
        headers.put("brand", PhoneInfo.getInstance().mStrBrand);
        headers.put("app", PhoneInfo.getInstance().mVersionName);
        // Read on every call, so a changed token shows up in the next header set that is built.
        headers.put("accessToken", BaseApplication.getInstance().getToken());
        return headers;
    }

    /**
     * 参数
     */
    @Override
    public HttpParams getHttpParams() {
        // Returns a fresh, empty set on each call, so no common parameters are added.
        HttpParams params = new HttpParams();
        return params;
    }

}
