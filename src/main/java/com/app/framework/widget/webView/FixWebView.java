/*
 * A WebView that applies fixed settings at construction and can size itself to its content. Every
 * constructor runs init, which applies initSetting and then installs a client that cancels loads
 * with SSL errors and blanks the page when a main-frame load fails. onMeasure honours two optional
 * rules: noScroll measures with an open height so the view grows to fit its content, and a height
 * set by setMaxHeight caps the result.
 */
package com.app.framework.widget.webView;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FixWebView extends WebView {

    public FixWebView(Context context) {
        super(context);
        init();
    }

    public FixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * -1 means no cap; 0 or more caps the measured height.
     */
    private int mMaxHeight = -1;
    private boolean noScroll;

    private void init() {
        initSetting();
        // Must come after initSetting, which installs a plain WebViewClient; this call replaces
        // it.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource errors, such as a failed image, leave the page as it is; only a
                // main-frame failure swaps in a blank page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                }
            }
        });
    }

    private void initSetting() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAppCacheEnabled(false);
        getSettings().setDomStorageEnabled(false);
        if (Build.VERSION.SDK_INT >= 11) {
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
            this.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());
        //解决乱码问题
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 bits MeasureSpec keeps for size, so AT_MOST with
        // it lets the page take its full content height.
        super.onMeasure(widthMeasureSpec, noScroll ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec);
        // Example: content measuring 2000 px with a max height of 800 is set to 800; content of
        // 600 px is left alone.
        if (mMaxHeight > -1 && getMeasuredHeight() > mMaxHeight) {
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }


    public boolean isNoScroll() {
        return noScroll;
    }

    public FixWebView setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
        return this;
    }
}
