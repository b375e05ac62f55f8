/*
 * Base SQLite access layer: a subclass supplies the table definitions, which the inner open helper
 * uses to create the schema on first use and to rebuild it on a version change while keeping
 * existing rows. Callers must call open before any query or write, since the database handle stays
 * null until then. The login helpers work on a USER table whose user_lastLogin column holds "1"
 * for the last logged-in user.
 */
package com.app.framework.db.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**MyDBAdapter
 * --------
 * 数据库通用操作类
 */
public abstract class AbsDBAdapter {
	public static final String PAGETAG = "-------MyDBAdapter";// log输出单页的标记
	/**
	 * Raising this number makes the helper call onUpgrade on an existing database, which rebuilds
	 * every listed table.
	 */
	protected static final int DATABASE_VERSION = 2;
	protected abstract List<AbsDBTable> getTableList();
	
	private final Context mContext;// 上下文Context
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	private List<AbsDBTable> listTable=null;

	public AbsDBAdapter(Context ctx){
		this.mContext = ctx;
		// Must precede creating the helper because onCreate and onUpgrade iterate listTable;
		// getTableList runs inside this constructor, before any subclass field initializers.
		listTable=getTableList();
		DBHelper = new DatabaseHelper(mContext);
	}

	/**---
	 * 打开数据库
	 * ---
	 */
	public AbsDBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**---
	 * 关闭数据库
	 * ---
	 */
	public void close() {
		DBHelper.close();
	}

	/** ----
	 * 插入表记录
	 * @param tablename 表名
	 * @param values 表插入的具体数据
	 * @return id 返回插入行的ID
	 * ---
	 */
	public long insert(String tablename, ContentValues values) throws SQLException {
		return db.insert(tablename, null, values);
	}

	/** ----
	 * 按条件删除表记录
	 * @param tablename 表名
	 * @param where 条件
	 * @param whereArgs 条件参数
	 * ---
	 */
	public int delete(String tablename, String where,String[] whereArgs) throws SQLException {
		return db.delete(tablename, where, whereArgs);
	}

	/** ----
	 * 按条件修改表记录
	 * @param tablename 表名
	 * @param values 表更新的具体数据
	 * @param where 条件
	 * @param isInsertIfNotExit "没有结果"时是否新增
	 * @return 受影响的记录数，新增时为插入行的ID
	 * ---
	 */
	public long update(String tablename, ContentValues values,String where, String[] whereValue,boolean isInsertIfNotExit) throws SQLException {
		long resultID=0;
		// Existence check first: a matching row means update and the returned value is the count
		// of changed rows; no match with isInsertIfNotExit set means insert and the returned value
		// is the new row id, otherwise 0.
		Cursor c = search(tablename,where,whereValue);
		if (c != null && c.getCount() != 0) {
			resultID=db.update(tablename, values, where, whereValue);	
		} else if(isInsertIfNotExit) {
			resultID=insert(tablename, values);
		}
		c.close();
		return resultID;
	}

	public Cursor searchLastLoginUser() {
		return search("USER", "user_lastLogin = ?", new String[]{"1"});
	}

	/** ----
	 * 查询上次登录的USER是否存在
	 * @return boolean
	 * ---
	 */
	public boolean hasLastLoginUser() {
		boolean hasLastLoginUser = false;
		Cursor cursor = searchLastLoginUser();
		if (cursor != null) {
			if (cursor.getCount() != 0) {
				hasLastLoginUser = true;
			}
			cursor.close();
		}
		return hasLastLoginUser;
	}

	public void logOutUser() throws SQLException {
		if(hasLastLoginUser()){
			ContentValues initialValue = new ContentValues();
			initialValue.put("user_lastLogin", "0");

			String where = "user_lastLogin = ? ";
			String[] values = new String[] { "1" };
			// Clears the flag on every row marked "1", not just one.
			db.update("USER", initialValue, where, values);
		}
	}

	/** ----
	 * 通过条件查询
	 * @param tablename 表名
	 * @param where 条件0
	 * @param whereValue 条件1
	 * @return Cursor
	 * @throws SQLException
	 * ---
	 */
	public Cursor search(String tablename,String where, String[] whereValue) throws SQLException {
		// Table name and where are pasted into the SQL text and only whereValue is bound, so where
		// must be a non-empty condition; search("USER", "user_id = ?", new String[]{"7"}) runs
		// select * from USER WHERE user_id = ? with 7 bound.
		return db.rawQuery(" select * from " + tablename + " WHERE " + where, whereValue);
	}
	
	// -------------------------------

	private class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			// The database file is named after the app's package name.
			super(context,context.getPackageName(), null, DATABASE_VERSION);
		}

		// 数据库第一次被创建时调用
		@Override
		public void onCreate(SQLiteDatabase db1) {
			for (AbsDBTable table : listTable) {
				db1.execSQL(table.onCreateTableAndItems());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			for (AbsDBTable table : listTable) {
				upgradeTables(db,table.getTableName(), getColumnNames(db,table.getTableName()));
			}
		}
		
		/** ----
		 * 升级表：利用ALTER命令重命名源表名->生成新表（保持原来的表名）->将原数据插入到新表->删除生成的临时表，最终只留下了新表。
		 * @param db
		 * @param tableName 表名
		 * @param columnNames 列名
		 * ---
		 */
		protected void upgradeTables(SQLiteDatabase db, String tableName, String columnNames) {
			try {
				String tempTable = tableName + "_TEMP";
				db.beginTransaction();
				db.execSQL("ALTER TABLE " + tableName + " RENAME TO "+ tempTable);
				// Recreates the schema under the original name after the rename; the copy below
				// moves only the old columns, so every old column must still exist in the new
				// table, while new ones take their defaults.
				onCreate(db);
				db.execSQL("INSERT INTO " + tableName + " ("+ columnNames + ")  SELECT "+ columnNames + " FROM " + tempTable);
				db.execSQL("DROP TABLE IF EXISTS " + tempTable);
				// Any exception skips this call, so endTransaction rolls back and the table keeps
				// its old name and contents.
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
		/** ----
		 * 返回表中各字段
		 * @param db
		 * @param tableName 表名
		 * @return String 以逗号分隔的列名
		 * ---
		 */
		protected String getColumnNames(SQLiteDatabase db,String tableName) {
			String[] columnNames = null;
			Cursor cursor = null;
			try {			
				cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
				if(cursor != null) {
					int columnIndex = cursor.getColumnIndex("name");
					if(-1 == columnIndex) {
						return null;
					}
					int index = 0;
					columnNames = new String[cursor.getCount()];
					for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						columnNames[index] = cursor.getString(columnIndex);
						index++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
			String strName = "";
			for (int i = 0; i < columnNames.length; i++) {
				strName += columnNames[i] + ",";
			}
			if (strName.length() > 0) {
				// Drops the trailing comma, so columns id and name give "id,name".
				strName = strName.substring(0, strName.length() - 1);
			}
			return strName;
		}

	}
}
