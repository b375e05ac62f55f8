/*
 * Declares no fields or methods of its own; all it has comes from AbsJavaBean.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

public class AssetsBean extends AbsJavaBean {
}
