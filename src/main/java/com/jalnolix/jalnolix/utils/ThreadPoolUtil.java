package com.jalnolix.jalnolix.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：耗时任务(如调起第三方支付)放到这里执行，不占主线程
 */
public class ThreadPoolUtil {

    /**
     * Threads are made on demand and reused; an idle one ends after 60 s.
     */
    private static final ExecutorService mExecutor = Executors.newCachedThreadPool();

    /**
     * 在后台线程执行任务。结果要回到界面时，任务自己切回主线程。
     */
    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
