/*
 * Configures a WebView and steers how it loads. Every page start reapplies the same settings, and
 * every link is loaded again in the same view. Load errors switch to a bundled error page and SSL
 * errors stop the load. Requests whose URL contains an entry of adUrls get an empty response
 * instead of network data.
 */
package com.app.framework.webviewutil;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClientUtils extends WebViewClient {


    /**
     * An entry matches when the request URL string contains it.
     */
    String[] adUrls = {"www.10086.cn", "http://218.93.127.37:9988", "sogou.com/", "s.lianmeng.360.cn", "baidu.com"};

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Settings are reapplied at each page start, so they hold for every page even if other
        // code changed them between loads.
        WebSettings settings = view.getSettings();
        //设置编码
        view.getSettings().setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 不支持缩放
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        //支持JS
        settings.setJavaScriptEnabled(true);
        //开启缓存
        settings.setAppCacheEnabled(true);
        //禁止访问系统文件
        settings.setAllowFileAccess(false);
        settings.setNeedInitialFocus(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setter only exists from API 21; this mode lets some insecure
            // content load on secure pages and blocks the rest.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl keeps every navigation inside this WebView rather than
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Replaces whatever failed with the bundled asset page; the failing URL is not kept
        // anywhere.
        view.loadUrl("file:///android_asset/error_page.html");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses the certificate, so the page does not load, and no error page is
        // shown for this case.
        handler.cancel();
    }


    @Override
    public void onPageFinished(WebView view, String url) {


    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // 拦截黑名单中的url
        for (String adUrl : adUrls) {
            // A plain substring test, so a URL that contains baidu.com anywhere, even in its
            // query, matches.
            if (url.contains(adUrl)) {
                return new WebResourceResponse(null, null, null);
            }
        }
        // URLs that match no entry fall through to the default behaviour and load normally.
        return super.shouldInterceptRequest(view, url);
    }
}
