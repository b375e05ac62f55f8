/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: request parameters.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameter names with one or more values, in insertion order.
 */
public class HttpParams {

    private final LinkedHashMap<String, List<String>> mParams = new LinkedHashMap<>();

    public HttpParams() {
    }

    /**
     * @param isReplace true: 替换同名参数；false: 追加一个值
     */
    public void put(String key, String value, boolean isReplace) {
        if (key == null) return;
        List<String> values = mParams.get(key);
        if (values == null || isReplace) {
            values = new ArrayList<>();
            mParams.put(key, values);
        }
        values.add(value);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> entry : params.mParams.entrySet()) {
            mParams.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public Map<String, List<String>> getParams() {
        return mParams;
    }
}
