/*
 * Parses an OkGo response into the RequestBean type declared on the subclass and maps server codes
 * to success or failure. convertSuccess returns the bean for codes 200 and 201 and throws an
 * IllegalStateException with the server message otherwise; 503 first notifies the shared
 * login-state listener. onError passes the failure text through a Handler, which shows a
 * no-network toast, a notice toast, or nothing when the text matches a filter.
 */
package com.app.data.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.data.utils.LogStateChangeListent;
import com.app.framework.data.RequestBean;
import com.app.framework.http.GsonConvert;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.toast.ToastUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * @desc： App网络请求回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public final String TAG = "API_Request";
    private Activity mActivity;
    private Headers headers;

    public JsonCallback() {
    }

    /**
     * Only this constructor stores an activity. getActivity returns null for callbacks built with
     * the no-argument one, as DialogCallback does.
     */
    public JsonCallback(Activity mActivity) {
        this();
        this.mActivity = mActivity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {

        // The type is read from the concrete class's direct generic superclass, so callbacks must
        // be written like new JsonCallback<RequestBean<Foo>>() {...}. Then rawType is RequestBean
        // and typeArgument is Foo.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A plain argument such as JsonCallback<String> is rejected, because the code needs a
        // wrapper type with its own type argument.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

        //读取响应体
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        if (typeArgument == Void.class) {
            // 泛型参数为Void时直接解析为RequestBean; its code is checked below like any other.
            type = RequestBean.class;
        }
        // Only RequestBean wrappers are accepted. JsonCallback<List<Foo>>, for example, fails here
        // after the body is closed unread.
        if (rawType != RequestBean.class) {
            // 基类不是RequestBean时无法解析
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        } else {
            //Gson解析
            RequestBean requestBean = (RequestBean) GsonConvert.fromJson(jsonReader, type);
            // The body is closed right after parsing, before any code check, so the connection is
            // released on each path out of this branch.
            response.close();
            LogUtils.json("JsonCallback_convertSuccess", requestBean.toString());

            // Any code other than 200 or 201 ends in an IllegalStateException whose text is what
            // onError later filters.
            int code = requestBean.getCode();
            if (code == 200 || code == 201) {
                //请求成功
                requestBean.setHeaders(response.headers());
                // Headers are attached before returning so success handlers can read them from the
                // bean. The unchecked cast relies on T being the RequestBean type checked above.
                return (T) requestBean;
            } else if (code == 104) {
                //错误信息
                throw new IllegalStateException(requestBean.getMsg());
            } else if (code == 105) {
                //错误信息
                throw new IllegalStateException(requestBean.getMsg());
            } else if (code == 106) {
                //错误信息
                throw new IllegalStateException(requestBean.getMsg());
            } else if (code == 300) {
                //错误信息
                throw new IllegalStateException(requestBean.getMsg());
            } else if (code == 503) {
                //通知登录状态监听
                if (LogStateChangeListent.mLogStateChangeListener != null) {
                    // The listener is a shared static field. When it is null, a 503 still throws
                    // but no one is notified.
                    LogStateChangeListent.mLogStateChangeListener.onChange(requestBean.getMsg());
                }
                throw new IllegalStateException(requestBean.getMsg());
            } else if (code == 510) {
                //错误信息
                throw new IllegalStateException(requestBean.getCode() + String.valueOf(requestBean.getData()));
            } else if ("未登录".equals(requestBean.getMsg())) {
                throw new IllegalStateException(requestBean.getMsg());
            } else {
                throw new IllegalStateException(requestBean.getMsg());
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        LogUtils.e("JsonCallback_onError", e.getMessage());
        if (e != null) {
            // With no network, the real message is replaced by a fixed connection text that the
            // handler turns into the disconnected toast.
            if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
                Message message = mHandler.obtainMessage();
                message.what = 0;
                message.obj = "Failed to connect to";
                mHandler.sendMessage(message);
            } else {
                // A failure without a message shows no toast.
                if (e.getMessage() == null) return;
                // Texts containing the operation-failed phrase or 510, or equal to one fixed
                // wallet notice, are dropped. Code 510 errors are built as the code followed by
                // the data, for example 510 then the data text, so they never reach the handler.
                if (!(e.getMessage().contains("操作失败") || e.getMessage().contains("510") || e.getMessage().equals("示例平台钱包可用克重不足，请先购买哦"))) {
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    message.obj = e.getMessage();
                    mHandler.sendMessage(message);
                }
            }
        }
    }


    /**
     * new Handler() binds to the Looper of the thread that constructs the callback. The callback
     * must therefore be created on a Looper thread, such as the main thread, where the toasts then
     * run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String response = (String) msg.obj;
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    // Network-failure texts, including the fixed one set in onError, become a
                    // generic disconnected toast.
                    if (response.contains("Failed to connect to") || response.contains("No address associated with hostname")) {
                        ToastUtils.show("似乎已断开与互联网的连接");
                    } else {
                        // 含字母或特定提示的错误信息不弹出
                        if (StringUtils.containsLetter(response) || response.contains("服务器") || response.contains("缓存") ||
                                response.contains("银行账户无效") || response.contains("未登录") || response.contains("请求的数据不存在")) {
                        } else {
                            // Reached only when StringUtils.containsLetter is false and none of
                            // the listed phrases appear in the text.
                            ToastUtils.showNoticeToast((String) msg.obj);
                        }
                    }
                    break;
            }
        }
    };

}
