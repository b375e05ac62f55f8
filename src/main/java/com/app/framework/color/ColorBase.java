package com.app.framework.color;

/**
 * 颜色基类
 */
public class ColorBase {

    /**
     * 给颜色设置透明度
     *
     * @param alpha     透明度 0~1
     * @param baseColor 原颜色（其透明度被替换）
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
}
