/*
 * Saves, loads and clears the logged-in user and keeps three places in step: the USER table,
 * fields on BaseApplication, and the last-login SharedPreferences entry. Each public method opens
 * its own BaseDBAdapter and closes it after the database step. It then updates the application
 * state. Saving and clearing finish by broadcasting, and the broadcast itself calls
 * getLastLoginUserModel, so the database write must complete before it.
 */
package com.app.framework.db.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;

import com.app.framework.app.BaseApplication;
import com.app.framework.db.base.BaseDBAdapter;
import com.app.framework.db.util.DbCursorGet;
import com.app.framework.sharedPreferences.MyPreference;
import com.app.framework.sharedPreferences.user.MySPLastLoginUser;

public class DBUserModelUtil {

	/**
	 * Created lazily on the first getInstance call and then reused for the life of the process.
	 */
	private static DBUserModelUtil mDBUserModelUtil = null;
	private final String TAG = DBUserModelUtil.class.getSimpleName();
	private Context mContext = null;

	/**
	 * 私有方法
	 */
	private DBUserModelUtil() {
		// Uses the application context, so the instance can outlive any activity without holding
		// onto one.
		mContext = BaseApplication.getInstance();
	}

	/**
	 * 获取实例
	 * @return
	 */
	public static DBUserModelUtil getInstance() {
		if (mDBUserModelUtil == null) {
			mDBUserModelUtil = new DBUserModelUtil();
		}
		return mDBUserModelUtil;
	}

	//---------------------------——  USER 表 -----------------------------------------------------------

	/**
	 * 更新登录用户信息并设置为上次使用用户（更新）
	 * @param user
	 */
	public boolean updateLastLoginUserModel(DBUserModel user) {
		// A null user returns false before any database or application state is touched.
		if (null == user) {
			return false;
		}
		boolean result = false;
		BaseDBAdapter adapter = null;
		try {
			adapter = new BaseDBAdapter(mContext);
			adapter.open();
			// 检查数据库与更新
			ContentValues v = new ContentValues();
			v.put(DBUserDbKey.loginType, user.getLoginType());
			v.put(DBUserDbKey.loginSource, user.getLoginSource());
			v.put(DBUserDbKey.accessToken, user.getAccessToken());
			v.put(DBUserDbKey.name, user.getName());
			v.put(DBUserDbKey.refreshToken, user.getRefreshToken());
			v.put(DBUserDbKey.loginName, user.getLoginName());
			v.put(DBUserDbKey.mobile, user.getMobile());
			v.put(DBUserDbKey.ip, user.getIp());
			v.put(DBUserDbKey.id, user.getId());
			v.put(DBUserDbKey.hostName, user.getHostName());
			v.put(DBUserDbKey.loginTime, user.getLoginTime());
			// This value is replaced a few lines below, because ContentValues.put on the same key
			// keeps only the last value. The column always ends up as "1".
			v.put(DBUserDbKey.lastLogin, user.getUpdateTimeMillis());
			v.put(DBUserDbKey.onlineType, user.getOnlineType());
			v.put(DBUserDbKey.bindCard, user.getBindCard());
			v.put(DBUserDbKey.bindPayPassword, user.getBindPayPassword());
			v.put(DBUserDbKey.inviteCode, user.getInviteCode());
			v.put(DBUserDbKey.bindAddress, user.getBindAddress());
			// One timestamp is taken here and used for both the database row and the
			// SharedPreferences entry, so the two agree.
			long loginTime = System.currentTimeMillis();
			v.put(DBUserDbKey.timeLogin, loginTime);
			v.put(DBUserDbKey.lastLogin, "1");
			adapter.updateLastLogin(v);
			// Nulling the adapter after closing it stops the finally block from closing it a
			// second time on the success path.
			adapter.close();
			adapter = null;

			// The application fields are set only after the database update returns without
			// throwing. If it throws, they keep their previous values.
			BaseApplication.getInstance().setAccount(user.getMobile());
			BaseApplication.getInstance().setToken(user.getAccessToken());
			BaseApplication.getInstance().setUserInfo_model(user);
			// 增加sharePreference
			MySPLastLoginUser.getInstance().setLastLoginUser(user.getMobile(),user.getAccessToken(),loginTime);
			// The broadcast reloads the user from the database rather than sending the argument,
			// so it reflects what was actually stored.
			sendBroadcast();
			result = true;

			v.clear();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (adapter != null) {
				adapter.close();
			}
		}
		// Stays false when any exception was caught, including one thrown after the database
		// update succeeded.
		return result;
	}

