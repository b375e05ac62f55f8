/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: request headers.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Header names and values in insertion order. A null value is kept here but not sent.
 */
public class HttpHeaders {

    private final LinkedHashMap<String, String> mHeaders = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key != null) mHeaders.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) mHeaders.putAll(headers.mHeaders);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
