/*
 * Hosts an H5 page in a WebView built at runtime and turns marker strings in the page's navigation
 * URLs into native actions: a login check, closing the screen, dialing a number, opening other
 * screens and sharing through the Umeng share SDK. onCreate runs these steps in order: read the
 * intent, build the views, load the page, then install the WebView client. loadData appends the
 * app code, and it adds the signed-in user's token and id only when the URL's host matches the
 * configured H5 host. Both setShare overloads share the redirection flag so only one share runs at
 * a time, and needlogin keeps one online check in flight. Main-frame load errors switch to a retry
 * view, and the back key walks WebView history before clearing cookies and closing.
 */
package com.jalnolix.jalnolix.activities.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ShareBean;
import com.app.data.bean.api.coupon.ShareSwitchBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.event.EventModel;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.goldEggPop.GoldEggPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

public class WebTasteGoldActivity extends BaseActivity {
    private WebView webView;
    private EmptyView emptyView;
    private LinearLayout mLl_content;
    /**
     * Cleared when a needLogIn URL starts an online check and set back in either isOnLine
     * callback, so repeated taps while that request is pending are dropped.
     */
    private boolean needlogin = true;
    /**
     * Re-entry guard for both setShare overloads: set on entry, cleared on every early return, on
     * the catch path and in each share callback, so a second tap before the share starts is
     * ignored.
     */
    private boolean redirection;
    /**
     * URL from the intent's "Data" extra; onInitView replaces an empty or missing value with the
     * default experience page.
     */
    private String urlVal;
    /**
     * Last popup built by queryShareSwitch; setShare(SHARE_MEDIA, ShareSwitchBean) dismisses it
     * once the share has been launched.
     */
    private GoldEggPopWindow goldEggPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The intent must be read before onInitView, which falls back to the default page only
        // while urlVal is still empty. The views must exist before onInitData calls loadData on
        // the WebView.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            urlVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The default already ends in "?", so loadData finds a "?" and joins with "&", giving
        // "...index.html?&appCode=ANDROID...".
        if (TextUtils.isEmpty(urlVal)) urlVal = ApiHost.getInstance().getH5Url() + "app-h5/experience/index.html?";
        mLl_content = findViewByIdNoClick(R.id.activity_web_ll);
        //3:创建WebView控件
        webView = new WebView(getContext());
        //4:给WebView控件添加布局参数
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        //5:把WebView添加到已有的线性布局对象中
        mLl_content.addView(webView);
        // The shared settings helper runs first; the lines after it turn on app cache, DOM storage
        // and database storage, with the database path pointing at the app's cache directory.
        ViewUtils.setWebViewSettings(webView, true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true); //允许 H5 app端使用Local Storage
        webView.getSettings().setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());
        emptyView = findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Hides any error view left by onReceivedError, which is why the retry listener can simply
        // call this method again.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        loadData(urlVal);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (null == getData()) {
        }
    }

    /**
     * 加载数据
     */
    private void loadData(String webUrl) {
        // A null or empty URL loads nothing. The separator is "&" when the URL already has a "?",
        // else "?". Only a signed-in user on the H5 host gets real values, e.g. "page" becomes
        // "page?appCode=ANDROID&accessToken=T&userId=42"; every other case sends the same keys
        // with empty values.
        if (!TextUtils.isEmpty(webUrl)) {
            String str = "?";
            if (webUrl.contains("?")) {
                str = "&";
            }
            if (BaseApplication.getInstance().getUserInfo_model() != null && isH5Host(webUrl)) {
                DBUserModel dbUserModel = BaseApplication.getInstance().getUserInfo_model();
                if (dbUserModel != null)
                    webUrl = (webUrl + str + "appCode=" + "ANDROID" + "&accessToken=" + dbUserModel.getAccessToken() + "&userId=" + dbUserModel.getId());
                else webUrl = (webUrl + str + "appCode=" + "ANDROID" + "&accessToken=" + "" + "&userId=" + "");
            } else webUrl = (webUrl + str + "appCode=" + "ANDROID" + "&accessToken=" + "" + "&userId=" + "");
            webView.loadUrl(webUrl);
        }
    }

    /**
     * Compares only the host parts, ignoring case, scheme, port and path. A URL with no parsable
     * host, or an H5 base without one, yields false, so no token is appended.
     */
    private boolean isH5Host(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        String h5Host = Uri.parse(ApiHost.getInstance().getH5Url()).getHost();
        return host != null && h5Host != null && host.equalsIgnoreCase(h5Host);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String webUrl) {
                // Markers are checked in this order and the first match wins. Each handled branch
                // returns true, so the WebView never navigates to the marker URL itself. Matching
                // is a plain substring test anywhere in the URL, query included.
                if (webUrl.contains("needLogIn")) {
                    // When IntentManage reports false, the URL is swallowed with no check.
                    // Otherwise only one isOnLine request runs until its callback resets
                    // needlogin.
                    if (!IntentManage.getInstance().isLoginToDOActivity()) return true;
                    if (needlogin) {
                        needlogin = false;
                        isOnLine(webUrl);
                    }
                    return true;
                }
                if (webUrl.contains("appback")) {
                    finish();
                    return true;
                }
                if (webUrl.contains("showLocalShareView")) {
                    // split takes a regex, and there "?" makes the final "w" optional. The match
                    // still consumes "showLocalShareView" and leaves the next character at the
                    // start of split[1], which substring(1) drops. Example:
                    // "...showLocalShareView?A7" gives "?A7", then "A7", used as the order number.
                    String[] split = webUrl.split("showLocalShareView?");
                    if (split != null && split.length > 1) {
                        String substring = split[1];
                        if (!TextUtils.isEmpty(substring)) {
                            substring = substring.substring(1, substring.length());
                            queryShareSwitch(substring);
                        }
                    }
                    return true;
                }
                // After starting the draw-gold screen this page is closed, unlike couponCenterApp,
                // which leaves it open underneath.
                if (webUrl.contains("appCardCenter")) {
                    IntentManage.getInstance().toDrawGoldActivity();
                    finish();
                    return true;
                }
                if (webUrl.contains("callPhone?")) {
                    // number starts at the marker, so "callPhone?10086" is 15 characters. Anything
                    // over the 10-character marker means text follows, and the part after the
                    // first "?" (here "10086") is dialed.
                    String number = webUrl.substring(webUrl.indexOf("callPhone?"), webUrl.length());
                    if (number.length() > 10) {
                        number = number.substring(number.indexOf("?") + 1, number.length());
                    }
                    ViewUtils.doCallPhone(number);
                    return true;
                }
                // These markers are wrapped in "?" on both sides. The third argument is the same
                // text escaped as a regex for the split in setShare.
                if (webUrl.contains("?wechatShare?")) {
                    setShare(SHARE_MEDIA.WEIXIN, webUrl, "\\?wechatShare\\?");
                    return true;
                }
                if (webUrl.contains("?friendShare?")) {
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE, webUrl, "\\?friendShare\\?");
                    return true;
                }
                if (webUrl.contains("?qqShare?")) {
                    setShare(SHARE_MEDIA.QQ, webUrl, "\\?qqShare\\?");
                    return true;
                }
                if (webUrl.contains("?weboShare?")) {
                    setShare(SHARE_MEDIA.SINA, webUrl, "\\?weboShare\\?");
                    return true;
                }
                if (webUrl.contains("couponCenterApp")) {
                    IntentManage.getInstance().toMyCouponActivity();
                    return true;
                }
                if (webUrl.contains("nationalDayEvents")) {
                    nationalDayEvents(webUrl);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, webUrl);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebViewClient's default for this overload forwards the request's URL to the
                // string overload above, so the marker handling also applies on API 24 and later.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= 21) {
                    // Only main-frame failures replace the page; failed sub-resources leave it as
                    // is. The blank page replaces the engine's error page. The retry tap reruns
                    // onInitData, which reloads urlVal from scratch rather than the page that
                    // failed.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank"); //访问空页面
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag data) {
                                onInitData();
                            }
                        });
                    }
                }
            }
        });
    }

    private void nationalDayEvents(String webUrl) {
        // "nationalDayEvents" has no regex metacharacters, so it splits literally. The text after
        // the first occurrence, up to any second one, is passed as the first argument with an
        // empty second one. Example: "...nationalDayEventsABC" gives "ABC"; nothing after the
        // marker opens nothing.
        String[] split = webUrl.split("nationalDayEvents");
        if (split != null && split.length > 1) {
            String substring = split[1];
            if (TextUtils.isEmpty(substring)) return;
            IntentManage.getInstance().toJalnoLixWalletActivity(substring, "");
        }
    }

    @Override
    public void onEventMainThread(EventModel model) {
        super.onEventMainThread(model);
        if (model == null) return;
        // On an "offSiteLogin" event, an H5 page that is already showing gets the current
        // credentials pushed through JavaScript instead of being reloaded. With token T and id 42
        // the call becomes refreshUserInfo('T','42','ANDROID'): data supplies the inner "','"
        // separators and the call text supplies the outer quotes.
        if (!TextUtils.isEmpty(model.eventType) && model.eventType.equals("offSiteLogin"))
        {
            if (BaseApplication.getInstance().getUserInfo_model() != null) {
                DBUserModel dbUserModel = BaseApplication.getInstance().getUserInfo_model();
                if (dbUserModel != null && webView != null && isH5Host(webView.getUrl())) {
                    String data = dbUserModel.getAccessToken() + "','" + dbUserModel.getId() + "','" + "ANDROID";
                    webView.loadUrl("javascript:refreshUserInfo('" + data + "')");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK receive what the external app returned when the
        // share ends.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }



    private void queryShareSwitch(String orderNo) {
        // Runs when a showLocalShareView URL supplies an order number. Only a response with status
        // 1 shows the popup. Any other status or a missing body does nothing, and an error goes
        // only to the base callback.
        ApiUtils.getCoupon().queryShareSwitch(2, new JsonCallback<RequestBean<ShareSwitchBean>>(getActivity()) {
            @Override
            public void onSuccess(final RequestBean<ShareSwitchBean> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getStatus() == 1) {
                        // The order number is stored on the response bean, where setShare later
                        // reads it through getId to build the share link.
                        bean.getData().setId(orderNo);
                        // Posting to the content view queues the popup's creation onto the UI
                        // thread instead of building it inside the network callback.
                        mLl_content.post(new Runnable() {
                            @Override
                            public void run() {
                                goldEggPopWindow = new GoldEggPopWindow(getActivity());
                                goldEggPopWindow.setPopData(new PayWindowBean());
                                goldEggPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>() {
                                    @Override
                                    public void onClick(PayWindowBean data, int position, AbsListenerTag type) {
                                        // Tags Two, Three and Four pick SHARE_MEDIA.WEIXIN,
                                        // WEIXIN_CIRCLE and QQ; any other tag does nothing.
                                        if (type == AbsListenerTag.Two) setShare(SHARE_MEDIA.WEIXIN, bean.getData());
                                        else if (type == AbsListenerTag.Three) setShare(SHARE_MEDIA.WEIXIN_CIRCLE, bean.getData());
                                        else if (type == AbsListenerTag.Four) setShare(SHARE_MEDIA.QQ, bean.getData());
                                    }
                                });
                                goldEggPopWindow.showAtLocation(mLl_content.getRootView());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Shares the golden egg page for the order in the bean, using its image, title and remark.
     * Checks run in order: storage read, storage write, then the target app's install.
     * WEIXIN_CIRCLE is checked against the WEIXIN app. Each failure shows a toast and clears
     * redirection.
     */
    private void setShare(SHARE_MEDIA platform, ShareSwitchBean orderNo) {
        if (redirection) return;
        redirection = true;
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
        if (platform == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            showToast("请安装QQ");
            redirection = false;
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        try {
            // The link is the H5 base plus the golden egg page; for example, order "A7" gives
            // "<base>app-h5/golden_egg/index.html?orderNo=A7".
            String url = ApiHost.getInstance().getH5Url() + "app-h5/golden_egg/index.html?orderNo=" + orderNo.getId();
            final UMImage image = new UMImage(getActivity(), orderNo.getShareImg());//网络图片
            UMWeb web = new UMWeb(url);
            web.setTitle(orderNo.getShareTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(orderNo.getShareRemark());//描述
            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            redirection = false;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            redirection = false;
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            redirection = false;
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            redirection = false;
                        }
                    })
                    .share();
            // The popup is closed right after share() is called, without waiting for a callback.
            if (goldEggPopWindow != null && goldEggPopWindow.isShowing()) {
                goldEggPopWindow.dismiss();
            }
        }catch (Exception e){e.printStackTrace(); redirection = false;}
    }

    /*拦截硬件点击事件*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; any other key returns false, reporting it as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backStep();
            return true;
        }
        return false;
    }

    //回退
    private void backStep() {
        // A visible error view means the page failed to load, so back closes the screen directly
        // instead of walking history.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        // Cookies are cleared only when history is exhausted and the screen is about to close.
        if (webView.canGoBack()) webView.goBack();
        else {
            removeAllCookie();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading empty content and clearing history stops the page before teardown. The
            // WebView is then detached from the layout it joined in onInitView before destroy.
            // Setting the field to null makes a late isOnLine success skip its reload.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;

        }
        super.onDestroy();
        // Runs after super.onDestroy so the share SDK drops what it holds for this activity.
        UMShareAPI.get(this).release();
    }

    private void isOnLine(final String webUrl) {
        // Checks the session with the stored token. On success the marker URL itself is reloaded
        // through loadData, which appends the credentials again. needlogin is restored on both
        // outcomes so a later needLogIn can retry.
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {
                // The activity may have been destroyed before the response arrives.
                if (webView == null) return;
                loadData(webUrl);
                needlogin = true;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                needlogin = true;
            }
        });
    }

    /**
     * Builds the share from the page URL by splitting str on str2, the escaped marker. The last
     * piece must split on "&" into at least three parts: title, content and image, each passed
     * through ViewUtils.getShareString. The piece before the marker, cut at "&appCode" or
     * "?appCode", becomes the shared link, so the appended credentials are not shared.
     */
    private void setShare(SHARE_MEDIA platform, String str, String str2) {
        if (redirection) return;
        redirection = true;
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
        if (platform == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            showToast("请安装QQ");
            redirection = false;
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            redirection = false;
            return;
        }
        try {
            // Example with marker "?wechatShare?":
            // "P?x=1&appCode=ANDROID&accessToken=T&userId=42?wechatShare?A&B&C" splits into the
            // page part and "A&B&C". The link becomes "P?x=1", and title, content and image come
            // from "A", "B" and "C".
            String[] split1 = str.split(str2);
            if (split1 == null || split1.length < 2) {
                redirection = false;
                return;
            }
            String s = split1[split1.length - 1];
            if (TextUtils.isEmpty(s) || !s.contains("&")) {
                redirection = false;
                return;
            }
            String[] split = s.split("&");
            if (split == null || split.length < 3) {
                redirection = false;
                return;
            }
            String str1 = split1[0];
            if (!TextUtils.isEmpty(str1) && str1.contains("&appCode")) {
                String substring = str1.substring(0, str1.indexOf("&appCode"));
                str1 = substring;
            }
            // This second cut handles pages whose only query is the one loadData added, e.g.
            // "P?appCode=..." becomes "P".
            if (!TextUtils.isEmpty(str1) && str1.contains("?appCode")) {
                String substring = str1.substring(0, str1.indexOf("?appCode"));
                str1 = substring;
            }
            ShareBean bean = new ShareBean().setTitle(ViewUtils.getShareString(split[0])).setContent(ViewUtils.getShareString(split[1]))
                    .setImg(ViewUtils.getShareString(split[2])).setUrl(str1);
            final UMImage image = new UMImage(getActivity(), bean.getImg());//网络图片
            UMWeb web = new UMWeb(bean.getUrl());
            web.setTitle(bean.getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(bean.getContent());//描述
            new ShareAction(getActivity())
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            redirection = false;
                        }

                        // onResult and onError also tell the page the outcome through
                        // shareSuccess() and shareError(); start and cancel only clear the guard.
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            redirection = false;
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
                    })
                    .share();
        }catch (Exception e){e.printStackTrace(); redirection = false;}

    }

    //清除 WebView 的 Cookie
    private void removeAllCookie() {
        // The sync manager must be created before sync() can be called on it. Both session and
        // persistent cookies are removed, so the next visit starts without cookies from this page.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }
}
