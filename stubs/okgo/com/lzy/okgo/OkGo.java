/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: only the members the
 * project calls. Requests are sent for real with okhttp3.
 */
package com.lzy.okgo;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: one shared okhttp client plus the headers and params added to every request.
 */
public class OkGo {

    /** 默认超时时间 */
    private static final long DEFAULT_TIMEOUT = 60;

    private static OkGo instance;

    private final OkHttpClient mClient;
    private HttpHeaders mCommonHeaders = new HttpHeaders();
    private HttpParams mCommonParams = new HttpParams();

    public static synchronized OkGo getInstance() {
        if (instance == null)
            instance = new OkGo();
        return instance;
    }

    private OkGo() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /**
     * These are instance methods reached through getInstance() in this stub, whereas OkGo 2.x
     * declares get, post, put and delete as static methods on OkGo.
     */
    public GetRequest get(String url) {
        return new GetRequest(url);
    }

    public PostRequest post(String url) {
        return new PostRequest(url);
    }

    public PutRequest put(String url) {
        return new PutRequest(url);
    }

    public DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /**
     * 公共请求头，替换原有的全部公共请求头；请求创建时复制
     */
    public OkGo setCommonHeaders(HttpHeaders headers) {
        mCommonHeaders = headers == null ? new HttpHeaders() : headers;
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    /**
     * 公共请求参数，替换原有的全部公共参数；请求创建时复制
     */
    public OkGo setCommonParams(HttpParams params) {
        mCommonParams = params == null ? new HttpParams() : params;
        return this;
    }

    public HttpParams getCommonParams() {
        return mCommonParams;
    }

    /**
     * 取消tag相同的全部请求（排队中的和进行中的）
     */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
