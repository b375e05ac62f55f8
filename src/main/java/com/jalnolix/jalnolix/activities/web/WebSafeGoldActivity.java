/*
 * Shows a web page in a WebView built at runtime, loads the URL passed in the launching intent and
 * copies each page title into the title bar. The WebViewClient catches navigations whose URL
 * contains certain markers and turns them into app actions: a login check, closing the screen,
 * opening other screens, dialing a number or sharing through UMeng. Share details are parsed out
 * of the URL itself, and the redirection flag blocks a second share until the first one settles.
 * URLs that require login go through isOnLine, which shares worldCupType and needlogin with the
 * interceptor. The back key and the title-bar left button both go through backStep, which walks
 * WebView history before closing.
 */
package com.jalnolix.jalnolix.activities.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ShareBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.event.EventModel;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

/**
 * h5页面
 */

public class WebSafeGoldActivity extends BaseActivity {

    private WebView webView;

    private LinearLayout mLl_content;
    private EmptyView emptyView;
    /**
     * Set when setShare starts and cleared on each early return, on any exception and in each
     * UMShareListener callback, so a share URL that arrives while this is true is ignored.
     */
    private boolean redirection;//防止微信分享重复回调
    /**
     * Set to 3 when a needLogIn URL is caught; both isOnLine callbacks act only on that value, and
     * no shown code resets it.
     */
    private int worldCupType;
    /**
     * Allows one online check at a time: it is cleared before isOnLine runs and set again in both
     * of its callbacks.
     */
    private boolean needlogin = true;

    private String urlVal;//加载的页面地址
    /**
     * Read from the "Type" extra with 35 as the default; setShare appends an invite code to the
     * shared link unless this is 34.
     */
    private int typeVal;

