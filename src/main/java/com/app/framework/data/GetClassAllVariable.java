/*
 * Reflection helpers that describe a bean's fields and fill its null fields with defaults. Both
 * Object-taking methods read getDeclaredFields of the runtime class only, so inherited fields such
 * as the id in the bean base classes are not visited when a subclass is passed. onInitEntity reads
 * and writes each supported field through its public getter and setter, so it depends on
 * bean-style accessor names rather than on direct field access.
 */
package com.app.framework.data;

import android.content.Entity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetClassAllVariable{
	/**
	 * ---
	 * 获得GetClassAllVariable自身的所有变量和类型
	 */
	public static String[] getAllVariable(Entity obj) {
		// Reflects on GetClassAllVariable itself, not on obj, so the result does not depend on the
		// argument; this class declares no fields, giving an empty array.
		Class clazz = (new GetClassAllVariable()).getClass();//获取Class实例化
        Field[] fs = clazz.getDeclaredFields();//获取这个类的字段所有对像.
        String[] allPN=new String[fs.length];
        for(int i=0; i<fs.length; i++) {
            String type = fs[i].getType().getSimpleName();//获取属性的类型.
            String temp=type+":"+fs[i].getName();// 变量类型:变量名
            allPN[i] = temp;
        }
        return allPN;
	}
	
	/**---
	 * 初始化该对象全部属性：为空的属性通过setter设置默认值
	 * 
	 */
	public static List onInitEntity(Object obj) {
		// Holds one single-entry map per visited field, in getDeclaredFields order, which the JVM
		// does not guarantee to be declaration order.
		List listAllPN=new ArrayList();
		Class clazz = obj.getClass();
        Field[] fs = clazz.getDeclaredFields();// 对象的所有字段 
        try {
            for(int i=0; i<fs.length; i++) {
                // 取出单个属性的类型
                String fieldName = fs[i].getName();
                // The generic type's text is matched against strings such as "class
                // java.lang.String", so only boxed wrapper and Date fields can match; primitive
                // fields give "int", "long" and so on and are recorded but left untouched.
                String type = fs[i].getGenericType().toString();
                Map<String, String> fieldNameObj=new HashMap<String, String>();// 变量类型 -> 变量名
                fieldNameObj.put(type, fieldName);
                listAllPN.add(fieldNameObj);
                // Accessor suffix: field msg becomes Msg, giving getMsg and setMsg; Boolean fields
                // also use the get prefix, so getFlag, not isFlag, must exist.
                String mtd = fieldName.substring(0, 1).toUpperCase()+fieldName.substring(1);
                fs[i].setAccessible(true);
                if(type.equals("class java.lang.String")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	String result=(String)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						// Null is replaced by the string "0"; in the branches below numeric
						// wrappers get zero, Boolean gets false and Date gets the current time.
						Method m0 = obj.getClass().getMethod("set"+mtd, String.class);
				        m0.invoke(obj, "0");
					}
                }else if(type.equals("class java.lang.Byte")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Byte result=(Byte)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Byte.class);
				        m0.invoke(obj, (byte) 0);
					}
                }else if(type.equals("class java.lang.Integer")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Integer result=(Integer)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Integer.class);
				        m0.invoke(obj, 0);
					}
                }else if(type.equals("class java.lang.Long")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Long result=(Long)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Long.class);
				        m0.invoke(obj, 0l);
					}
                }else if(type.equals("class java.lang.Float")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Float result=(Float)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Float.class);
				        m0.invoke(obj, 0f);
					}
                }else if(type.equals("class java.lang.Double")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Double result=(Double)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Double.class);
				        m0.invoke(obj, 0.0);
					}
                }else if(type.equals("class java.lang.Boolean")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Boolean result=(Boolean)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Boolean.class);
				        m0.invoke(obj, false);
					}
                }else if(type.equals("class java.util.Date")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	Date result=(Date)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, Date.class);
				        // The default is the clock time at the moment of filling, so beans filled
				        // at different moments get different dates.
				        m0.invoke(obj, new Date());
					}
                }else if(type.equals("class java.util.List")){
                	Method m = obj.getClass().getMethod("get"+mtd);
                	List result=(List)m.invoke(obj);
                    if (!(result==null)) {
						// 如果不为空则不设置参数
					}else {
						Method m0 = obj.getClass().getMethod("set"+mtd, List.class);
				        m0.invoke(obj, new ArrayList());
					}
                }
            }
        } catch (NoSuchMethodException e) {
            // Any failure, such as a field without a public getter or setter, ends the whole loop;
            // fields after it are neither recorded nor filled, while the returned list keeps
            // entries already added, including the failing field.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
		return listAllPN;
	}
	
	/**
	 * ---
	 * 获得该JavaBean的所有变量和类型
	 */
	public static String[] getAllVariable(Object obj) {
		Class clazz = obj.getClass();//获取Class实例化
        Field[] fs = clazz.getDeclaredFields();//获取这个类的字段所有对像.
        String[] allPN=new String[fs.length];
        for(int i=0; i<fs.length; i++) {
            // Simple type name plus field name, so a field declared private int code gives
            // "int:code"; static fields such as serialVersionUID are included too.
            String type = fs[i].getType().getSimpleName();//获取属性的类型.
            String temp=fs[i].getName();// 变量名
            String temp0=type+":"+temp;// 变量类型:变量名
            allPN[i] = temp0;
        }
        return allPN;
	}

}
