/*
 * Reads an object's fields by reflection, first through a public get-prefixed getter and then
 * through the declared field itself. The name, info and value methods list only the fields
 * declared on the object's own class. They read each value through getFieldValueByName.
 */
package com.app.framework.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClazzProperty {

	/**
	 * 通过反射获取属性值
	 * 
	 * @param fieldName
	 *            字段名
	 * @param objecct
	 *            具体的对象
	 * @return
	 */
	public Object getFieldValueByName(String fieldName, Object objecct) {
		try {
			// For "name" this builds "getName". Only the get prefix is tried, so an is-style
			// boolean getter is reached through the field fallback.
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			String getter = "get" + firstLetter + fieldName.substring(1);

			Method method = objecct.getClass().getMethod(getter);
			Object value = method.invoke(objecct);
			return value;
		} catch (Exception e) {
			try {
				// Any failure on the getter path ends up here, including a missing getter or one
				// that throws. Private fields are opened with setAccessible.
				Field field = objecct.getClass().getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(objecct);
			} catch (Exception ex) {
				System.out.print(e);
				LogUtils.e(e.getMessage());
				// A field that holds null also yields null, so callers cannot tell the two cases
				// apart.
				return null;
			}
		}

	}

	/**
	 * 返回一个属性名数组
	 * 
	 * @param obj
	 *            具体的类
	 * @return
	 */
	public String[] getFiledName(Object obj) {

		Field[] fields = obj.getClass().getDeclaredFields();
		String[] fieldNames = new String[fields.length];

		for (int i = 0; i < fields.length; i++) {
			System.out.println(fields[i].getType());
			fieldNames[i] = fields[i].getName();

		}

		return fieldNames;
	}

	/**
	 * 返回属性信息的数组
	 * 
	 * @param obj
	 *            具体的类
	 * @return
	 */
	public List getFiledsInfo(Object obj) {

		Field[] fields = obj.getClass().getDeclaredFields();
		String[] fieldNames = new String[fields.length];
		List list = new ArrayList();
		Map infoMap = null;
		for (int i = 0; i < fields.length; i++) {
			infoMap = new HashMap();
			infoMap.put("type", fields[i].getType().toString());
			infoMap.put("name", fields[i].getName());
			infoMap.put("value", getFieldValueByName(fields[i].getName(), obj));
			list.add(infoMap);
		}
		return list;
	}

	/**
	 * 返回属性值的数组
	 * 
	 * @param obj
	 *            具体的类
	 * @return
	 */
	public Object[] getFiledValues(Object obj) {
		String[] fieldNames = this.getFiledName(obj);
		Object[] value = new Object[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			value[i] = this.getFieldValueByName(fieldNames[i], obj);

		}
		return value;
	}
	
	

}
