/*
 * Holds the name, the value and a copy on/off flag for one inventory row.
 */
package com.jalnolix.jalnolix.widgit.rv;

import com.app.framework.data.AbsBean;

//数据结构
public class InventoryItemBean extends AbsBean{
    private String name;
    private String value;
    private boolean copySwitch;//复制开关
}
