/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: the fluent request
 * that collects params and sends itself with okhttp3.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to one url. GET sends its params in the query string, the other methods as a form body.
 * The common headers and params of {@link OkGo} are copied when the request is created; a null value
 * is not sent. execute() calls back as the callbacks expect: onBefore, then (off the main thread)
 * convertSuccess, then onSuccess or onError, and onAfter last, all but convertSuccess on the main
 * thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    private final String mUrl;
    private final String mMethod;
    private final HttpHeaders mHeaders = new HttpHeaders();
    private final HttpParams mParams = new HttpParams();

    protected BaseRequest(String url, String method) {
        mUrl = url;
        mMethod = method;
        mHeaders.put(OkGo.getInstance().getCommonHeaders());
        mParams.put(OkGo.getInstance().getCommonParams());
    }

    public String getUrl() {
        return mUrl;
    }

    public String getMethod() {
        return mMethod;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        mParams.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /**
     * 发送请求，结果交给callback
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        runOnMain(handler, () -> callback.onBefore(this));

        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (Exception e) {
            // 地址或请求头不合法：按请求失败回调
            sendFailure(handler, callback, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(handler, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    sendFailure(handler, callback, call, response,
                            new IllegalStateException("服务器数据异常 " + response.code()));
                    return;
                }
                final T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    sendFailure(handler, callback, call, response, e);
                    return;
                }
                handler.post(() -> {
                    callback.onSuccess(data, call, response);
                    callback.onAfter(data, null);
                });
            }
        });
    }

    private <T> void sendFailure(Handler handler, AbsCallback<T> callback, Call call, Response response,
                                 Exception e) {
        handler.post(() -> {
            callback.onError(call, response, e);
            callback.onAfter(null, e);
        });
    }

    private static void runOnMain(Handler handler, Runnable runnable) {
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * No tag is put on the okhttp request here, unlike OkGo, where a tag set with tag(Object) is
     * copied onto the request so that OkGo.cancelTag can find and cancel the call.
     */
    private Request generateRequest() {
        HttpUrl url = HttpUrl.parse(mUrl);
        if (url == null) throw new IllegalArgumentException("url错误: " + mUrl);

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : mHeaders.getHeaders().entrySet()) {
            if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
        }

        if ("GET".equals(mMethod)) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, List<String>> param : mParams.getParams().entrySet()) {
                for (String value : param.getValue()) {
                    if (value != null) urlBuilder.addQueryParameter(param.getKey(), value);
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }

        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : mParams.getParams().entrySet()) {
            for (String value : param.getValue()) {
                if (value != null) body.add(param.getKey(), value);
            }
        }
        return builder.url(url).method(mMethod, body.build()).build();
    }
}
