/*
 * Concrete adapter whose schema is the single user table, adding a helper to switch which user row
 * is marked as last logged in.
 */
package com.app.framework.db.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;

import com.app.framework.db.table.TableUser;

import java.util.ArrayList;
import java.util.List;

/**BaseDBAdapter
 * ----------
 */
public class BaseDBAdapter extends AbsDBAdapter {
	@Override
	protected List<AbsDBTable> getTableList() {
		List<AbsDBTable> list=new ArrayList<AbsDBTable>();
		list.add(new TableUser());
		return list;
	}
	public BaseDBAdapter(Context ctx) {
        super(ctx);
    }
	
	/** ----
	 * 修改表记录
	 * @param values 表更新的具体数据
	 * @return 受影响的记录数，新增时为插入行的ID
	 */
	public long updateLastLogin(ContentValues values) throws SQLException {
		 ContentValues initialValue = new ContentValues();
		 initialValue.put("user_lastLogin", "0");
	     // Clears the current mark first without inserting; then the row matching the user_id in
	     // values is updated, or inserted if absent, and that result is returned.
	     update("USER", initialValue, "user_lastLogin = ?", new String[] { "1" },false);// 更新为非登录用户
        
        return update("USER", values, "user_id = ?", new String[] { values.getAsString("user_id") },true);// 更新当前登录用户
    }
}
