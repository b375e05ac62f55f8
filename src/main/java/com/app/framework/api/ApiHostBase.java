/*
 * Base for API hosts. Subclasses supply four URLs, and getApiUrlHost returns the API one. When the
 * app.api.host system property is set and non-empty, it replaces that URL.
 */
package com.app.framework.api;

/**
 * 接口地址基类：子类给出正式/测试的接口地址和分享地址。
 * 设置了系统属性 app.api.host（如 http://127.0.0.1:8080/）时，全部地址都改用它（本机联调、测试）。
 */
public abstract class ApiHostBase {

    /**
     * 覆盖全部地址的系统属性名
     */
    public static final String KEY_API_HOST = "app.api.host";

    /**
     * 接口地址
     */
    protected abstract String initApiUrlHost();

    /**
     * 测试接口地址
     */
    protected abstract String initApiUrlHost_test();

    /**
     * 分享地址
     */
    protected abstract String initShareUrlHost();

    /**
     * 测试分享地址
     */
    protected abstract String initShareUrlHost_test();

    /**
     * 接口地址，不带结尾的"/"（接口路径都以"/"开头）
     */
    public String getApiUrlHost() {
        String host = getHost(initApiUrlHost());
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    /**
     * 设置了 app.api.host 时返回它（保证以"/"结尾），否则返回host
     */
    protected static String getHost(String host) {
        String localHost = System.getProperty(KEY_API_HOST);
        if (localHost == null || localHost.isEmpty()) {
            return host;
        }
        return localHost.endsWith("/") ? localHost : localHost + "/";
    }
}
