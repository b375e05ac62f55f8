package com.app.framework.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fragment基类。
 * <p>
 * 适用于首页中包含多个fragment的情况，子类实现lazyLoad()方法，在Fragment可见时加载。
 */
public abstract class BaseLazyFragment<D> extends BaseFragment<D> implements BaseFragment_I, OnRefreshListener {

}
