/*
 * Hosts an arbitrary banner URL, and title, passed in the intent, in a WebView created in code,
 * appending the app code and the current user's token and id as query parameters.
 * shouldOverrideUrlLoading acts as a bridge: URLs that contain marker strings are turned into
 * native actions such as a login check, closing the screen, navigation, phone calls and Umeng
 * shares whose title, content and image are parsed from the URL. Flags in fields keep these
 * actions from being re-entered: needlogin guards the online check, worldCupType marks a login
 * flow, and redirection blocks repeat shares. An offSiteLogin event pushes the refreshed token
 * into the page through a JavaScript call, and share results are reported back to the page the
 * same way.
 */
package com.jalnolix.jalnolix.activities.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
 * Desc:专用于Banner
 */
public class WebBannerActivity extends BaseActivity {
    /**
     * Container into which onInitView adds the WebView at runtime, and from which onDestroy
     * removes it.
     */
    private LinearLayout mLl_content;
    private WebView webView;
    private EmptyView emptyView;
    /**
     * titleVal comes from the "Id" extra and urlVal from the "Data" extra. Both stay null if no
     * intent data is found.
     */
    private String titleVal, urlVal;
    /**
     * Set to 3 when a login marker URL is seen. The isOnLine callbacks act only while it is 3.
     */
    private int worldCupType;//3:登录跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // onInitView must come before onInitData, which loads the URL into the WebView, and before
        // onInitClick, which attaches the clients to it.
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
            titleVal = mIntentData.getStringExtra("Id");
            urlVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Starts with an empty title, which is then replaced by the intent title if present, or
        // later by the page's own title.
        addTitleBar("");
        if (!TextUtils.isEmpty(titleVal)) {
            getTitleBar().setTitle(titleVal);
        }

        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.activity_web_ll);
        // Built in code rather than from the layout so onDestroy can detach and destroy it
        // explicitly.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mLl_content.addView(webView);

        ViewUtils.setWebViewSettings(webView, true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The WebView database is kept in the app cache directory.
        String dir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setDatabasePath(dir);

        emptyView = findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Also the retry target of the error listener, so every retry resets the empty view and
        // rebuilds the URL from the current user data.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        loadData(urlVal);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (null == getData()) return;

    }

    /**
     * webView加载地址
     *
     * @param urlVall
     */
    private void loadData(String urlVall) {
        // With no URL from the intent, nothing is loaded and the page stays blank.
        if (TextUtils.isEmpty(urlVall)) {
            return;
        }
        String ch = "?";
        if (urlVall.contains("?")) {
            ch = "&";
        }
        String urlVal = "";
        //最后加上通用参数
        if (null != BaseApplication.getInstance().getUserInfo_model()) {
            DBUserModel userInfo_model = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
            if (null != userInfo_model) {
                urlVal = urlVall + ch + "appCode=ANDROID&accessToken=" + userInfo_model.getAccessToken() + "&userId=" + userInfo_model.getId();
            } else {
                urlVal = urlVall + ch + "appCode=ANDROID&accessToken=&userId=";
            }
        } else {
            urlVal = urlVall + ch + "appCode=ANDROID&accessToken=&userId=";
        }
        webView.loadUrl(urlVal);

        // Set again on every loadData call, replacing the previous chrome client. Titles
        // containing "about" are skipped so the about:blank error page does not rename the screen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    if (!title.contains("about")) {
                        getTitleBar().setTitle("" + title);
                    }
                }
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // Only the left button is handled here; it shares the back logic with the hardware back
        // key.
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag type) {
                if (type == TitleBarView_Tag.left) {
                    backStep();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // Has no @Override and no body beyond super, so it does not change page-start
            // behaviour.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Markers are matched with contains in the order of the checks below, and the
                // first match wins. A URL holding both needLogIn and appback takes the login
                // branch.
                String urls = "needLogIn";//登录
                String appCardCenter = "appCardCenter";
                String appback = "appback";//返回原生
                String callPhone = "callPhone?";//拨打电话
                String wechatShare = "?wechatShare?";//微信分享 [title,content,img]
                String friendShare = "?friendShare?";//朋友圈分享
                String qqShare = "?qqShare?";//QQ分享
                String weboShare = "?weboShare?";//新浪微博分享
                String couponCenterApp = "couponCenterApp";//提货券
                String nationalDayEvents = "nationalDayEvents";//国庆节活动前往Gold 活动传参："nationalDayEvents"+单号[本地银行前往购金]
                String gotoShopping = "goto/shopping";//跳转到购金页面

                if (url.contains(urls)) {//登录
                    // Marks the login flow so the isOnLine callbacks know to reload or to reset
                    // needlogin.
                    worldCupType = 3;
                    // If isLoginToDOActivity returns false, the URL is consumed with no online
                    // check.
                    if (!IntentManage.getInstance().isLoginToDOActivity())
                        return true;
                    // needlogin stays false while an online check is in flight, so repeated login
                    // URLs do not start parallel requests; both isOnLine callbacks set it back.
                    if (needlogin) {
                        needlogin = false;
                        isOnLine(url);
                    }
                    return true;
                }
                if (url.contains(appback)) {//返回原生
                    finish();
                    return true;
                }
                if (url.contains(appCardCenter)) {//前往钻石卡中心领取
                    IntentManage.getInstance().toDrawGoldActivity();
                    finish();
                    return true;
                }
                if (url.contains(callPhone)) {
                    // Takes the text from the marker onward. For "...callPhone?12345" that is
                    // "callPhone?12345", 15 characters, so the cut after its first "?" leaves
                    // "12345". When nothing follows the marker, the substring is exactly the
                    // 10-character "callPhone?" and is passed as is.
                    int indexOf = url.indexOf(callPhone);
                    String substring = url.substring(indexOf, url.length());
                    String phone = substring;
                    if (substring.length() > 10) {//避免人为原因参数未传[当前为号码截取 超过十位 判断有无?分隔符]
                        int i = substring.indexOf("?");
                        substring = substring.substring(i + 1, substring.length());
                        phone = substring;
                    }
                    ViewUtils.doCallPhone(phone);
                    return true;
                }
                if (url.contains(wechatShare)) {
                    // The third argument is the marker escaped for String.split, because "?" is a
                    // regex quantifier.
                    setShare(SHARE_MEDIA.WEIXIN, url, "\\?wechatShare\\?");
                    return true;
                }
                if (url.contains(friendShare)) {
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE, url, "\\?friendShare\\?");
                    return true;
                }
                if (url.contains(qqShare)) {
                    setShare(SHARE_MEDIA.QQ, url, "\\?qqShare\\?");
                    return true;
                }
                if (url.contains(weboShare)) {
                    setShare(SHARE_MEDIA.SINA, url, "\\?weboShare\\?");
                    return true;
                }
                if (url.contains(couponCenterApp)) {//前往提货券
                    IntentManage.getInstance().toMyCouponActivity();
                    return true;
                }
                if (url.contains(nationalDayEvents)) {//国庆节活动前往Gold 活动传参："nationalDayEvents"+单号[本地银行前往购金]
                    nationalDayEvents(url);
                    return true;
                }
                if (url.contains(gotoShopping)) {//跳转到购金页面
                    gotoShopping();
                    return true;
                }
                // URLs with no marker load normally inside the WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }


            // Has no @Override and only delegates, so the string overload above does all the
            // marker handling.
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
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame()) {
                        // Same error handling as the safety page, but a retry goes through
                        // onInitData, so the query parameters are rebuilt.
                        view.loadUrl("about:blank");
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag type) {
                                onInitData();
                            }
                        });
                    }
                }
            }

        });

    }


    private void gotoShopping() {
        ViewUtils.goGoldInvestFragment();
        finish();
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        super.onEventMainThread(eventModel);
        if (null == eventModel) {
            return;
        }
        // After an offSiteLogin event, calls the page's refreshUserInfo(token, userId, "ANDROID")
        // so the page picks up the new session without a reload. Nothing happens when there is no
        // user model.
        if (!TextUtils.isEmpty(eventModel.eventType) && eventModel.eventType.equals("offSiteLogin")) {
            if (null != BaseApplication.getInstance().getUserInfo_model()) {
                DBUserModel userInfo_model = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                if (null != userInfo_model) {
                    String accessToken = userInfo_model.getAccessToken();
                    String userType = "ANDROID";
                    String js = "javascript:refreshUserInfo('" + accessToken + "','" + userInfo_model.getId() + "','" + userType + "')";
                    webView.loadUrl(js);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from the target app after ShareAction returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        backStep();
        return true;
    }

    private void backStep() {
        // Same back rules as SafetyInstanceActivity: the error state exits directly, otherwise
        // back steps through the history, then cookies are cleared and the screen closes.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            removeAllCookie();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page, clears history, detaches the view from mLl_content and destroys
            // it. Nulling the field makes the isOnLine success callback skip loadData if it
            // arrives after destruction.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * True when no online check is pending.
     */
    private boolean needlogin = true;

    private void isOnLine(final String webUrl) {
        // Checks the session with the stored token. On success during a login flow, the login URL
        // is reloaded through loadData, which appends the user parameters to it.
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {
                if (worldCupType == 3) {
                    if (webView != null) {
                        loadData(webUrl);
                    }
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

    private void nationalDayEvents(String s) {
        String nationalDayEvents = "nationalDayEvents";
        String[] split = s.split(nationalDayEvents);
        if (null != split && split.length > 1) {
            String id = split[1];
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Opens the wallet screen with the id and an empty second argument.
            IntentManage.getInstance().toJalnoLixWalletActivity(id, "");
        }
    }

    /**
     * True while a share is being prepared or launched. Every early return and every listener
     * callback sets it back to false, so a new share can start.
     */
    private boolean redirection;

    /**
     * 分享
     */
    private void setShare(final SHARE_MEDIA type, String weixinShare, String text) {
        if (redirection) {
            return;
        }
        redirection = true;

        //开启读写权限
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        //开启读写权限
        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if (type == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                showToast("请安装QQ");
                redirection = false;
                return;
            }
        }

        if (type == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        }

        // A WEIXIN_CIRCLE share needs the same app as WEIXIN, so it checks the WEIXIN install.
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        }

        try {
            String[] split = weixinShare.split(text);
            if (null == split || split.length < 2) {
                redirection = false;
                return;
            }
            // Uses the last piece as the payload, so it must contain "&" and yield at least three
            // fields: title, content and image, in that order.
            String strVal = split[split.length - 1];
            if (TextUtils.isEmpty(strVal) || !strVal.contains("&")) {
                redirection = false;
                return;
            }
            String url = split[0];
            String[] strArray = strVal.split("&");
            if (null == strArray || strArray.length < 3) {
                redirection = false;
                return;
            }
//        -----------------Share----------------
            if (!TextUtils.isEmpty(url)) {//安卓通过地址截取的方式去掉appCode参数在进行分享
                if (url.contains("&appCode")) {
                    int indexOf = url.indexOf("&appCode");
                    url = url.substring(0, indexOf);
                }
                if (url.contains("?appCode")) {
                    int indexOf = url.indexOf("?appCode");
                    url = url.substring(0, indexOf);
                }
            }
            ShareBean shareBean = new ShareBean()
                    .setTitle(ViewUtils.getShareString(strArray[0]))
                    .setContent(ViewUtils.getShareString(strArray[1]))
                    .setImg(ViewUtils.getShareString(strArray[2]))
                    .setUrl(url);

            // The image becomes the thumbnail of a web link share that carries the cleaned URL,
            // title and description.
            UMImage image = new UMImage(getActivity(), shareBean.getImg());
            UMWeb web = new UMWeb(shareBean.getUrl());
            web.setTitle(shareBean.getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareBean.getContent());//描述
            new ShareAction(getActivity()).setPlatform(type).withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            // The flag is cleared as soon as sharing starts, not when it ends.
                            redirection = false;
                        }

                        @Override
                        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            redirection = false;
                            // Reports success to the page through its shareSuccess() function. An
                            // error calls shareError(), and a cancel calls neither.
                            webView.loadUrl("javascript:shareSuccess()");
                        }

                        @Override
                        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
                            webView.loadUrl("javascript:shareError()");
                            redirection = false;
                        }

                        @Override
                        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
                            redirection = false;
                        }
                    }).share();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during parsing or share setup resets the flag so later share URLs are
            // not blocked.
            redirection = false;
        }
    }

    private void removeAllCookie() {
        // Same cookie clearing as in SafetyInstanceActivity. It runs only from backStep when the
        // history is exhausted.
        CookieSyncManager localCookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager localCookieManager = CookieManager.getInstance();
        localCookieManager.setAcceptCookie(true);
        localCookieManager.removeSessionCookie();
        localCookieManager.removeAllCookie();
        localCookieSyncManager.sync();
    }


}
