package com.app.framework.db.base;

/**
 * 数据库表基类：子类给出表名和列定义，AbsDBAdapter用它建表与升级
 */
public abstract class AbsDBTable {

    /**
     * 表名
     */
    protected abstract String getTableName();

    /**
     * 列定义，如 "user_id text,user_mobile text not null"
     */
    protected abstract String getTableItems();

    /**
     * 建表语句（表已存在时不建）
     */
    public String onCreateTableAndItems() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (" + getTableItems() + ")";
    }
}
