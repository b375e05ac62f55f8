/*
 * Collects named ARGB color ints on a ColorBase subclass so views can share one palette; the top
 * byte of each value is alpha, so the 0xFF prefix used by most entries means fully opaque.
 */
package com.jalnolix.jalnolix.utils.color;

import com.app.framework.color.ColorBase;

public class Colors extends ColorBase{
    /**
     * A value of 0 has zero alpha and zero color channels, so it draws as fully transparent.
     */
    public final static int T100 = 0;
    public final static int red_522 = 0xFFFF5522;
    public final static int red_300 = 0xFFFF5300;
    public final static int red_600 = 0xFFFF2600;
    public final static int blue_8ff = 0xFF0078FF;
    public final static int blue_aff = 0xFF007AFF;
    public final static int blue_5ff = 0xFF29A5FF;
    public final static int yellow_c00 = 0xFFFF4C00;
    public final static int yellow_f00 = 0xFFFF9F00;
    /**
     * Alpha byte 0xB4 is 180 of 255, about 71% opaque, making this the only partly transparent
     * non-zero entry here.
     */
    public final static int yellow_f00_7f = 0xB4FFE7B7;
    public final static int yellow_14e = 0xFF8E714E;
    public final static int yellow_300 = 0xFFFF6300;
    public final static int yellow_888 = 0xFFF9D888;
    public final static int text_gray_999 = 0xFF999999;
    public final static int text_yellow_999 = 0xFFFFBE34;
    public final static int grey_888 = 0xFF888888;
    public final static int gray_7f7 = 0xFFF7F7F7;
    public final static int bbb = 0xFFBBBBBB;
    public final static int title_black_333 = 0xFF333333;
    public final static int text_black_666 = 0xFF666666;
    public final static int blue_green = 0xFF00C8AF;
    public final static int hint_gray_ccc = 0xFFCCCCCC;
    public final static int green_90e = 0xFF00B90E;
    public final static int bg_color_5f5 = 0xFFF5F5F5;
    public final static int line_color_5e5 = 0xFFE5E5E5;
    public final static int white_efe = 0xFFFEFEFE;
}
