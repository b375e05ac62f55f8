/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: the request callback.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * convertSuccess runs on okhttp's thread; the other methods run on the main thread, onAfter last
 * (with the data on success, with the exception on failure).
 */
public abstract class AbsCallback<T> {

    /** 请求发出之前 */
    public void onBefore(BaseRequest request) {
    }

    /** 把响应转换成回调的数据类型（子线程） */
    public abstract T convertSuccess(Response response) throws Exception;

    /** 请求成功 */
    public abstract void onSuccess(T t, Call call, Response response);

    /** 请求失败：网络错误、服务器错误或convertSuccess抛出的异常；call和response可能为null */
    public void onError(Call call, Response response, Exception e) {
    }

    /** 成功或失败之后都会调用 */
    public void onAfter(T t, Exception e) {
    }
}