	/**
	 * 获取最后一次登录用户信息
	 * @return
	 */
	public DBUserModel getLastLoginUserModel() {
        DBUserModel user = null;
        try {
            BaseDBAdapter adapter = new BaseDBAdapter(mContext);
            adapter.open();
            // 查询上次登录用户
            Cursor q = adapter.searchLastLoginUser();
            // With no matching row, the method returns null and leaves the application's current
            // user unchanged.
            if (q.getCount() > 0) {
                user = new DBUserModel();
                DbCursorGet cg = new DbCursorGet(q);
                q.moveToFirst();
                // Every row overwrites the same object, so with several matching rows the last one
                // read wins.
                while (!q.isAfterLast()) {
                    user.setLoginType(cg.getIntFromDb(DBUserDbKey.loginType));
                    user.setLoginSource(cg.getIntFromDb(DBUserDbKey.loginSource));
                    user.setAccessToken(cg.getStrFromDb(DBUserDbKey.accessToken));
                    user.setName(cg.getStrFromDb(DBUserDbKey.name));
                    user.setRefreshToken(cg.getStrFromDb(DBUserDbKey.refreshToken));
                    user.setLoginName(cg.getStrFromDb(DBUserDbKey.loginName));
                    user.setMobile(cg.getStrFromDb(DBUserDbKey.mobile));
                    user.setIp(cg.getStrFromDb(DBUserDbKey.ip));
                    user.setId(cg.getStrFromDb(DBUserDbKey.id));
                    user.setHostName(cg.getStrFromDb(DBUserDbKey.hostName));
                    user.setLoginTime(cg.getStrFromDb(DBUserDbKey.loginTime));
                    user.setOnlineType(cg.getIntFromDb(DBUserDbKey.onlineType));
                    user.setBindCard(cg.getIntFromDb(DBUserDbKey.bindCard));
                    user.setBindPayPassword(cg.getIntFromDb(DBUserDbKey.bindPayPassword));
                    user.setInviteCode(cg.getStrFromDb(DBUserDbKey.inviteCode));
                    user.setBindAddress(cg.getIntFromDb(DBUserDbKey.bindAddress));
                    user.setUpdateTimeMillis(cg.getStrFromDb(DBUserDbKey.lastLogin));
                    q.moveToNext();
                }
                // Closing the DbCursorGet closes q itself; the later q.close acts on the same
                // cursor.
                cg.close();

                BaseApplication.getInstance().setAccount(user.getMobile());
                BaseApplication.getInstance().setToken(user.getAccessToken());
                BaseApplication.getInstance().setUserInfo_model(user);
            }
            q.close();
            adapter.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
	}

	/**
	 * 清除登录记录
	 * @return
	 */
	public boolean cleanLoginRecord() {
        boolean result = false;
        try {
            BaseDBAdapter adapter = new BaseDBAdapter(mContext);
            adapter.open();
            adapter.logOutUser();
            adapter.close();

            // Clears the in-memory session after the database logout, so later reads see no
            // current account or token.
            BaseApplication.getInstance().setAccount(null);
            BaseApplication.getInstance().setToken(null);
            BaseApplication.getInstance().setUserInfo_model(null);
            // 清除sharePreference
            MySPLastLoginUser.getInstance().cleanLastLoginUser();
            result = true;
            // Resetting the guide-page flag on logout shows the guide page again on the next
            // start.
            MyPreference.getInstance().setGuidePage(false);

            // The extra carries whatever getLastLoginUserModel finds after logOutUser has run.
            sendBroadcast();
            result = true;

        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	/**
	 * Sends with the same string as the action and the extra key. setPackage limits delivery to
	 * receivers in this app's own package.
	 */
	private void sendBroadcast() {
        // 发送广播，数据已更换
        Intent intent = new Intent("\u9ec4\u91d1\u5b88\u536b\u517d\u5e73\u53f0\u5305\u540d.dataChanged.mDBUserModel");
        intent.putExtra("\u9ec4\u91d1\u5b88\u536b\u517d\u5e73\u53f0\u5305\u540d.dataChanged.mDBUserModel", getLastLoginUserModel());
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

}
