/*
 * Static JSON helpers backed by one shared Gson instance with default settings, which Gson allows
 * to be used from several threads.
 */
package com.app.framework.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Json与实体互转（Gson，字段名即Java字段名）
 */
public class GsonConvert {

    private static final Gson gson = new Gson();

    /**
     * 实体转Json字符串
     */
    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Json字符串转实体
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * 从流中读取实体，type可以是带泛型的类型，如RequestBean&lt;Foo&gt;
     */
    public static <T> T fromJson(JsonReader reader, Type type) {
        // A Type, unlike a Class, can carry generic arguments that erasure would otherwise lose.
        return gson.fromJson(reader, type);
    }
}
