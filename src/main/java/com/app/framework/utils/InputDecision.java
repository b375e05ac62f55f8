/*
 * Validates user input against precompiled regular expressions, and sanitizes a money amount typed
 * into an EditText. Every matcher goes through matches, which rejects null and empty strings
 * before the regex runs. isName adds its own minimum-length check. isMoney rewrites the field in
 * place and moves the cursor to the end of the corrected text.
 */
package com.app.framework.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入判断：手机号、密码、身份证号、银行卡号、姓名、验证码和金额输入
 */
public class InputDecision {

    /** 手机号：11位数字，1开头，第二位3-9 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 登录密码：8-16位数字或字母，不含特殊字符和标点符号 */
    private static final Pattern LOGIN_PASSWORD = Pattern.compile("^[A-Za-z0-9]{8,16}$");
    /** 交易密码：6位数字 */
    private static final Pattern PAY_PASSWORD = Pattern.compile("^\\d{6}$");
    /** 身份证号：18位，前17位数字，最后一位数字或X */
    private static final Pattern ID_NUMBER = Pattern.compile("^\\d{17}[\\dXx]$");
    /** 银行卡号：16-19位数字 */
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");
    /** 姓名：汉字，少数民族姓名可用“·”分隔 */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    /** 短信验证码：6位数字 */
    private static final Pattern VERIFICATION_CODE = Pattern.compile("^\\d{6}$");

    /**
     * 是否手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        // Null or empty input returns false without reaching the regex.
        return matches(PHONE, phone);
    }

    /**
     * 是否合法的登录密码（8-16位数字或字母）
     */
    public static boolean isLoginPassword(String password) {
        return matches(LOGIN_PASSWORD, password);
    }

    /**
     * 是否合法的交易密码（6位数字）
     */
    public static boolean isPayPassword(String password) {
        return matches(PAY_PASSWORD, password);
    }

    /**
     * 是否身份证号（18位，最后一位可为X）
     */
    public static boolean isIDNumber(String idNumber) {
        // The pattern also accepts a lowercase x as the final character.
        return matches(ID_NUMBER, idNumber);
    }

    /**
     * 是否银行卡号（16-19位数字）
     */
    public static boolean isBankCardNumber(String cardNumber) {
        return matches(BANK_CARD, cardNumber);
    }

    /**
     * 是否姓名（2位及以上汉字）
     */
    public static boolean isName(String name) {
        // The regex alone accepts a single character. The length check rejects that, and a
        // separator dot counts toward the length.
        return !TextUtils.isEmpty(name) && name.length() >= 2 && NAME.matcher(name).matches();
    }

    /**
     * 是否验证码（6位数字）
     */
    public static boolean isVerificationCode(String code) {
        return matches(VERIFICATION_CODE, code);
    }

    /**
     * 金额输入限制，在 onTextChanged 中调用：
     * 小数点后最多两位；以“.”开头时补“0”；以“0”开头时后面只能跟“.”
     */
    public static void isMoney(EditText editText, CharSequence s) {
        // The steps run in order on the same text variable, so several fixes can apply in one
        // call. For example, "05.123" is first cut to "05.12" and then reset to "0".
        String text = s.toString();
        if (text.contains(".")) {
            // Counts the characters after the first dot. For "12.345", the dot is at index 2 and 6
            // - 1 - 2 = 3, which is more than 2, so the text is cut to substring(0, 5) = "12.34".
            if (text.length() - 1 - text.indexOf(".") > 2) {
                text = text.substring(0, text.indexOf(".") + 3);
                editText.setText(text);
                editText.setSelection(text.length());
            }
        }
        // A lone "." becomes "0.", and the cursor goes to index 2, just after the dot.
        if (text.trim().equals(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(2);
        }
        // A leading zero may only be followed by a dot. "0.5" is kept, while "05" is reset to "0"
        // with the cursor after it.
        if (text.startsWith("0") && text.trim().length() > 1) {
            if (!text.substring(1, 2).equals(".")) {
                editText.setText(text.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    /**
     * Shared guard for every regex check: empty or null input is never a match.
     */
    private static boolean matches(Pattern pattern, String value) {
        return !TextUtils.isEmpty(value) && pattern.matcher(value).matches();
    }
}
