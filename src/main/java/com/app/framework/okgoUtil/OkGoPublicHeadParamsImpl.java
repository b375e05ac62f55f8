package com.app.framework.okgoUtil;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * 公共请求头和公共参数，每次发请求前读取一次（token等随时会变）
 */
public interface OkGoPublicHeadParamsImpl {

    /**
     * 公共请求头
     */
    HttpHeaders getHttpHeaders();

    /**
     * 公共参数
     */
    HttpParams getHttpParams();
}
