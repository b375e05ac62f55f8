package com.jalnolix.jalnolix.utils;

/**
 * 全局共享的运行时数据
 */
public class GlobalConstant {

    /**
     * 最近一次取到的实时金价(元/克)。主页每次拿到非空金价时更新，没取到之前为空串，
     * 所以读的地方可以直接用 equals / TextUtils.isEmpty，不会为 null。
     */
    public static String goldPrice = "";

    /**
     * 新手礼包弹窗状态：-1 表示本轮还没弹过，ViewUtils.showBeginnerGift 弹出后置为 1，
     * 主页重新进入时复位成 -1。
     */
    public static int beginnerGiftShow = -1;
}
