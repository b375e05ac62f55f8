/*
 * Holds one shared OkHttp client, built once when the class loads, with 60-second connect, read
 * and write timeouts.
 */
package com.jalnolix.jalnolix.utils.upload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientUtils {

    protected static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .build();

}
