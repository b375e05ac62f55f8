/*
 * Serializable list entry with a title and a select flag. The flag starts false with either
 * constructor, and only the flag can be changed afterwards.
 */
package com.app.data.bean.base;

import java.io.Serializable;

/**
 * 单选列表的条目：标题和是否选中（BaseItemSelectAdapter）
 */
public class BaseItemSelectBean implements Serializable {

    private String title;
    private boolean select;

    public BaseItemSelectBean() {
    }

    public BaseItemSelectBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
