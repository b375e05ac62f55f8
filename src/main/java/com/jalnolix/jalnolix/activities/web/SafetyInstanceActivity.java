/*
 * Shows a fixed H5 safety-guarantee page in a WebView under a title bar, with a share popup and a
 * link to the about-us screen. onCreate runs the init hooks in a set order, and onSetViewData
 * builds the page URL from the ApiHost H5 base. When the main frame fails, the WebViewClient
 * blanks the page and turns the empty view into a retry button that calls onSetViewData again. The
 * back key and the title-bar left button both go through backStep, which clears cookies when it
 * leaves the screen through the end of the history.
 */
package com.jalnolix.jalnolix.activities.web;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.api.ShareBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.sharePop.SharePopWindow;
import com.umeng.socialize.UMShareAPI;

/**
 * 安全保证
 */
public class SafetyInstanceActivity extends BaseActivity<ArticleContentBean> {
    /**
     * Shows the page loaded in onSetViewData; its title feeds the title bar through the chrome
     * client set in onInitClick.
     */
    private WebView webView;
    /**
     * Error and retry surface. Its visibility tells backStep whether the page is in the failed
     * state.
     */
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInitView must run before onSetViewData and onInitClick, because both dereference
        // webView and emptyView, which are only found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("安全保障");
        // The share icon is set but the view is hidden. The title listener still routes a right
        // tap to setShare.
        getTitleBar().getRightImage().setVisibility(View.GONE);
        getTitleBar().getRightImage().setImageResource(R.mipmap.safe_share);
        webView = findViewById(R.id.activity_notice_detail_content_tv);
        ViewUtils.setWebViewSettings(webView, false);
        emptyView = findViewById(R.id.include_empty_view);

        // Shows the about-us link at the bottom; its tap is handled in onClick below.
        findViewById(R.id.activity_web_bottom_to_about_tv).setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Hides the empty view before every load, including retries started from the error
        // listener, so a successful retry clears the error state.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        webView.loadUrl(ApiHost.getInstance().getH5Url() + "app-h5/safety_guarantee/security.html");
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // On any certificate error the load is cancelled rather than allowed to proceed,
                // which then surfaces as a load error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other sub-resources are ignored. Only a
                // main-frame failure switches the screen into the error state.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        // Replaces the failed page so its browser error content is not shown
                        // behind the empty view.
                        view.loadUrl("about:blank");
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag type) {
                                // A retry reruns onSetViewData, which hides the empty view and
                                // reloads the same URL.
                                onSetViewData();
                            }
                        });
                    }
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // Skips titles containing "about", such as one from the about:blank page
                    // loaded on error, so the title bar keeps the last real title.
                    if (!title.contains("about")) {
                        getTitleBar().setTitle("" + title);
                    }
                }
            }

        });
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag type) {
                if (type == TitleBarView_Tag.left) {
                    backStep();
                }
                if (type == TitleBarView_Tag.right) {
                    //点击分享
                    setShare();
                }
            }
        });

    }

    /**
     * Replaced with a new popup on every share tap; the field only keeps the latest one.
     */
    private SharePopWindow sharePopWindow;

    private void setShare() {
        ShareBean shareBean = new ShareBean()
                .setTitle("示例商城平台 买的放心")
                .setContent("示例商城平台 O2O 平台，八大安全保障为您的黄金/金饰保驾护航")
                .setImg("TODO分享小图url连接")
                .setUrl(ApiHost.getInstance().getH5Url() + "app-h5/safety_guarantee/h5_index.html");
        // Builds the popup from the hard-coded ShareBean above and anchors it on the root view of
        // the WebView.
        sharePopWindow = new SharePopWindow(getActivity());
        sharePopWindow.setPopData(shareBean);
        sharePopWindow.showAtLocation(webView.getRootView());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the about-us screen and closes this one, without the cookie clearing that backStep
        // does.
        if (v.getId() == R.id.activity_web_bottom_to_about_tv) {//点击了解我们
            IntentManage.getInstance().toUnderstandUsActivity();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false without calling super, so this activity never handles them.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        backStep();
        return true;
    }

    private void backStep() {
        // In the error state the history holds about:blank and the failed page, so back leaves the
        // screen instead of stepping through them.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Cookies are cleared only when leaving through the start of the WebView history.
            removeAllCookie();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish share flows that went out to
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    private void removeAllCookie() {
        // Creates the legacy CookieSyncManager so that sync() below can flush the removals on
        // older platform versions.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }
}
