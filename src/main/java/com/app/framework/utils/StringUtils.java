/*
 * Static string helpers used across the app: comma and semicolon lists, masking of phone numbers
 * and amounts, padding, Base64, MD5 and SHA-1 hex digests, sorted key=value signing, Chinese
 * numerals and price formatting. Most helpers stand alone. The signing path runs createLinkString,
 * then toMD5, then hexString, and verifySign reuses getSign. The class also holds mutable static
 * values (index, isLogin, pagenum) that every caller shares.
 */
package com.app.framework.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.app.framework.app.AppParams;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 * 
 * 
 * 
 */
public final class StringUtils {
	
	public static int index;
	public static boolean isLogin = false;
    public static boolean getIsLogin()
    {
  	  return isLogin;
    }
	/**
	 * Passing null throws a NullPointerException when the Boolean is unboxed into the primitive
	 * field.
	 */
	public static void setIsLogin(Boolean isLogins)
	{
  	  isLogin = isLogins;
    }
	
    public static int pagenum=1;
	
	
	/**
	 * "a,b" gives [a, b], "a" gives [a], and null or empty gives an empty list. When a comma is
	 * present the single add is cleared first, so the whole string is never kept. Trailing empty
	 * parts are dropped by split.
	 */
	public static ArrayList<String> getUrlImage(String urlImage){
		ArrayList<String> imgList=new ArrayList<String>();
		if (!TextUtils.isEmpty(urlImage)) {
			imgList.add(urlImage);
		}
		if (!TextUtils.isEmpty(urlImage)&&urlImage.contains(",")) {
			imgList.clear();
			String ImageUrl[] = urlImage.split(",");

			for (int j = 0; j < ImageUrl.length; j++) {
				imgList.add(ImageUrl[j]);

			}
		}
		return imgList;
	}
	
	 /**
	  * Reverses the split above: ["a", "b"] becomes "a,b", and an empty list becomes an empty
	  * string.
	  */
	 public static String getUrlImage(List<String> underlyingImage)
	    {
		 StringBuffer imgUrl = new StringBuffer();
		 for (int i = 0; i < underlyingImage.size(); i++)
	        {
				if (i == 0) {
					imgUrl.append(underlyingImage.get(i));
				} else {
					imgUrl.append("," + underlyingImage.get(i) + "");
				}
	        }
	        String re=imgUrl.toString().trim();
	      return  re ;
	    }
	
	
	/**
     * 判断字符串长度是否不小于maxLen,一个中文字符默认为一个长度，英文字母为0.5个长度
     * @param maxLen
     * @param str
     * @return
     */
    public static boolean IsStrCharLength(String str, double maxLen) {
        // True once the weighted length reaches maxLen, so "ab中" (2.0) passes for maxLen 2.0.
        if(maxLen <= getStrCharLength(str)){
            return true;
        }
        return false;
    }

    /**
     * 获取字符串长度，一个中文字符默认为一个长度，英文字母为0.5个长度
     * @param str
     * @return
     */
    public static double getStrCharLength(String str){
    	 double valueLength = 0;
    	 if (TextUtils.isEmpty(str)) {
			return valueLength;
		  }
    	// Characters 1 to 126 weigh 0.5 and all others weigh 1, so "ab中" measures 0.5 + 0.5 + 1 =
    	// 2.0.
    	for(int i=0; i<str.length(); i++){
	        char c = str.charAt(i);
	         // 获取一个字符
	         if(c > 0 && c < 127) {
	         	//英文字母
	         	valueLength += 0.5;
	         }else{
	         	//其他字符，包括中文
	         	valueLength += 1;
	         }
	     }
         return valueLength;
    }
    
    
	public static String isNumNull(String str) {
		// The literal text "null" counts as missing and also becomes "0".
		if (TextUtils.isEmpty(str) || "null".equals(str)) {
			return "0";
		}
		return str;
	}
    
    /**
     * 从后向前截取某个字符之后的部分字符串
     * @param fullStr
     * @param cutStr
     * @return
     */
    public static String subFromEndToStart(String fullStr, String cutStr){
    	String result = null;
		if(TextUtils.isEmpty(fullStr)){
			return result;
		}
		int len = fullStr.length();
		// If cutStr is absent, lastIndexOf returns -1 and the whole string is kept.
		// "com.app.Foo$Bar" cut at "." gives "Foo" once the $ part is dropped.
		result = fullStr.substring(fullStr.lastIndexOf(cutStr)+1,len);
		// 去除
		if(result.contains("$")){
			result = result.substring(0,result.indexOf("$"));
		}
		return result;
    }
    
