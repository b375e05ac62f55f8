/*
 * Static helpers turn numbers arriving as BigDecimal, float, double, int or text into rounded
 * BigDecimal, float or string results, nearly all with half-up rounding. Primitive and text input
 * goes through toBigDecimal, so floats and doubles are converted from their printed decimal form
 * rather than their binary value. String results are mostly built from setScale(...).toString(),
 * and the five-digit formatters then strip trailing zeros. Domain helpers for beans, coupons,
 * distance, weight and head counts build on these formatters and return empty text, "0" or zero on
 * guarded bad input.
 */
package com.jalnolix.jalnolix.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Legacy int rounding-mode constant passed to setScale and divide throughout; it rounds halves
     * away from zero, so 2.345 at two places becomes 2.35.
     */
    public static final int BigHalf = BigDecimal.ROUND_HALF_UP;

    /**
     * Rounds to five places, then removes up to five trailing zeros and a bare point, so 1.20000
     * gives "1.2" and 0 gives "0"; with scale 5 the text is always plain and has exactly five
     * fraction digits.
     */
    public static String keepFiveDigits(@NonNull BigDecimal number) {
        if (number == null) return "";
        String s1 = number.setScale(5, BigHalf).toString();
        for (int i = 0; i < 5; i++) {
            if (s1.endsWith("0")) s1 = s1.substring(0, s1.length() - 1);
            if (s1.endsWith(".")) {
                s1 = s1.substring(0, s1.length() - 1);
                break;
            }
        }
        return s1;
    }

    public static String keepFiveDigits(@NonNull String number) {
        return keepFiveDigits(toBigDecimal(number));
    }

    public static String keepFiveDigits(float number) {
        return keepFiveDigits(toBigDecimal(number));
    }

    public static String keepFiveDigits(double number) {
        return keepFiveDigits(toBigDecimal(number));
    }

    public static String keepTwoDigits(@NonNull BigDecimal number) {
        if (number == null) return "";
        return number.setScale(2, BigHalf).toString();
    }


    /**
     * Same rounding as keepTwoDigitsFloat(BigDecimal): a float result can still carry binary
     * error.
     */
    public static float getTwoFloatDigits(@NonNull BigDecimal number) {
        if (number == null) return 0.0f;
        return number.setScale(2, BigHalf).floatValue();
    }

    public static double keepTwoDigitsDouble(BigDecimal number) {
        if (number == null) return 0.0;
        return number.setScale(2, BigHalf).doubleValue();
    }

    public static double keepTwoDigitsDouble(float number) {
        return toBigDecimal(number).setScale(2, BigHalf).doubleValue();
    }

    /**
     * Rounds to five decimals first, so the float keeps at most five significant fraction digits
     * of the printed double.
     */
    public static float doubleToFloat(double num) {
        return toBigDecimal(num).setScale(5, BigHalf).floatValue();
    }


    public static String keepThreeDigits(@NonNull BigDecimal number) {
        if (number == null) return "";
        return number.setScale(3, BigHalf).toString();
    }

    public static String keepTwoDigits(@NonNull String number) {
        if (TextUtils.isEmpty(number)) return "";
        return keepTwoDigits(toBigDecimal(number));
    }

    public static float keepTwoDigitsFloat(@NonNull String number) {
        if (TextUtils.isEmpty(number)) return 0.0f;
        return new BigDecimal(number).setScale(2, BigHalf).floatValue();
    }

    public static float keepTwoDigitsFloat(@NonNull BigDecimal number) {
        if (number == null) return 0.0f;
        return number.setScale(2, BigHalf).floatValue();
    }


    public static String keepTwoDigits(double number) {
        return toBigDecimal(number).setScale(2, BigHalf).toString();
    }

    public static String keepOneDigits(double number) {
        return toBigDecimal(number).setScale(1, BigHalf).toString();
    }

    /**
     * Treats null and any zero of any scale (0, 0.00) as not effective, because compareTo ignores
     * scale where equals would not.
     */
    public static boolean isEffective(BigDecimal priceBig) {
        return !(priceBig == null || priceBig.compareTo(BigDecimal.ZERO) == 0);
    }

    public static String keepOneDigits(BigDecimal number) {
        if (number == null) return "0.0";
        return number.setScale(1, BigHalf).toString();
    }

    public static String keepTwoDigits(float number) {
        // Rounds the printed float, e.g. 1.005f prints as "1.005" and becomes "1.01"; re-parsing
        // the rounded text yields the same string.
        return new BigDecimal(toBigDecimal(number).setScale(2, BigHalf).toString()).toString();
    }

    public static String keepTwoDigits(Float number) {
        return new BigDecimal(toBigDecimal(number).setScale(2, BigHalf).toString()).toString();
    }

    public static String keepNoDigits(BigDecimal number) {
        if (number == null) return "";
        return number.setScale(0, BigHalf).toString();
    }

    /**
     * RoundingMode.UP rounds away from zero, so 1.2 gives "2" and -1.2 gives "-2".
     */
    public static String keepNoDigitsUp(BigDecimal number) {
        if (number == null) return "";
        return number.setScale(0, RoundingMode.UP).toString();
    }

    public static String keepNoDigits(int number) {
        if (toBigDecimal(number) == null) return "";
        return keepNoDigits(toBigDecimal(number));
    }

    public static String keepNoDigits(String number) {
        if (toBigDecimal(number) == null) return "";
        return keepNoDigits(toBigDecimal(number));
    }

    public static String keepNoDigits(double number) {
        if (toBigDecimal(number) == null) return "";
        return keepNoDigits(toBigDecimal(number));
    }

    /**
     * Accepts partially typed input: empty text and "." give zero, and a trailing point is
     * dropped, so "12." parses as 12; other non-numeric text makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static BigDecimal toBigDecimal(@NonNull String number) {
        if (TextUtils.isEmpty(number) || number.equals(".")) return BigDecimal.ZERO;
        if (number.endsWith(".")) number = number.substring(0, number.length() - 1);
        return new BigDecimal(number);
    }

    public static long floatToLong(float number) {
        // longValue discards the fraction toward zero, so 2.9f gives 2.
        return toBigDecimal(number + "").longValue();
    }

    public static float longToFloat(long number) {
        // Divides by 1000 and keeps no decimals, so 1500 gives 2.0 (1.5 rounds up) and 1499 gives
        // 1.0.
        return toBigDecimal(number + "").divide(new BigDecimal("1000"), 0, BigHalf).floatValue();
    }

    public static BigDecimal toBigDecimal(float number) {
        return toBigDecimal("" + number);
    }

    public static BigDecimal toBigDecimal(int number) {
        return toBigDecimal("" + number);
    }

    public static BigDecimal toBigDecimal(double number) {
        return toBigDecimal("" + number);
    }

    public static BigDecimal toBigDecimal(Float number) {
        return toBigDecimal("" + number.floatValue());
    }

    public static boolean isBiggerFirst(String num1, String num2) {
        return isBiggerFirst(toBigDecimal(num1), toBigDecimal(num2));
    }

    /**
     * A null argument counts as smaller than any number, and two nulls are not bigger; otherwise
     * true only when num1 is strictly greater.
     */
    public static boolean isBiggerFirst(BigDecimal num1, BigDecimal num2) {
        boolean result = false;
        if (num1 == null && num2 == null) {
            result = false;
        } else if (num1 == null && num2 != null) {
            result = false;
        } else if (num1 != null && num2 == null) {
            result = true;
        } else if (num1.compareTo(num2) == 1) {
            result = true;
        }
        return result;
    }

    /**
     * Mirror of isBiggerFirst: a null num1 with a non-null num2 counts as smaller.
     */
    public static boolean isSmallerFirst(BigDecimal num1, BigDecimal num2) {
        boolean result = false;
        if (num1 == null && num2 == null) {
            result = false;
        } else if (num1 == null && num2 != null) {
            result = true;
        } else if (num1 != null && num2 == null) {
            result = false;
        } else if (num1.compareTo(num2) == -1) {
            result = true;
        }
        return result;
    }


    public static boolean isSmallerFirst(String num1, String num2) {
        return isSmallerFirst(toBigDecimal(num1), toBigDecimal(num2));
    }

    /**
     * Trims one trailing character when the text has more than decimal digits after its point,
     * e.g. "1.234" with decimal 2 becomes "1.23"; text without a point is returned as it is.
     */
    public static String getInputDecimal(String text, int decimal) {
        String newText = "";
        if (!TextUtils.isEmpty(text) && text.contains(".")) {
            String s2 = text.substring(text.indexOf("."));
            if (!TextUtils.isEmpty(s2) && s2.length() >= 2) {
                if (s2.length() > decimal + 1) {
                    return text.substring(0, text.length() - 1);
                }
            }
        } else {
            newText += text;
            return newText;
        }
        return text;
    }

    /**
     * 加
     */
    public static String addNum(BigDecimal num1, BigDecimal num2) {
        // A single null argument yields the other value at two places; when both are null the
        // BigDecimal overload returns "".
        if (num1 == null) return keepTwoDigits(num2);
        if (num2 == null) return keepTwoDigits(num1);
        String value = num2.add(num1).toString();
        return keepTwoDigits(value);
    }

    /**
     * 减
     */
    public static String subtractNum(BigDecimal num1, BigDecimal num2) {
        if (num1 == null) return keepTwoDigits(num2);
        if (num2 == null) return keepTwoDigits(num1);
        // Computes num2 minus num1 (second argument minus first) and formats to five places with
        // trailing zeros stripped.
        BigDecimal subtract = num2.subtract(num1);
        return keepFiveDigits(subtract);
    }

    public static String subtractNum(float num1, int num2) {
        // num2 is first scaled by getCouponGram (divided by 1000), so (5f, 1500) gives 5 - 1.5 =
        // "3.5"; a non-positive num2 becomes "" and so subtracts zero.
        BigDecimal subtract = toBigDecimal(num1).subtract(toBigDecimal(getCouponGram(num2)));
        return keepFiveDigits(subtract);
    }

    public static String subtractNum(double num1, double num2) {
        return keepTwoDigits(toBigDecimal(num1).subtract(toBigDecimal(num2)));
    }

    public static BigDecimal subtractNum(BigDecimal num1, float num2) {
        return num1.subtract(toBigDecimal(num2));
    }

    public static String subtractNum(float num1, String num2) {
        BigDecimal subtract = toBigDecimal(num1).subtract(toBigDecimal(num2));
        return keepFiveDigits(subtract);
    }

    public static BigDecimal subtractNum(float num1, float num2) {
        return toBigDecimal(num1).subtract(toBigDecimal(num2));
    }

    public static String subtractNum(float num1, int num2, String num3) {
        BigDecimal subtract = toBigDecimal(num1).subtract(toBigDecimal(getCouponGram(num2))).subtract(toBigDecimal(num3));
        return keepFiveDigits(subtract);
    }

    public static float subtractNum(float num1, float num2, float num3) {
        BigDecimal subtract = toBigDecimal(num1).subtract(toBigDecimal(num2)).subtract(toBigDecimal(num3));
        return subtract.floatValue();
    }


    public static String addNum(double num1, double num2) {
        return addNum(toBigDecimal(num1), toBigDecimal(num2));
    }

    public static BigDecimal multiply(double num1, double num2) {
        return toBigDecimal(num1).multiply(toBigDecimal(num2));
    }

    public static BigDecimal divideDown(double num1, double num2, float num3) {
        if (num2 == 0 || num3 == 0) {
            return new BigDecimal(0);
        }
        // Returns num1 / (num2 * num3) truncated to an integer, e.g. 10 / (2 * 3) = 1.67 gives 1;
        // a zero divisor part returns 0 without dividing.
        return toBigDecimal(num1).divide(multiply(num2, num3), 0, BigDecimal.ROUND_DOWN);
    }

    public static boolean divideNum(@NonNull String amount, int num) {
        if (TextUtils.isEmpty(amount)) return false;
        // The amount is rounded half-up to an integer before the divisibility test; empty text or
        // a value that rounds to 0 counts as not divisible.
        int a = new BigDecimal(amount).setScale(0, BigHalf).intValue();
        if (a == 0) return false;
        return a % num == 0;
    }

    /**
     * 除法 保留5位
     */
    public static float divideNum(int num1, int num2) {
        if (num2 == 0) return 0;
        BigDecimal decimal = toBigDecimal(num1).divide(toBigDecimal(num2), 5, BigHalf);
        return decimal == null ? 0 : decimal.floatValue();
    }

    /**
     * 除法 保留5位
     */
    public static String divideNum(int num1, float num2) {
        if (num2 == 0) return "";
        return keepFiveDigits(toBigDecimal(num1).divide(toBigDecimal(num2), 5, BigHalf));
    }

    /**
     * 除法 保留2位
     */
    public static String divideNum(BigDecimal num1, int num2) {
        if (num2 == 0) return "";
        return keepTwoDigits(num1.divide(toBigDecimal(num2), 2, BigHalf));
    }

    public static int getVersion(String version) {
        if (TextUtils.isEmpty(version)) return 0;
        // Removes every dot and reads the digits as one integer, so "1.2.3" gives 123.
        return toBigDecimal(version.replace(".", "")).intValue();
    }

    public static String getBeanNum(int amount, int name, int day, double per, int type) {
        // Returns "" when amount, name or day is zero, which also keeps the divisor 100 * 365 *
        // name from being zero.
        if (amount == 0 || name == 0 || day == 0) return "";
        double value = type * per * amount * day;
        // Example: amount 1000, name 1, day 365, per 5, type 1 gives 1825000 / 36500 = 50, rounded
        // half-up to a whole number.
        return NumberUtils.keepNoDigits(NumberUtils.toBigDecimal(value).divide(NumberUtils.toBigDecimal(100 * 365 * name), 0, RoundingMode.HALF_UP));
    }

    public static String getGoldBeanGram(String priceGram, int beanNum, double per) {
        if (TextUtils.isEmpty(priceGram) || beanNum <= 0) return "0";
        // priceGram * per / beanNum at five places, e.g. "400", 10, 0.5 gives 20.00000 and so
        // "20"; empty price or beanNum at or below zero returns "0".
        BigDecimal a = toBigDecimal(priceGram).multiply(toBigDecimal(per));
        a = a.divide(toBigDecimal(beanNum), 5, NumberUtils.BigHalf);
        return keepFiveDigits(a);
    }

    public static String getCouponGram(int num) {
        if (num <= 0) return "";
        BigDecimal a = new BigDecimal(num);
        BigDecimal b = new BigDecimal(1000);
        // Division by 1000 needs no scale because any integer over 1000 has a terminating decimal
        // expansion.
        a = a.divide(b);
        return keepFiveDigits(a);
    }

    public static String getBeanScale(int a, int b) {
        if (b <= 0) return "";
        // The ratio is rounded to five places and then again to a whole number, both half-up.
        BigDecimal d1 = toBigDecimal(a).divide(toBigDecimal(b), 5, NumberUtils.BigHalf);
        return keepNoDigits(d1);
    }

    public static float getCouponAmount(int name, float priceGram) {
        BigDecimal a = toBigDecimal(name);
        BigDecimal b = toBigDecimal(priceGram);
        a = a.multiply(b);
        BigDecimal d = new BigDecimal(1000);
        // name * priceGram / 1000, exact for the same reason as getCouponGram before conversion to
        // float.
        a = a.divide(d);
        return a.floatValue();
    }

    public static String getDistance(long distance) {
        // Values below 1000, including negatives, print in metres; larger ones in kilometres at
        // one place, so 1250 gives "1.3km".
        if (distance < 1000)
            return distance + "m";
        else {
            BigDecimal a = toBigDecimal(distance);
            a = a.divide(toBigDecimal(1000));
            return keepOneDigits(a) + "km";
        }
    }

    public static String gramFormat(BigDecimal gram) {
        if (gram == null) return "—";
        // Below 1000 the integer part is kept with a gram suffix; below 1000000 it is divided by
        // 1000 at two places, so 2500 gives "2.50" plus the kilogram suffix; otherwise it is
        // divided by 1000000.
        if (gram.doubleValue() < 1000)
            return gram.intValue() + "克";
        else if (gram.doubleValue() < 1000000)
            return NumberUtils.divideNum(gram, 1000) + "千克";
        else
            return NumberUtils.divideNum(gram, 1000000) + "吨";
    }

    public static String personNumFormat(BigDecimal person) {
        if (person == null) return "—";
        // Thousands and ten-thousands go through deleteLastZero, so 12000 gives "1.2" with the
        // ten-thousand suffix and 3000 gives "3" with the thousand suffix.
        if (person.doubleValue() < 1000)
            return person.intValue() + "人";
        else if (person.doubleValue() < 10000)
            return NumberUtils.deleteLastZero(NumberUtils.divideNum(person, 1000)) + "千人";
        else
            return NumberUtils.deleteLastZero(NumberUtils.divideNum(person, 10000)) + "万人";
    }

    /**
     * 将数字字符串后面的0删除
     */
    public static String deleteLastZero(String num) {
        String returnNumber = num;
        if (!num.contains(".")) {
            return returnNumber;
        }
        // The loop runs at most once per fraction digit and stops after removing the point, so
        // "2.500" gives "2.5" and "3.00" gives "3" while zeros before the point stay.
        int length = num.length() - num.lastIndexOf(".") - 1;
        for (int i = 0; i < length; i++) {
            if (returnNumber.endsWith("0")) returnNumber = returnNumber.substring(0, returnNumber.length() - 1);
            if (returnNumber.endsWith(".")) {
                returnNumber = returnNumber.substring(0, returnNumber.length() - 1);
                break;
            }
        }
        return returnNumber;
    }

}
