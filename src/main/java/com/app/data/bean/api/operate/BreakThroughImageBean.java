/*
 * Holds a single integer image id, and its setter returns this so calls can be chained.
 */
package com.app.data.bean.api.operate;

import com.app.framework.data.AbsJavaBean;

public class BreakThroughImageBean extends AbsJavaBean {

    private int imageId;

    public int getImageId() {
        return imageId;
    }

    public BreakThroughImageBean setImageId(int imageId) {
        this.imageId = imageId;
        return this;
    }
}
