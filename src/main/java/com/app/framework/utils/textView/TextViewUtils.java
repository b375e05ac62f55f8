/*
 * Static helpers that restyle TextView text and restrict EditText input. The range-styling methods
 * build a SpannableString and clamp the start and end to the text length. An empty or reversed
 * range leaves the text plain, not an error. The input helpers install an ASCII letter-or-digit
 * filter, optionally followed by a 16-character limit.
 */
package com.app.framework.utils.textView;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

/**
 * TextView 文字样式工具类
 */
public class TextViewUtils {

    /** 数字高亮颜色 */
    private static final int NUM_COLOR = 0xFFF10800;
    /** 登录密码最长16位 */
    private static final int PASSWORD_MAX_LENGTH = 16;

    /**
     * 设置文字和一侧的图标
     *
     * @param resId    图标资源，0为不显示图标
     * @param location 图标在文字左边或右边
     */
    public static void setCompoundDrawables(TextView tv, int resId, String text, ViewLocation location) {
        // The text is set even when no icon is given.
        tv.setText(text);
        Drawable drawable = null;
        if (resId != 0) {
            drawable = ContextCompat.getDrawable(tv.getContext(), resId);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds must
                // be set or the icon will not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        // Any value other than right, including null, puts the icon on the left.
        if (location == ViewLocation.right) {
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            // The other three sides are passed as null, so any icons already on them are removed.
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 文字中的数字显示为高亮色
     */
    public static void setNumColor(TextView tv, String text) {
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            // Each digit gets its own one-character span. Character.isDigit also accepts non-ASCII
            // digits, such as full-width ones.
            if (Character.isDigit(text.charAt(i))) {
                span.setSpan(new ForegroundColorSpan(NUM_COLOR), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(span);
    }

    /**
     * 中划线（抗锯齿，线条清晰），如原价
     */
    public static void setZhongHuaXianQingXi(TextView tv) {
        // The new flags are ORed into the existing ones, so calling this again changes nothing.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 下划线
     */
    public static void setXiaHuaXian(TextView tv) {
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 前 count 个字的字号为 size（dp），如标题加说明
     */
    public static void moveSizeBefore(TextView tv, String text, int size, int count) {
        setSize(tv, text, size, 0, count);
    }

    /**
     * 最后 count 个字的字号为 size（dp），如“20元”中的“元”
     */
    public static void setMoveSize(TextView tv, String text, int size, int count) {
        // "20元" with count 1 gives the range 2 to 3, which is the "元". If count is larger than the
        // text, start goes negative, clamps to 0, and the whole text is resized.
        setSize(tv, text, size, text.length() - count, text.length());
    }

    /**
     * 除最后 count 个字以外的文字字号为 size（dp），如“12.00元”中的金额
     */
    public static void setMoveSizeBefore(TextView tv, String text, int size, int count) {
        // "12.00元" with count 1 gives the range 0 to 5, which is "12.00". If count is larger than
        // the text, end clamps to 0 and no span is added.
        setSize(tv, text, size, 0, text.length() - count);
    }

    /**
     * 前 count 个字显示为 color
     */
    public static void setMoveStyle(TextView tv, String text, int color, int count) {
        setMoveStyle(tv, text, color, 0, count);
    }

    /**
     * 第 start 到 end（不含）个字显示为 color
     */
    public static void setMoveStyle(TextView tv, String text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        // Both ends are clamped, so out-of-range indexes never throw. The span is added only when
        // the range still has at least one character.
        int s = clamp(start, text);
        int e = clamp(end, text);
        if (s < e) {
            span.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
    }

    /**
     * 登录密码输入：只能输入数字和字母，最多16位
     */
    public static void setPasswordEditFilter(EditText et) {
        // Filters run in array order, so the length limit counts only the characters that the
        // letter-or-digit filter kept.
        et.setFilters(new InputFilter[]{new LetterOrDigitFilter(), new InputFilter.LengthFilter(PASSWORD_MAX_LENGTH)});
    }

    /**
     * 只能输入数字和字母（不能输入空格、符号和表情）
     */
    public static void setEditFilter(EditText et) {
        // setFilters replaces the whole array, so a maxLength set in layout XML no longer applies
        // afterwards.
        et.setFilters(new InputFilter[]{new LetterOrDigitFilter()});
    }

    private static void setSize(TextView tv, String text, int size, int start, int end) {
        SpannableString span = new SpannableString(text);
        int s = clamp(start, text);
        int e = clamp(end, text);
        if (s < e) {
            // Passing true makes the size a dp value, not pixels.
            span.setSpan(new AbsoluteSizeSpan(size, true), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
    }

    private static int clamp(int index, String text) {
        // For a 5-character text, -1 becomes 0 and 10 becomes 5.
        return Math.max(0, Math.min(index, text.length()));
    }

    /**
     * 去掉输入中数字和英文字母以外的字符
     */
    private static class LetterOrDigitFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // sb is created only at the first rejected character, so input that is entirely
            // accepted allocates nothing.
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Only ASCII digits and letters pass. Chinese characters, accented letters, spaces
                // and emoji are all rejected.
                boolean ok = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
                if (!ok) {
                    if (sb == null) {
                        // The accepted characters before the first rejected one are copied in. For
                        // example, "ab c1" gives "ab" at the space, then appends "c" and "1" to
                        // make "abc1".
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            // null 表示全部接受
            return sb == null ? null : sb.toString();
        }
    }
}
