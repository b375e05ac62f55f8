/*
 * Holds one third-party contract URL, exposed only through a getter.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

/**
 * 合同：第三方合同地址
 */
public class WebConstractBean extends AbsJavaBean {

    private String thirdpartyUrl;

    public String getThirdpartyUrl() {
        return thirdpartyUrl;
    }
}