    /**
     * 从后向前截取对象类名中某个字符之后的部分字符串
     * @param obj
     * @param cutStr
     * @return
     */
    public static String subFromEndToStart(Object obj, String cutStr){
    	String result = null;
    	if(obj == null){
			return result;
		}
    	String fullStr = obj.getClass().getName();
		if(TextUtils.isEmpty(fullStr)){
			return result;
		}
		int len = fullStr.length();
		// Unlike the String overload, this keeps any $ suffix, so a nested class yields
		// "Outer$Inner".
		result = fullStr.substring(fullStr.lastIndexOf(cutStr)+1,len);
		return result;
    }
    
    /**
     * 获取对象的简单类名（不含包名和内部类部分）
     * @return
     */
    public static String getClassName(Object obj){
    	String result = null;
    	if(obj == null){
			return result;
		}
    	String fullStr = obj.getClass().getName();
		if(TextUtils.isEmpty(fullStr)){
			return result;
		}
		int len = fullStr.length();
		// For "com.app.Main$1" this gives "Main": the package goes at the last dot, and everything
		// from the first $ on is dropped.
		result = fullStr.substring(fullStr.lastIndexOf(".")+1,len);
		// 去除
		if(result.contains("$")){
			result = result.substring(0,result.indexOf("$"));
		}
		return result;
    }
    
    /**
     * 计算字符串中指定的字符串出现的次数
     */
    public static int getStrCForStingCount(String text,String forText){
    	int count = 0;
    	// Counts matches that do not overlap by cutting text after each one, so "aaaa" with "aa"
    	// counts 2. forText must not be empty: an empty pattern is found at index 0 on every pass,
    	// and the loop would never end.
    	for(;;){
    		int i = text.indexOf(forText);
    		if(i==-1){
    			break;
    		}
    		count++;
    		text = text.substring(i+forText.length());
    	}
    	return count;
    }
    
    public static Map<Integer,String> getPicUrlToMap(String usStr){
    	Map<Integer,String> picUrlMap = new HashMap<Integer, String>();
    	// "a;b" gives {0=a, 1=b}. Without a semicolon the whole string is key 0, and a null input
    	// throws.
    	if(usStr.contains(";")){
			String[] picKey = usStr.split(";");
			for(int index=0;index<picKey.length;index++){
				picUrlMap.put(index, picKey[index]);
			}
		}else{
			picUrlMap.put(0, usStr);
		}
    	return picUrlMap;
    }
    
    /**
     * 获取Activity的类名（不含包名）
     */
    public static String getActivityName(Activity activity){
		// Class.toString adds a "class " prefix, but cutting at the last dot drops it together
		// with the package, so the result is "MainActivity". A nested class keeps its $ part.
		String activityName = activity.getClass().toString();
		return activityName.substring(activityName.lastIndexOf(".") + 1, activityName.length());
	}
	
	  /**
	   * 获取隐藏尾数的字符串
	   */
		public static String getHideString(String str,int length){
			if(TextUtils.isEmpty(str)){
				return "";
			}
			// ("13812345678", 4) gives "1381234****". Strings no longer than length come back
			// unchanged.
			if(str.length()>length){
				String subString = str.substring(0, str.length()-length);
				StringBuffer sb = new StringBuffer(subString);
				for(int i=0;i<length;i++){
					sb.append("*");
				}
				return sb.toString();
			}
			return str;
		}
		public static String getNickName(String str) {
			if(TextUtils.isEmpty(str)){
				return str;
			}
			if (str.length()>4) {
				int len=str.length();
				// "13812345678" gives "138****5678": the first three and last four characters are
				// kept.
				str=str.substring(0, 3)+ "****"+str.substring(len-4, len);
			}
			return str;
		}
		  /**
		   * 获取脱敏手机号
		   */
			public static String getHideString(String str,int headLength, int tailLength){
				if(TextUtils.isEmpty(str)){
					return "";
				}
				StringBuffer mobile=new StringBuffer("");
				// ("13812345678", 3, 4) gives "138", then four stars, then "5678". Strings no
				// longer than head plus tail come back whole.
				if(str.length() > headLength + tailLength){
					int len=str.length();
					mobile.append(str.substring(0, headLength));
					for(int i=0;i<len-headLength -tailLength;i++){
						mobile.append("*");
					}
					mobile.append(str.substring(len-tailLength, len));
				}else{
					mobile.append(str);
				}
				return mobile.toString();
			}