    /**
     * onInitView must run before onInitData because loadData uses webView. onInitIntent comes
     * first so that urlVal is set before the load.
     */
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


    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // If getIntentData() is false, urlVal stays null and loadData later skips loading.
        if (getIntentData()) {
            urlVal = mIntentData.getStringExtra("Id");
            typeVal = mIntentData.getIntExtra("Type", 35);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");

        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.activity_web_ll);
        // The WebView is built in code and added to the container, so onDestroy can detach it from
        // that parent and destroy it.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mLl_content.addView(webView);
        ViewUtils.setWebViewSettings(webView, true);

        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The WebView database files go in the app cache directory.
        webView.getSettings().setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());


        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Hides the empty view before every load; the retry click set in onReceivedError calls
        // onInitData again, so this also clears the error screen.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        loadData(urlVal);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
        }
    }

    /**
     * Does nothing for a null or empty URL; otherwise it starts the load and sets a fresh
     * WebChromeClient on each call.
     */
    private void loadData(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Titles containing "about" are skipped, so the about:blank page loaded after
                    // a main-frame error does not replace the title.
                    if (!TextUtils.isEmpty(title) && !title.contains("about")) {
                        getTitleBar().setTitle("" + title);
                    }
                }
            });
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag titleTag) {
                switch (titleTag) {
                    case left:
                        backStep();
                        break;
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When isLoginToDOActivity() returns false, the navigation is simply consumed.
                // When it returns true and no check is pending, isOnLine verifies the session and
                // reloads this same URL on success.
                if (url.contains("needLogIn")) {
                    worldCupType = 3;
                    if (!IntentManage.getInstance().isLoginToDOActivity()) {
                        return true;
                    } else {
                        if (needlogin) {
                            needlogin = false;
                            isOnLine(url);
                        }
                        return true;
                    }

                } else if (url.contains("appback")) {//返回上一页
                    finish();
                    return true;
                } else if (url.contains("appCardCenter")) {
                    IntentManage.getInstance().toDrawGoldActivity();
                    finish();
                    return true;
                } else if (url.contains("callPhone?")) {
                    String calUrl = url.substring(url.indexOf("callPhone?"), url.length());
                    if (calUrl.length() > 10) {
                        calUrl = calUrl.substring(calUrl.indexOf("?") + 1, calUrl.length());
                    }
                    ViewUtils.doCallPhone(calUrl);
                    return true;
                } else if (url.contains("?wechatShare?")) {
                    setShare(SHARE_MEDIA.WEIXIN, url, "\\?wechatShare\\?");
                    return true;
                } else if (url.contains("?friendShare?")) {
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, "\\?friendShare\\?");
                    return true;
                } else if (url.contains("?qqShare?")) {
                    setShare(SHARE_MEDIA.QQ, url, "\\?qqShare\\?");
                    return true;
                } else if (url.contains("?weboShare?")) {
                    setShare(SHARE_MEDIA.SINA, url, "\\?weboShare\\?");
                    return true;
                } else if (url.contains("couponCenterApp")) {
                    IntentManage.getInstance().toMyCouponActivity();
                    return true;
                }

                // URLs with none of the markers keep the default WebView handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures on API 21+ blank the page and show the retry view;
                // sub-resource errors are left alone. Retry reloads the original urlVal, not the
                // URL that failed.
                if (Build.VERSION.SDK_INT >= 21 && request.isForMainFrame()) {
                    view.loadUrl("about:blank");

                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag viewTag) {
                            onInitData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) return;

        if (!TextUtils.isEmpty(event.eventType)) {
            // Passes three string arguments to the page's refreshUserInfo; for token "abc" and id
            // 7 the call is javascript:refreshUserInfo('abc','7','ANDROID').
            if (event.eventType.equals("offSiteLogin")) {
                if (BaseApplication.getInstance().getUserInfo_model() != null) {
                    DBUserModel mUser = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                    if (mUser != null) {
                        String token_ = mUser.getAccessToken() + "','" + mUser.getId() + "','ANDROID";
                        webView.loadUrl("javascript:refreshUserInfo('" + token_ + "')");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that share flows started from this screen can
        // finish and fire their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Every back press is consumed by backStep. Other keys return false without calling super, so
     * the activity's default key handling does not run for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backStep();
                return true;
            default:
                return false;
        }
    }

    private void backStep() {//返回上一页
        // While the error view is showing, the screen closes at once instead of stepping through
        // WebView history.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Cookies are cleared only when the user backs out from the root of the history;
                // other finish() paths keep them.
                removeAllCookie();
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears history before detaching and destroying the view.
            // Setting the field to null makes a late isOnLine success callback return early.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        //注销回调
        UMShareAPI.get(this).release();
    }


    /**
     * Calls user_online with the current token. On success it reloads the caught needLogIn URL and
     * allows checks again; on error it only allows checks again.
     */
    private void isOnLine(final String webUrl) {
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {

            @Override
            public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {
                if (webView == null) return;
                if (worldCupType == 3) {
                    loadData(webUrl);//重新加载url
                    needlogin = true;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (worldCupType == 3) {
                    needlogin = true;
                }
            }
        });
    }

    private void setShare(SHARE_MEDIA share_media, String url, String TypeUrl) {
        if (redirection) return;
        redirection = true;
        String[] cgiUrl;
        // Both storage permissions must already be granted; if either is missing, the user gets a
        // toast and the flag is reset.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (share_media == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                showToast("请安装QQ");
                redirection = false;
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Sharing to WeChat Moments checks that WeChat is installed. SINA has no install
            // check.
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        }
        try {
            cgiUrl = url.split(TypeUrl);
            // split drops trailing empty strings, so a URL that ends with the marker yields one
            // piece and the share is dropped.
            if (cgiUrl == null || cgiUrl.length < 2) {
                redirection = false;
                return;
            }
            // The last piece is the message. If the marker appears more than once, only the text
            // after its final occurrence is used, while cgiUrl[0] stays the link base.
            String msgUrl = cgiUrl[cgiUrl.length - 1];

            if (TextUtils.isEmpty(msgUrl) || !msgUrl.contains("&")) {
                redirection = false;
                return;
            }
            String msgArray[] = msgUrl.split("&");
            // At least three "&"-separated parts are needed; parts after the third are ignored.
            if (msgArray == null || msgArray.length < 3) {
                redirection = false;
                return;
            }

            String webShaerUrl = cgiUrl[0];

            if (!TextUtils.isEmpty(webShaerUrl)) {
                // Cuts the link at the appCode parameter, dropping it and everything after it;
                // "&appCode" is checked before "?appCode".
                if (webShaerUrl.contains("&appCode")) {
                    webShaerUrl = webShaerUrl.substring(0, webShaerUrl.indexOf("&appCode"));
                }
                if (webShaerUrl.contains("?appCode")) {
                    webShaerUrl = webShaerUrl.substring(0, webShaerUrl.indexOf("?appCode"));
                }
            }
            if (typeVal != 34) {
                // Uses "&" when the link already has a query and "?" otherwise. Without a user
                // model or with an empty invite code, the link ends in "inviteCode=".
                webShaerUrl = webShaerUrl + (webShaerUrl.contains("?") ? "&" : "?") + "inviteCode=";
                if (BaseApplication.getInstance().getUserInfo_model() != null) {
                    DBUserModel mUser = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                    if (!TextUtils.isEmpty(mUser.getInviteCode())) {
                        webShaerUrl = webShaerUrl + mUser.getInviteCode();
                    }
                }
            }

            ShareBean shareBean = new ShareBean().setTitle(ViewUtils.getShareString(msgArray[0])).setContent(ViewUtils.getShareString(msgArray[1])).setImg(ViewUtils.getShareString(msgArray[2])).setUrl(webShaerUrl);

            UMImage image = new UMImage(getActivity(), shareBean.getImg());

            UMWeb web = new UMWeb(shareBean.getUrl());
            web.setTitle(shareBean.getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.getContent());//描述
            new ShareAction(getActivity()).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            // The flag clears as soon as the SDK reports a start, so the guard
                            // covers only the time from setShare entry to this callback.
                            redirection = false;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            redirection = false;
                            // The page is told about success through shareSuccess() and about
                            // failure through shareError(); a cancel does not notify the page.
                            webView.loadUrl("javascript:shareSuccess()");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
                            webView.loadUrl("javascript:shareError()");
                            redirection = false;
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            redirection = false;
                        }
                    })
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while parsing or starting the share resets the flag so that later
            // share URLs are accepted.
            redirection = false;
        }
    }

    private void removeAllCookie() {
        // Removes session cookies and then all cookies, and flushes the change through
        // CookieSyncManager.
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncMngr.sync();
    }

}
