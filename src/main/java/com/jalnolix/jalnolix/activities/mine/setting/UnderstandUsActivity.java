/*
 * Shows a fixed H5 page in a WebView that is created in code and added to a container. On init, a
 * logged-in user's completion of an operation is reported to the server. A failed main-frame load
 * blanks the page and shows the empty view, and tapping it reloads. The back key and the left
 * title button both go through backStep, which walks the web history before leaving. The right
 * title button opens a share popup whose results are forwarded to UMShareAPI, and onDestroy tears
 * down the WebView.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ShareBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.sharePop.SharePopWindow;
import com.umeng.socialize.UMShareAPI;

import okhttp3.Call;
import okhttp3.Response;

public class UnderstandUsActivity extends BaseActivity {
    //web
    private WebView webView;
    private EmptyView emptyView;
    private LinearLayout mLl_content;
    private SharePopWindow sharePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 获取上个页面带来的数据
     */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    /**
     * 初始化界面
     */
    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("了解黄金守卫兽平台");
        //web
        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.activity_web_ll);
        // Created in code and added to mLl_content; onDestroy detaches it from that parent and
        // destroys it.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mParams);
        mLl_content.addView(webView);
        ViewUtils.setWebViewSettings(webView, true);
        // The right title image is given the share icon but starts hidden; the title listener
        // calls setShare when it is tapped.
        getTitleBar().getRightImage().setVisibility(View.GONE);
        getTitleBar().getRightImage().setImageResource(R.mipmap.safe_share);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
        // The bottom link is shown here; its click opens the safety screen and finishes this one.
        findViewById(R.id.activity_web_bottom_to_safe_tv).setVisibility(View.VISIBLE);

    }

    /**
     * 初始化数据
     */
    @Override
    public void onInitData() {
        super.onInitData();
        // The completion is reported only when isLoginNoToActivity returns true.
        if (IntentManage.getInstance().isLoginNoToActivity()) {
            toComplete();
        }
    }

    private void toComplete() {
        //完成了解黄金的操作
        ApiUtils.getOperate().toComplete(1, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> stringRequestBean, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 设置界面数据
     */
    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The empty view is hidden before every load, so the retry path through this method also
        // clears the error state.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        // The URL is the H5 base plus a fixed path, for example a base of "H/" gives
        // "H/app-h5/understand_gold/app_index.html".
        webView.loadUrl(ApiHost.getInstance().getH5Url() + "app-h5/understand_gold/app_index.html");
    }

    /**
     * 设置点击事件
     */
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
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources are ignored; only a main-frame failure switches to the
                // error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
                // The retry listener calls onSetViewData, which hides this view and loads the page
                // again.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag o) {
                        onSetViewData();
                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and titles containing "about", such as the blank page loaded after
                // an error, are skipped, so the title bar keeps its previous text.
                if (!TextUtils.isEmpty(title) && !title.contains("about")) {
                    getTitleBar().setTitle("" + title);
                }
            }
        });
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag titleBarView_p2) {
                // Left goes back through the same path as the back key; right opens the share
                // popup.
                if (titleBarView_p2 == TitleBarView_Tag.left) {
                    backStep();
                }
                if (titleBarView_p2 == TitleBarView_Tag.right) {
                    setShare();
                }
            }
        });
    }

    private void setShare() {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("一分钟,你会爱上黄金守卫兽平台")
                .setContent("黄金守卫兽平台，一个专心做黄金的互联网平台，挑战全网最低买金手续费！")
                .setImg("TODO分享小图url连接")
                .setUrl(ApiHost.getInstance().getH5Url() + "app-h5/understand_gold/h5_index.html");
        // A new popup is created on every tap and replaces the one held in the field.
        sharePopWindow = new SharePopWindow(getActivity());
        sharePopWindow.setPopData(shareBean);
        sharePopWindow.showAtLocation(mLl_content.getRootView());
    }

    /**
     * 所有点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_web_bottom_to_safe_tv:
                IntentManage.getInstance().toSafetyInstanceActivity("app_security");
                // Finishing after the launch means backing out of the safety screen does not
                // return to this page.
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键
            backStep();
            // The back key is consumed here; other keys return false.
            return true;
        }
        return false;
    }

    private void backStep() {
        // A visible empty view means the last main-frame load failed, so the history is not
        // walked.
        if (emptyView.getVisibility() == View.VISIBLE) {
            //如果失败页在显示， 直接finish
            finish();
            return;
        }
        //判断是否有上一个页面
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Cookies are cleared only on this path, when leaving with no web history left;
            // leaving through the error view or the bottom link keeps them.
            removeAllCookie();
            finish();
        }
    }

    private void removeAllCookie() {
        // The sync manager is created before the cookie calls, and sync() at the end pushes the
        // removals through it.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext()); //Creates a new CookieSyncManager instance.
        CookieManager cookieManager = CookieManager.getInstance(); // Gets the singleton CookieManager instance
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync(); //Resets the sync timer, use this when the sync timer has been stopped.
    }

    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so that the share SDK receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Empty content is loaded and the history cleared before the view is removed from its
            // parent and destroyed; the field is nulled so it is not used again.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // The share SDK is released after the base class has finished destroying the activity.
        UMShareAPI.get(this).release();
    }
}
