/*
 * Holds a module's title text, read-only; InvestProductBean uses it as its module header.
 */
package com.app.data.bean.api.home;

import com.app.framework.data.AbsJavaBean;

/**
 * 模块标题
 */
public class ModuleTitleBean extends AbsJavaBean {

    private String moduleTitle;

    public String getModuleTitle() {
        return moduleTitle;
    }
}