	public static String replaceEnter(String str) {
		String dest = str;
		if (str != null) {
			// Only line feeds are removed. Carriage returns stay, and null comes back as null.
			Pattern p = Pattern.compile("\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
	
    /**
     * 向左补齐（左边补0）
     * @param content 内容字符串
     * @param maxLength  补齐后的最大长度
     * @param fillChar   补齐时用的字符
     * @return
     */
	public static String padLeft(String content,int maxLength,char fillChar){
	    // Zero, or a maxLength no larger than the content, returns content as is. Otherwise ("7",
	    // 3, '0') fills the array with '0' and copies the text to its right end, giving "007".
	    if(maxLength==0 || content.length()>=maxLength) return content;
	    char[] result = new char[maxLength];
	    char[] c = content.toCharArray();
	    Arrays.fill(result, fillChar);
	    for(int i=0;i<c.length;i++){
	    	result[maxLength-c.length+i] = c[i];
	    }
	    content = new String(result);
	    return content;
	}
	
    /**
     * 向右补齐（右边补0）
     * @param content 内容字符串
     * @param maxLength  补齐后的最大长度
     * @param fillChar   补齐时用的字符
     * @return
     */
	public static String padRight(String content,int maxLength,char fillChar){
	    // Same guard as padLeft, but the text is copied to the left end: ("7", 3, '0') gives
	    // "700".
	    if(maxLength==0 || content.length()>=maxLength) return content;
	    char[] result = new char[maxLength];
	    char[] c = content.toCharArray();
	    Arrays.fill(result, fillChar);
	    for(int i=0;i<c.length;i++){
	    	result[i] = c[i];
	    }
	    content = new String(result);
	    return content;
	}

	/** 判断字符串是否为空(null和空字符) */
	public static final boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 将数字列表通过分隔符组织成字符串
	 * 
	 * @param values
	 *            数字列表
	 * @return
	 */
	public static final String join(int[] values) {
		return join(values, ",");
	}

	/**
	 * 将数字列表通过分隔符组织成字符串
	 * 
	 * @param values
	 *            数字列表
	 * @param split
	 *            分隔符
	 * @return
	 */
	public static final String join(int[] values, String split) {
		// Null or empty input gives null, not an empty string. {1, 2, 3} gives "1,2,3".
		if (values == null || values.length == 0)
			return null;
		String[] array = new String[values.length];
		for (int i = 0; i < values.length; i++)
			array[i] = String.valueOf(values[i]);
		return join(array, split);
	}

	/**
	 * 将字符串列表通过分隔符组织成字符串
	 * 
	 * @param array
	 *            字符串列表
	 * @param split
	 *            分隔符
	 * @return
	 */
	public static final String join(String[] array, String split) {
		if (array == null || array.length == 0)
			return null;
		StringBuffer buffer = new StringBuffer(512);
		buffer.append(array[0]);
		for (int i = 1; i < array.length; i++)
			buffer.append(split).append(array[i]);
		return buffer.toString();
	}

	/**
	 * base64编码
	 * 
	 * @return base64字符串
	 */
	public static String getBase64(String str) {
		try {
			// NO_WRAP keeps long output on one line. Null is returned only when
			// AppParams.CHARSET's name is unsupported.
			return Base64.encodeToString(str.getBytes(AppParams.CHARSET.name()), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String getFormBase64(String data){
		// Both the input bytes and the decoded text use the platform default charset, not
		// AppParams.CHARSET. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
		return getFormBase64(data.getBytes());
	}
	
	public static String getFormBase64(byte[] data){
		 return new String(Base64.decode(data, Base64.DEFAULT));
	}
	
	/**
	 * 将日期转为字符串，dateFormat为日期格式
	 * 
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static final String dateFormat(Date date, String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(date);
	}

	/**
	 * 将byte转为16进制
	 * 
	 * @param bytes
	 * @return
	 */
	public static final String hexString(byte[] bytes) {
		if (bytes == null || bytes.length == 0)
			return "";
		StringBuffer buffer = new StringBuffer(bytes.length * 2);
		String temp;
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff maps a negative byte to 0-255, so -1 gives "ff". One-digit results
			// get a leading 0, so 10 gives "0a".
			temp = Integer.toHexString(0xff & bytes[i]);
			if (temp.length() < 2)
				buffer.append(0);
			buffer.append(temp);
		}
		return buffer.toString();
	}

	/**
	 * sha1加密
	 * 
	 * @param data
	 * @return
	 */
	public final static String toSHA1(String data) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// Hashes the data's bytes in the platform default charset, whereas toMD5 uses
			// AppParams.CHARSET.
			md.update(data.getBytes());
			byte[] bytes = md.digest();
			return hexString(bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将字符串转为MD5
	 * 
	 * @param data
	 *            源字符串
	 * @return md5字符串
	 */
	public final static String toMD5(String data) {
		if (data == null)
			return null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] array = md.digest(data.getBytes(AppParams.CHARSET.name()));
			return hexString(array);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将map集合拼装为“参数1=参数值1&参数2=参数值2”这样的字符串
	 * 
	 * @param params
	 * @return
	 */
	public static String createLinkString(Map<String, String> params) {
		if (params == null || params.size() == 0)
			return null;
		// Sorting the keys means equal maps always give the same string. Entries with a null or
		// empty key or value are skipped, so {b=2, a=1, c=} gives "a=1&b=2". A map whose entries
		// are all skipped gives an empty string.
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);

		StringBuffer linkString = new StringBuffer(512);
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = params.get(key);
			if (isNullOrEmpty(key) || isNullOrEmpty(value))
				continue;
			if (linkString.length() > 0)
				linkString.append("&");
			linkString.append(key).append("=").append(value);
		}
		return linkString.toString();
	}


	/**
	 * 利用拼装后的字符串签名
	 * 
	 * @param params
	 * @return
	 */
	public static String getSign(Map<String, String> params) {
		// Appending "" turns a null link string into the text "null", which is then hashed.
		return toMD5(createLinkString(params) + "");
	}

	/**
	 * 校验字符串是否跟签名一致
	 * 
	 * @param params
	 *            包含sign键
	 * @param sign
	 *            参考签名值
	 * @return
	 */
	public static boolean verifySign(Map<String, String> params, String sign) {
		// Works on a copy, so the caller's map keeps its sign entry. The digest is lowercase hex,
		// the comparison is case-sensitive, and a null sign gives false.
		Map<String, String> signParams = new HashMap<String, String>(params);
		signParams.remove("sign");
		String serverSign = getSign(signParams);
		return serverSign.equals(sign);
	}

	/**
	 * int型数字，长度不足两位前面补0
	 * 
	 * @param number
	 *            数字
	 * @return
	 */
	public static String getNumberFormat2(int number) {
		return getNumber(number, 2);
	}

	/**
	 * double型数字，长度不足指定长度前面补0
	 * 
	 * @param number
	 *            数字
	 * @param length
	 *            长度
	 * @return
	 */
	public static String getNumber(double number, int length) {
		// The double is padded through its string form, so (5.0, 4) turns "5.0" into "05.0".
		return getNumber(number + "", length);
	}

	/**
	 * long型数字，长度不足指定长度前面补0
	 * 
	 * @param number
	 *            数字
	 * @param length
	 *            长度
	 * @return
	 */
	public static String getNumber(long number, int length) {
		return getNumber(number + "", length);
	}

	/**
	 * 数字，长度不足指定长度前面补0
	 * 
	 * @param number
	 *            数字字符串
	 * @param length
	 *            长度
	 * @return
	 */
	public static String getNumber(String number, int length) {
		// A negative size skips the loop: ("5", 3) gives "005", and ("1234", 3) stays "1234".
		int size = length - number.length();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size; i++)
			buffer.append(0);
		return buffer + number;
	}

	/**
	 * numToChinese takes indices 0 to 3 for the place within a four-digit group, and 4 or 8 for
	 * the group words 万 and 亿.
	 */
	static String[] units = { "", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿" };

	static char[] numArray = new char[] { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };

	/**
	 * 阿拉伯数字转中文
	 * 
	 * @param n
	 * @return
	 */
	public static String numToChinese(int n) {
		// n must not be negative: the minus sign would be parsed as a digit and throw
		// NumberFormatException.
		char[] val = String.valueOf(n).toCharArray();
		int len = val.length;
		StringBuilder sb = new StringBuilder();
		boolean zeroPending = false;
		boolean sectionHasValue = false;

		for (int i = 0; i < len; i++) {
			Integer value = Integer.valueOf(val[i] + "");
			boolean isZero = value == 0;
			int pos = (len - 1) - i;
			String unit = units[pos % 4];
			// Zeros wait and are written as a single 零 before the next non-zero digit. Runs of
			// zeros therefore collapse and trailing zeros vanish, and only 0 itself prints 零
			// directly.
			if (isZero) {
				if (len == 1) {
					sb.append(numArray[value]);
				}
				zeroPending = true;
			} else {
				if (zeroPending) {
					sb.append(numArray[0]);
					zeroPending = false;
				}
				sb.append(numArray[value]);
				sb.append(unit);
				sectionHasValue = true;
			}
			// At pos 4 or 8 the group word is added only if that group held a non-zero digit.
			// Tracing 10010: 1 at pos 4 gives 一万, the zeros wait, 1 at pos 1 gives 零一十, and the
			// last zero is dropped, giving 一万零一十.
			if (pos > 0 && pos % 4 == 0 && sectionHasValue) {
				sb.append(units[pos]);
				sectionHasValue = false;
			}
		}
		return sb.toString();
	}

	/**
	 * 获取[0, range)范围内的随机整数
	 * 
	 * @param range
	 *            范围
	 * @return
	 */
	public static int getRandom(int range) {
		// Range 10 gives 0 to 9. A range of 0 always gives 0.
		return (int) (Math.random() * range);
	}

	/**
	 * 获取从start开始、range范围内的随机数
	 * 
	 * @param start
	 *            起始值
	 * @param range
	 *            范围
	 * @return
	 */
	public static long getRandom(int start, int range) {
		// Widening to long before the addition keeps the sum from overflowing int. (5, 10) gives 5
		// to 14.
		return (long) start + (long) (Math.random() * range);
	}
	
	public static String getFormData(String str){
		return "<font color=\"#FF0000\">"+str+"</font>";
	}
	
	public static String getNewContent(String str){
		// The inline style caps image width at the page width, so embedded images scale down.
		String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
		String foot = "</body></html>";
		return head + str + foot;
	}
	
	public static boolean containsLetter(String param) {
		if(TextUtils.isEmpty(param)){
			return false;
		}
	    Pattern pattern = Pattern.compile("[a-zA-Z]");
	    Matcher matcher = pattern.matcher(param);
	    if(matcher.find()){
	    	return true;//包含英文字符
	    }else{
	    	return false;//不包含英文字符
	    }
	}
	
	/**
	 * 保留四位小数格式化
	 * @param param
	 * @return
	 */
	public static String formate2(double param){
		// Uses the default locale: 1.23456 gives "1.2346".
		return String.format("%.4f", param);
	}
    
   public static String formatPrice(String price){
	   try {
		double realPrice = Double.parseDouble(price);
		// Values of 1000 and up are grouped with two decimals, and U+2000 is put before each
		// comma. "1234.5" gives ￥, 1, U+2000, ",234.50". Smaller values keep their original text,
		// and text that does not parse comes back unchanged after the sign.
		if(!(realPrice < 1000)){
			DecimalFormat format = new DecimalFormat("#,###.00");
			String string = format.format(realPrice);
			return "￥"+string.replace(",", "\u2000,");
		}else{
			return "￥"+price;
		}
	   } catch (Exception e) {
		   return "￥"+price;
	   }
   }
   
   public static String formatPrice2(String price){
	   try {
		   double realPrice = Double.parseDouble(price);
		   // Same rules as formatPrice, without the currency sign.
		   if(!(realPrice < 1000)){
			   DecimalFormat format = new DecimalFormat("#,###.00");
			   String string = format.format(realPrice);
			   return string.replace(",", "\u2000,");
		   }else{
			   return price;
		   }
	   } catch (Exception e) {
		   return price;
	   }
   }
   
   public static String formatHide(String amonts) {
	   try {
		StringBuilder sb = new StringBuilder();
		// One star per character of the rounded amount: "1234.56" rounds to 1235 and gives four
		// stars. Input that does not parse gives six stars.
		String amountStr = Math.round(Double.parseDouble(amonts))+"";
		for (int i = 0; i < amountStr.length(); i++) {
			sb.append("*");
		}
		return sb.toString();
	} catch (Exception e) {
		return "******";
	}
	 
   }
   
   public static boolean isListNotEmpty(List<?> list){
		return  list!=null && !list.isEmpty();
	}
   
	public static boolean isListEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
	
	public static String getRMB(){
		return "¥";
	}
	
	/**
	 * 格式化手机号
	 * @param mobile
	 * @return
	 */
	public static String formatMobile(String mobile){
		// "13812345678" becomes 138, 1234 and 5678 joined by U+2000. Other lengths pass through,
		// and null throws.
		if(mobile.length()==11){
			return new StringBuilder(mobile.substring(0, 3)).append("\u2000")
					.append(mobile.substring(3, 7))
					.append("\u2000").append(mobile.substring(7, 11)).toString();
		}else{
			return mobile;
		}
	}

	public static String checkNull(String data) {
		if (data == null)
			data = "";
		return data;
	}
	
	public static String getFeePeriod(int code){
		// 0 maps to 日 and 1 to 月. Any other code gives an empty string.
		if(code == 0){
			return "日";
		}else if(code ==1){
			return "月";
		}else {
			return "";
		}
	}
	
	

}
