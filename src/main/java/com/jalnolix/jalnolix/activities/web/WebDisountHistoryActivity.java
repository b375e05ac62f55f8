/*
 * Hosts one H5 page in a WebView built at runtime, loads the URL passed in the launching intent,
 * and turns special URLs the page navigates to into native actions: a login check, closing,
 * opening other screens, dialing and sharing through the Umeng share SDK. Navigation goes through
 * shouldOverrideUrlLoading, which matches by substring and hands off to isOnLine, setShare or
 * IntentManage; results go back to the page as JavaScript calls made with loadUrl. The needlogin
 * and redirection flags stop duplicate login checks and duplicate shares while one is in progress.
 * Back handling walks the WebView history before finishing, and onDestroy tears the WebView down
 * and nulls the field, which the login callback checks.
 */
package com.jalnolix.jalnolix.activities.web;

import android.Manifest;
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
 * 利用WebView加载H5页面。
 */
public class WebDisountHistoryActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout mLl_content;
    private EmptyView emptyView;
    /**
     * The only value assigned in this class is 3, set just before a login check, and both login
     * callbacks act only when it is 3.
     */
    private int worldCupType;//记录网页需要登录跳转的时候登录后是否自动加载网页
    /**
     * Cleared before a login request starts and set back to true only by that request's callbacks,
     * so further needLogIn URLs are ignored while a request is outstanding.
     */
    private boolean needlogin = true;//判断并发登录问题
    private String urlVal;//网址
    /**
     * Used as the link of every share, not the URL of the page being shown.
     */
    private String shareVal;//网址，用于分享
    private boolean redirection;//防止快速点击打开多个

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: onInitIntent fills urlVal before onInitData loads it, and onInitView
        // must create webView before anything touches it.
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
        // Both extras are read only when getIntentData() returns true; otherwise urlVal stays null
        // and loadData loads nothing.
        if (getIntentData()) {
            urlVal = mIntentData.getStringExtra("Id");//网址
            shareVal = mIntentData.getStringExtra("Type");//网址
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.activity_web_ll);

        // The WebView is created with the activity context and added to the layout container
        // instead of being declared in XML, so onDestroy has to detach it from its parent itself.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        mLl_content.addView(webView);

        ViewUtils.setWebViewSettings(webView, true);
        webView.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // DOM storage and the web database are enabled, and the database files are placed in the
        // app's cache directory.
        webView.getSettings().setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Hides any error view left from an earlier failure; the retry handler in onReceivedError
        // calls this method again for that reason.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        loadData(urlVal);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
        }
    }

    private void loadData(String urlVal) {
        // A null or empty URL is skipped, so a missing "Id" extra leaves the page blank instead of
        // failing.
        if (!TextUtils.isEmpty(urlVal)) {
            webView.loadUrl(urlVal);
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    backStep();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The checks run in order and the first match wins, so a URL containing both
                // needLogIn and another marker is handled as a login request. Every matched branch
                // returns true, so the WebView never navigates to these URLs itself.
                if (url.contains("needLogIn")) {//网页需要登录
                    worldCupType = 3;//登录后自动重新加载网页
                    // The URL is consumed whether or not isLoginToDOActivity() returns true; only
                    // the true case starts the online check.
                    if (IntentManage.getInstance().isLoginToDOActivity()) {
                        //在线登录
                        if (needlogin) {
                            needlogin = false;
                            isOnLine(url);
                        }
                        return true;
                    }
                    return true;
                } else if (url.contains("appback")) {//返回上一页
                    finish();
                    return true;
                } else if (url.contains("appCardCenter")) {
                    IntentManage.getInstance().toDrawGoldActivity();
                    finish();
                    return true;
                } else if (url.contains("callPhone?")) {//调用系统电话
                    String temp = url.substring(url.indexOf("callPhone?"), url.length());
                    ViewUtils.doCallPhone(temp.length() > 10 ? temp.substring(temp.indexOf("?") + 1, temp.length()) : temp);
                    return true;
                } else if (url.contains("?wechatShare?")) {//微信  title&description&imgUrl
                    setShare(SHARE_MEDIA.WEIXIN, url, "\\?wechatShare\\?");
                    return true;
                } else if (url.contains("?friendShare?")) {//朋友圈  title&description&imgUrl
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, "\\?friendShare\\?");
                    return true;
                } else if (url.contains("?qqShare?")) {//qq分享 title&description&imgUrl
                    setShare(SHARE_MEDIA.QQ, url, "\\?qqShare\\?");
                    return true;
                } else if (url.contains("?weboShare?")) {//微博分享 title&description&imgUrl
                    setShare(SHARE_MEDIA.SINA, url, "\\?weboShare\\?");
                    return true;
                } else if (url.contains("couponCenterApp")) {//优惠券
                    IntentManage.getInstance().toMyCouponActivity();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main page are handled, so a failed image or script leaves
                // the page as it is. The page is swapped for about:blank to hide the built-in
                // error page, and retrying calls onInitData, which hides the empty view and
                // reloads urlVal.
                if (Build.VERSION.SDK_INT >= 21 && request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            onInitData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        if (eventModel == null) {
            return;
        }
        // On this event the page's refreshUserInfo function is called with the current user's
        // token and id.
        if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("offSiteLogin")) {
            if (BaseApplication.getInstance().getUserInfo_model() != null) {
                DBUserModel dbUserModel = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                if (dbUserModel != null) {//离线登录的时候刷新用户信息
                    // The quotes are placed so that wrapping the text in single quotes yields
                    // three string arguments: token "abc" and id 7 give
                    // javascript:refreshUserInfo('abc','7','ANDROID').
                    String json = dbUserModel.getAccessToken() + "','" + dbUserModel.getId() + "','ANDROID";
                    webView.loadUrl("javascript:refreshUserInfo('" + json + "')");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can receive the outcome from the app
        // that handled the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backStep();
            return true;
        }
        return false;
    }

    private void backStep() {
        // A visible empty view means a load failed and the WebView holds about:blank, so going
        // back through its history would be pointless; the activity closes at once.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            removeAllCookie();  //清空cookie;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // Loads an empty page and clears the history before detaching and destroying the view.
            // Setting the field to null lets the login callback notice the activity has been
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Releases the share SDK's reference to this activity after the activity has been
        // destroyed.
        UMShareAPI.get(this).release();
    }

    private void isOnLine(final String url) {
        // Checks the stored token with the server and, on success, reloads the page that asked for
        // login; both outcomes set needlogin back to true so the next needLogIn URL can start a
        // new check.
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {

            @Override
            public void onSuccess(RequestBean<DBUserModel> dbUserModelRequestBean, Call call, Response response) {
                if (webView == null) return;
                if (worldCupType == 3) {
                    loadData(url);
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

    /**
     * dou is the regex of the share marker that was matched. The page passes title, description
     * and image URL after the marker, separated by "&", and the link shared is shareVal. The
     * redirection flag blocks re-entry and is cleared on every exit path and in every share
     * callback, onStart included.
     */
    private void setShare(SHARE_MEDIA share_media, String url, String dou) {
        if (redirection) {//防止快速点击重复分享
            return;
        } else {
            redirection = true;
        }
        // Read and write storage permissions are both required before sharing; each failed check
        // clears the flag so the user can try again.
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (share_media == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            showToast("请安装QQ");
            redirection = false;
            return;
        }
        if (share_media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        // WEIXIN_CIRCLE uses the same app as WEIXIN, so it checks whether WEIXIN is installed.
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        try {
            String[] recordList = url.split(dou);
            if (recordList == null || recordList.length < 2) {
                redirection = false;
                return;
            }
            String suffix = recordList[recordList.length - 1];
            if (TextUtils.isEmpty(suffix)) {
                redirection = false;
                return;
            }
            if (!suffix.contains("&")) {
                redirection = false;
                return;
            }
            // The first three pieces become title, description and image; any further pieces are
            // ignored, and fewer than three abort the share.
            String[] shareList = suffix.split("&");
            if (shareList == null || shareList.length < 3) {
                redirection = false;
                return;
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(ViewUtils.getShareString(shareList[0])).setContent(ViewUtils.getShareString(shareList[1])).setImg(ViewUtils.getShareString(shareList[2])).setUrl(shareVal);
            UMImage image = new UMImage(getActivity(), shareBean.getImg());
            UMWeb web = new UMWeb(shareBean.getUrl());
            web.setTitle(shareBean.getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.getContent());
            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    redirection = false;
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    redirection = false;
                    // Tells the page the share succeeded by calling its shareSuccess function;
                    // failures call shareError instead, and cancelling calls neither.
                    webView.loadUrl("javascript:shareSuccess()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    webView.loadUrl("javascript:shareError()");
                    redirection = false;
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    redirection = false;
                }
            };
            new ShareAction(getActivity()).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        } catch (Exception e) {
            redirection = false;
            e.printStackTrace();
        }
    }

    /**
     * 清除cookie
     */
    private void removeAllCookie() {
        // CookieManager is shared across the process, so this clears cookies for every WebView in
        // the app, session and persistent alike. Accepting cookies stays on for later pages, and
        // sync() writes the removal to storage on platforms that still use CookieSyncManager.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }
}
