/*
 * Plain stand-in for the Tencent MTA statistics SDK (com.tencent.stat): every call is recorded in
 * a list a test can read, and nothing is sent. Nothing leaves the machine.
 */
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * 腾讯统计：只记录调用，例如 "trackCustomKVEvent RegisterSuccess {mobile=13800000000}"
 */
public class StatService {
    private static final List<String> mRecords = Collections.synchronizedList(new ArrayList<String>());

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        mRecords.add("startStatService " + appKey + " " + sdkVersion);
        return true;
    }

    public static void trackCustomBeginEvent(Context context, String eventId, String... args) {
        mRecords.add("trackCustomBeginEvent " + eventId + " " + Arrays.toString(args));
    }

    public static void trackCustomEndEvent(Context context, String eventId, String... args) {
        mRecords.add("trackCustomEndEvent " + eventId + " " + Arrays.toString(args));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        mRecords.add("trackCustomKVEvent " + eventId + " " + properties);
    }

    /**
     * 记录下的调用，按先后顺序；测试可读可清空
     */
    public static List<String> getRecords() {
        return mRecords;
    }
}
