/*
 * Lazily created singleton that stores where common headers and params come from. getRequest
 * copies them onto OkGo's shared instance each time it is called.
 */
package com.app.framework.okgoUtil;

import com.lzy.okgo.OkGo;

/**
 * 网络请求入口：getRequest()给出带公共请求头和公共参数的OkGo。
 * 应用启动时调用一次 OkGoUtil.getInit().initOkGo(公共头参数)。
 */
public class OkGoUtil {

    private static OkGoUtil instance;

    /**
     * 公共请求头和参数的来源，未设置时请求不带公共头
     */
    private OkGoPublicHeadParamsImpl mPublicHeadParams;

    public static OkGoUtil getInit() {
        if (instance == null)
            instance = new OkGoUtil();
        return instance;
    }

    private OkGoUtil() {
    }

    /**
     * 设置公共请求头和参数的来源
     */
    public void initOkGo(OkGoPublicHeadParamsImpl publicHeadParams) {
        mPublicHeadParams = publicHeadParams;
    }

    /**
     * 请求入口；每次都重新读取公共请求头和参数，登录状态变化后下一个请求即生效
     */
    public static OkGo getRequest() {
        OkGo okGo = OkGo.getInstance();
        OkGoPublicHeadParamsImpl publicHeadParams = getInit().mPublicHeadParams;
        if (publicHeadParams != null) {
            // These setters act on OkGo's single global instance, so the common values also apply
            // to requests built afterwards from OkGo.getInstance() directly.
            okGo.setCommonHeaders(publicHeadParams.getHttpHeaders());
            okGo.setCommonParams(publicHeadParams.getHttpParams());
        }
        return okGo;
    }

    /**
     * 取消以tag（一般是界面）标记的请求
     */
    public void cancelOkGo(Object tag) {
        // cancelTag matches the tag the request was built with, so pass the same object here.
        OkGo.getInstance().cancelTag(tag);
    }
}
