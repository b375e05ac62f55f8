/*
 * Names the USER table and supplies the column definitions that AbsDBTable uses to create it.
 */
package com.app.framework.db.table;

import com.app.framework.db.base.AbsDBTable;

/**
 * 用户表 （user）
 *
 */

public class TableUser extends AbsDBTable {

    @Override
    protected String getTableName() {
        return "USER";
    }

    @Override
    protected String getTableItems() {

        // Every column is text, including the ones DBUserModelUtil reads as ints. user_mobile is
        // not null, so a write with no mobile value is rejected.
        return "user_loginType text,user_id text,user_loginSource text,user_name text,user_accessToken text,user_refreshToken text,user_loginName text,user_mobile text not null , user_ip text,user_hostName text,user_loginTime text,user_onlineType text,user_bindCard text,user_bindPayPassword text,user_inviteCode text,user_bindAddress text,user_timeLogin text,user_lastLogin text";


    }
}
