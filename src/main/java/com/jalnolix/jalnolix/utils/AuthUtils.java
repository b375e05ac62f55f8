/*
 * Asks the server for the current user's record and lets an investment flow go on only when the
 * user has a bound settlement card. Callers register a one-shot listener with setOnAuthListener,
 * which also sends the request. The response either calls the listener or sends the user to the
 * card-binding screen. The listener lives in a static field that all callers share.
 */
package com.jalnolix.jalnolix.utils;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 开通可投资的认证检查：黄金投资要求用户已绑定结算卡(实名认证 + 结算卡)
 */
public class AuthUtils {

    /**
     * 认证结果回调
     */
    public interface OnAuthListener {
        /**
         * 用户已绑定结算卡，可以投资
         */
        void onAuthSuccess();
    }

    /**
     * Set by setOnAuthListener and called once the server says the card is bound. The last caller
     * wins; it is cleared when that caller's response arrives.
     */
    private static OnAuthListener mListener;

    /**
     * 设置认证回调并立即向服务器查询当前用户(user_online)。已绑定结算卡时回调 onAuthSuccess；
     * 未绑定时提示"请先绑定结算卡"并打开绑卡页，回调不会被调用。请求失败时什么也不做。
     */
    public static void setOnAuthListener(final OnAuthListener listener) {
        mListener = listener;
        ApiUtils.getUser().user_online(BaseApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {
                // The response reads whichever listener is stored now and clears the field only if
                // it is still this call's own. If a later call replaced it, that later listener is
                // called here and kept for its own response.
                OnAuthListener current = mListener;
                if (current == listener) {
                    mListener = null;
                }
                // A response without user data ends here, and a listener that was already cleared
                // is not called.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                if (bean.getData().isBindCloseAccountCard()) {
                    if (current != null) {
                        current.onAuthSuccess();
                    }
                } else {
                    ToastUtils.showCenter("请先绑定结算卡");
                    IntentManage.getInstance().toBindCloseAccountCardActivity();
                }
            }
        });
    }
}
