/*
 * Holds a single url string that this class exposes only through its getter.
 */
package com.app.data.bean.api.mall;

import com.app.framework.data.AbsBean;

public class ImgListBean extends AbsBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
