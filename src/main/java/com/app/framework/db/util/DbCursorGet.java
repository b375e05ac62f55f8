/*
 * Wraps a cursor and reads the current row's columns by name, one typed getter per value. A null
 * cursor makes the getters return "" or -1 instead of throwing.
 */
package com.app.framework.db.util;

import android.database.Cursor;

public class DbCursorGet {

	private Cursor q = null;

	public DbCursorGet(Cursor q) {
		this.q = q;
	}

	public void close() {
		if (null != q) {
			q.close();
		}
	}

	public String getStrFromDb(String item) {
		if (null == q) {
			return "";
		}
		String result = "";
		int column = q.getColumnIndex(item);
		// A column that is absent (index -1) or holds SQL NULL gives "" rather than null.
		if (column != -1 && q.getString(column) != null) {
			result = q.getString(column);
		}
		return result;
	}

	public int getIntFromDb(String item) {
		if (null == q) {
			return -1;
		}
		// Unlike getStrFromDb, this does not check for a missing column and passes the index
		// straight to getInt.
		return q.getInt(q.getColumnIndex(item));
	}

	public long getLongFromDb(String item) {
		if (null == q) {
			return -1;
		}
		return q.getLong(q.getColumnIndex(item));
	}

	public double getDoubleFromDb(String item) {
		if (null == q) {
			return -1;
		}
		return q.getDouble(q.getColumnIndex(item));
	}
}
