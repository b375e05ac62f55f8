/*
 * Upload result carrying the key returned by the upload, read through getKey, and an originUrl
 * that can only be set here.
 */
package com.app.data.bean.api.upload;

import com.app.framework.data.AbsJavaBean;

/**
 * 七牛上传结果；originUrl 为本地文件（带宽高）
 */
public class UploadBean extends AbsJavaBean {

    private String key;
    private String originUrl;

    public String getKey() {
        return key;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
