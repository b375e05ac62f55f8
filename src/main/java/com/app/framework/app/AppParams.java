package com.app.framework.app;

import java.nio.charset.Charset;

/**
 * 应用公共参数
 */
public class AppParams {

    /**
     * 默认字符集
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
