/*
 * Serializable base for beans keyed by a numeric id; JSON output and toString go through
 * GsonConvert, while field listing and null-default filling hand this object to the static helpers
 * in GetClassAllVariable, which reflect on the concrete subclass.
 */
package com.app.framework.data;

import com.app.framework.http.GsonConvert;

import java.io.Serializable;
import java.util.List;

/**
 * 实体+数据库对象基类
 * =====
 * 
 *AbsBean.java
 */
public abstract class AbsBean implements Serializable {
	private static final long serialVersionUID = 0L;
	private long id;// 主键
	
	public AbsBean() {
		this(false,0);
	}
	/**----
	 * @param isDataDebug 数据是否默认值
	 * @param number 自定义数据值
	 */
	public AbsBean(boolean isDataDebug,int number){
		// Runs from the superclass constructor, so a subclass override executes before that
		// subclass's own field initializers.
		initDataDebug(number);
	}
	
	/**---
	 * 测试数据，id固定置为0
	 * @param number
	 */
	protected void initDataDebug(int number){
		setId(0);
	}
	
	/**---
	 * id固定置为0，传入值不使用
	 * @param id
	 */
	public AbsBean(long id) {
		this.setId(0);
	}

	public long getId() {
		return id;
	}

	public AbsBean setId(long id) {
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
