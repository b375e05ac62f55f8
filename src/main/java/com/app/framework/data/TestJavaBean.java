package com.app.framework.data;

import java.util.ArrayList;
import java.util.List;

/**TestJavaBean
 * ----------
 */
public class TestJavaBean<T> {
	private static TestJavaBean instance;
	
	private TestJavaBean() {
	}
	public static TestJavaBean getInstance() {
    	if (instance == null) {
			instance=new TestJavaBean();
		}
        return instance;
    }
	
	/**----
	 * @param test 调用者
	 * @param pager 第几页
	 * @return 返回多组数据，每页10条
	 */
	public List<T> getListData(TestListJavaBean_I test,int pager) {
		return getListData(test,pager,10);
	}
	/**----
	 * @param test 调用者
	 * @param pager 第几页
	 * @param pageSize 一页的数目
	 * @return 返回多组数据
	 */
	public List<T> getListData(TestListJavaBean_I test,int pager,int pageSize) {
		// A null source gives null, not an empty list.
		if (test==null) {
			return null;
		}
		int start=0;
		// Pages are 1-based: pager 3 with pageSize 10 asks positions 20 to 29. Page 1 or less
		// starts at 0 and clears the caller's getAllData() list.
		if (pager>1) {
			start=(pager-1)*pageSize;
		}else {
			start=0;
			if(test.getAllData()!=null){
				test.getAllData().clear();
			}
		}
		List<T> list=new ArrayList<T>();
		// Always returns exactly pageSize entries; whatever getJavaBean returns, null included, is
		// added.
		for (int i = start; i < start+pageSize; i++) {
			T mT=(T) test.getJavaBean(i);
			list.add(mT);
		}
		return list;
	}
	
	/**----
	 * @param test 调用者
	 * @param position 数据位置
	 * @return 返回一组数据
	 */
	public T getData(TestJavaBean_I test,int position) {
		if (test==null) {
			return null;
		}
		return (T) test.getJavaBean(position);
	}
	
	/**
	 * ----
	 * 获取JAVABEAN的接口，用于测试生成不同的JAVABEAN
	 */
	public interface TestJavaBean_I<T> {
		/**
		 * ---
		 * 获得一个JAVABEAN
		 * @param position 测试数据位置
		 */
		public T getJavaBean(int position);
	}
	/**
	 * ----
	 * 获取JAVABEAN的接口，用于测试生成不同的JAVABEAN
	 */
	public interface TestListJavaBean_I<T> {
		/**
		 * ---
		 * 获得一个JAVABEAN
		 * @param position 测试数据位置
		 */
		public T getJavaBean(int position);
		
		/**
		 * ---
		 * 获得所有数据，第一页时会被清空
		 */
		public List<T> getAllData();
	}
}
