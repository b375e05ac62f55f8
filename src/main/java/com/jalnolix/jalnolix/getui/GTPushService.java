/*
 * Handles taps on the notifications built by GeTuiIntentService. Each start carries a serialized
 * NotificationBean under "Data", and its skip type picks the activity to open. Type 6 opens the
 * web page at once. Types 1, 2, 4, 5, 7 and 8 go through isOnline, which sends a logged-out user
 * to LoginActivity and otherwise confirms the session with user_online before intentNext starts
 * the target screen. Every activity is started from the Application context with
 * FLAG_ACTIVITY_NEW_TASK, which Android requires outside an activity.
 */
package com.jalnolix.jalnolix.getui;

import android.content.Intent;
import android.os.IBinder;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.NotificationBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.igexin.sdk.PushService;
import com.jalnolix.jalnolix.activities.coupon.InvitationFriendsDetailActivity;
import com.jalnolix.jalnolix.activities.coupon.InvitationRecordsDetailActivity;
import com.jalnolix.jalnolix.activities.login.LoginActivity;
import com.jalnolix.jalnolix.activities.mine.account.AccountBalanceActivity;
import com.jalnolix.jalnolix.activities.mine.account.MyBankCardActivity;
import com.jalnolix.jalnolix.activities.mine.invest.InvestRecordActivity;
import com.jalnolix.jalnolix.activities.web.WebBannerActivity;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个推的服务
 */

public class GTPushService extends PushService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A service restarted by the system can be called with a null intent. In that case the
        // intent is left to the superclass's handling.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }
        data = (NotificationBean) intent.getSerializableExtra("Data");
        if (null != data) {
            // Skip types not listed here, such as 0 or 3, open nothing.
            switch (data.getSkipType()) {
                case 1:///跳充值提现页面 ----充值
                    isOnline(1);
                    break;
                case 2:///跳充值提现页面 ----提现
                    isOnline(2);
                    break;
                case 4:///跳充值提现页面 ----投资记录
                    isOnline(4);
                    break;
                case 5: ///跳投资页面
                    isOnline(5);
                    break;
                // The page address comes from skipUrl in the notification payload and is passed as
                // "Data". No login check is made for this type.
                case 6://跳网页
                    Intent intent1 = new Intent(this.getBaseContext(), WebBannerActivity.class);
                    intent1.putExtra("Id", "");
                    intent1.putExtra("Data", data.getSkipUrl());
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplication().startActivity(intent1);
                    break;
                case 7://跳第三方邀请明细
                    isOnline(7);
                    break;
                case 8:///跳平台优惠邀请明细
                    isOnline(8);
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Guards isOnline: it is false while a user_online request is in flight, so repeated taps
     * start at most one request. Both callbacks set it back to true.
     */
    private boolean setViewClickable = true;
    /**
     * Holds the last bean read in onStartCommand; each start overwrites it.
     */
    private NotificationBean data;

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * intentType repeats the notification's skip type so the callback can route after the
     * asynchronous check.
     */
    private void isOnline(final int intentType) {
        // When the user is not logged in, this opens the login screen and stops, leaving the guard
        // flag untouched.
        if (!IntentManage.getInstance().isLoginNoToActivity()) {
            Intent intent = new Intent(this.getBaseContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
            return;
        }

        if (!setViewClickable) return;
        setViewClickable = false;
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> requestBean, Call call, Response response) {
                // The flag is reset first, so it is released even when the response carries no
                // data.
                setViewClickable = true;
                if (null != requestBean && null != requestBean.getData()) {

                    switch (intentType) {
                        case 1:///跳资金账户 ----充值
                            intentNext(AccountBalanceActivity.class);
                            break;
                        case 2:///跳银行卡管理 ----提现
                            intentNext(MyBankCardActivity.class);
                            break;
                        case 3:///跳充值提现页面 ----充值记录

                            break;
                        case 4:///跳投资记录
                            intentNext(InvestRecordActivity.class);
                            break;
                        case 5: ///跳投资页面

                            break;
                        case 7://跳第三方邀请明细
                            intentNext(InvitationFriendsDetailActivity.class);
                            break;
                        case 8:///跳平台优惠邀请明细
                            intentNext(InvitationRecordsDetailActivity.class);
                            break;
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                setViewClickable = true;
            }
        });
    }

    /**
     * Starts the given activity in a new task, since the service has no activity to launch from.
     */
    private void intentNext(Class activityClass) {
        Intent intent = new Intent(this.getBaseContext(), activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

}
