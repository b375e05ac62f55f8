/*
 * Generic response envelope on top of the string-id bean base: a status code and message, a
 * payload of type T, paging data, response headers and a flag marking the payload as ciphertext,
 * serialized to JSON through GsonConvert.
 */
package com.app.framework.data;

import com.app.framework.http.GsonConvert;

import okhttp3.Headers;

/**
 * JAVA端数据实体基础类
 * 
 * =====
 */
public class RequestBean<T> extends AbsJavaBean {

	/**序列化版本号*/
	private static final long serialVersionUID = 7306840650561232936L;
	
	private boolean cipherText;// 是否是密文
	private int code;

	private T data;// 数据
	private ResultPager pager;// 分页
	private String msg;// 消息
	private Headers headers;// 响应头

	public boolean isCipherText() {
		return cipherText;
	}
	public void setCipherText(boolean cipherText) {
		this.cipherText = cipherText;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	public ResultPager getPager() {
		return pager;
	}
	public void setPager(ResultPager pager) {
		this.pager = pager;
	}
	
	public Headers getHeaders() {
		return headers;
	}
	public void setHeaders(Headers headers) {
		this.headers = headers;
	}
	
	/**
	 * Still runs the base no-argument constructor, so the id starts as "0".
	 */
	public RequestBean(){
		
	}
	
	public RequestBean(int code){
		this.setId(""+code);
	}
	
	public RequestBean(int code,String msg){
		this.setCode(code);
		this.setMsg(msg);
	}
	
	@Override
	public String toJSONString() {
		return GsonConvert.toJSONString(this);
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + toJSONString();
	}
	
	/**
	 * Formats the argument, not the code field: for -1 through 2 the number is appended after the
	 * prefix, while any other value, such as 5, returns the bare prefix.
	 */
	public String getCodeInfo(int code) {
		String msg = "错误码：";
		switch (code) {
		case -1:
			msg = "错误码：" + -1;
			break;
		case 0:
			msg = "错误码：" + 0;
			break;
		case 1:
			msg = "错误码：" + 1;
			break;
		case 2:
			msg = "错误码：" + 2;
		default:
			break;
		}

		return msg;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}


}
