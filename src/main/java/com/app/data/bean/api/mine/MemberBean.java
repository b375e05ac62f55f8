/*
 * Member information holding only a read-only name.
 */
package com.app.data.bean.api.mine;

import com.app.framework.data.AbsJavaBean;

/**
 * 会员信息
 */
public class MemberBean extends AbsJavaBean {

    private String name;

    public String getName() {
        return name;
    }
}
