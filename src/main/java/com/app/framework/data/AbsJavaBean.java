/*
 * Serializable base for beans keyed by a string id, with the same GsonConvert JSON output and
 * GetClassAllVariable reflection helpers as the numeric-id base.
 */
package com.app.framework.data;

import com.app.framework.http.GsonConvert;

import java.io.Serializable;
import java.util.List;

/**
 * 实体基类
 * =====
 * 
 *AbsJavaBean.java
 */
public abstract class AbsJavaBean implements Serializable {
	private static final long serialVersionUID = 0L;
	private String id;// 主键
	
	public AbsJavaBean() {
		this(false,0);
	}
	/**----
	 * @param isDataDebug 数据是否默认值
	 * @param number 自定义数据值
	 */
	public AbsJavaBean(boolean isDataDebug,int number){
		initDataDebug(number);
	}
	
	/**---
	 * 测试数据
	 * @param number
	 */
	protected void initDataDebug(int number){
		// The no-argument constructor passes 0 here, so a fresh bean starts with the id "0" rather
		// than null.
		setId(""+number);
	}
	
	/**---
	 * @param id 新的id
	 */
	public AbsJavaBean(long id) {
		// Does not go through initDataDebug; an argument of 42 yields the id "42".
		this.setId(""+id);
	}

	public String getId() {
		return id;
	}

	public AbsJavaBean setId(String id) {
		this.id = id;
		return this;
	}
	
	public String toJSONString() {
		return GsonConvert.toJSONString(this);
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + toJSONString();
	}
	/**
	 * ---
	 * 获得该JavaBean的所有变量和类型
	 */
	public String[] getAllVariable() {
		return GetClassAllVariable.getAllVariable(this);
	}
	
	/**---
	 * 初始化该对象全部属性
	 * 
	 */
	public List onInitEntity() {
		return GetClassAllVariable.onInitEntity(this);
	}
}
