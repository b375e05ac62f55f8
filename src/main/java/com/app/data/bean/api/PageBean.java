package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

/**
 * 分页信息（列表接口的page），界面只读取同级的dataList
 */
public class PageBean extends AbsJavaBean {
}
