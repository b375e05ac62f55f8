/*
 * Declares a type with no members of its own beyond AbsJavaBean.
 */
package com.app.data.bean.api.message;

import com.app.framework.data.AbsJavaBean;

public class NoticeDetailBean extends AbsJavaBean {

}
