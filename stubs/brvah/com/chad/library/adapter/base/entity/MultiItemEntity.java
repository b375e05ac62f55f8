/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (com.chad.library), written for this
 * project: a row of a multi-type list names its view type.
 */
package com.chad.library.adapter.base.entity;

/**
 * 多类型列表的一行，返回它的类型（BaseMultiItemQuickAdapter 用它选布局）
 */
public interface MultiItemEntity {
    int getItemType();
}
