/*
 * Defines a permission name string as a constant inside a nested permission class.
 */
package com.jalnolix.jalnolix;

/**
 * 个推消息服务
 */

public final class Manifest {
    public final static class permission {
        /**
         * 用来控制必须含有相应权限的应用才能跟个推服务进行交互
         */
        public static final String gold = "getui.permission.GetuiService.cn.zggold.gold";
    }
}
