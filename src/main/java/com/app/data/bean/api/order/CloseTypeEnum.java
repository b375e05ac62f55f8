/*
 * Maps the integer close-type codes 1 and 2 to their display names.
 */
package com.app.data.bean.api.order;

/***
 * 订单关闭类型
 */
public enum CloseTypeEnum {
    // 1实物寄送  2委托回收
    physicalDelivery(1, "实物寄送"),

    commissionedRecycling(2, "委托回收");

    public int type;
    public String name;

    CloseTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Scans values() in order, and an unknown code such as 3 returns an empty string, never null.
     */
    public static String getCloseTypeName(int closeType) {
        for (CloseTypeEnum s : CloseTypeEnum.values()) {
            if (closeType == s.type) {
                return s.name;
            }
        }
        return "";
    }
}
