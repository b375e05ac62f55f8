/*
 * Hosts a payment web page in a WebView built at runtime and connects it to native screens, with
 * onCreate running intent parsing, view setup, page load and listener wiring in that order. The
 * page URL, a data string and a type come from the intent. The page reaches the app three ways:
 * methods on the JavaScript object "androidPay", links that shouldOverrideUrlLoading catches by
 * keyword, and JavaScript the activity runs in it (hello, refreshUserInfo, shareSuccess,
 * shareError). The needlogin and redirection flags block a second login check or share while one
 * is pending, and onDestroy tears the WebView down.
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ShareBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.fragments.pay.event.PaySuccessEvent;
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

public class WebPayGoldActivity extends BaseActivity {

    /**
     * Text handed to the page's hello() function 600 ms after each load; a null value is
     * concatenated as the word null.
     */
    private String data;
    /**
     * Page URL from the "Id" extra; it is loaded again after the payment callback link, before the
     * cancel dialog, and on error retry.
     */
    private String urlVal;
    private WebView webView;
    private EmptyView emptyView;
    /**
     * From the "Type" extra, default 0: 0 opens order screen (2,1) and 1 opens (2,2) after
     * payment; 34 stops shares from getting an inviteCode parameter.
     */
    private int typeVal;
    private LinearLayout mLl_content;
    /**
     * Set to 3 when a needLogIn link is caught; the login-check callbacks act only when it holds
     * 3.
     */
    private int worldCupType;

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
        // Extras are read only when getIntentData() returns true; otherwise urlVal stays null and
        // loadData does nothing.
        if (getIntentData()) {
            urlVal = mIntentData.getStringExtra("Id");
            data = mIntentData.getStringExtra("Data");
            typeVal = mIntentData.getIntExtra("Type", 0);
        }
    }
    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        mLl_content = (LinearLayout) findViewByIdNoClick(R.id.activity_web_ll);

        // Built in code and added to the container with MATCH_PARENT; onDestroy detaches it from
        // this same parent before destroying it.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        mLl_content.addView(webView);

        // The explicit settings below run after the shared helper, so for any setting both touch,
        // these values are the ones kept.
        ViewUtils.setWebViewSettings(webView,true);

        //添加缓存
        webView.getSettings().setAppCacheEnabled(true);
        //设置开启 dom 缓存 (增加DomStorage的支持)
        webView.getSettings().setDomStorageEnabled(true);
        //设置开启 database 缓存 (增加Database的支持)
        webView.getSettings().setDatabaseEnabled(true);
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //设置数据库路径
        webView.getSettings().setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());

        // Only the @JavascriptInterface methods of this object are callable from page script, as
        // androidPay.success, androidPay.fail and androidPay.back; the WebView calls them on its
        // own thread rather than the UI thread.
        Object jsObj = new Object() {
            @JavascriptInterface
            public void success(String params){
                // A PaySuccessEvent is posted for every argument, before the text is checked; only
                // the exact text "支付成功" leads to the order screen and closes this page, while "金饰"
                // and "黄金投资" open other screens and keep it open.
                onPostEvent(new PaySuccessEvent());
                LogUtils.dTag("WebPayGoldActivity_success",params);
                if(TextUtils.equals("支付成功",params)){
                    // A typeVal other than 0 or 1 still closes the page but opens no order screen.
                    if(typeVal == 0){
                        IntentManage.getInstance().toMyOrderActivity(2,1);
                    }else if(typeVal == 1){
                        IntentManage.getInstance().toMyOrderActivity(2,2);
                    }
                    finish();

                }else if(TextUtils.equals("金饰",params)){
                    ViewUtils.goProductList();
                }else if(TextUtils.equals("黄金投资",params)){
                    ViewUtils.goGoldInvestFragment();
                }
            };
             @JavascriptInterface
            public void fail(String params){
                 // Failure posts the same PaySuccessEvent as success, for every argument.
                 onPostEvent(new PaySuccessEvent());
                 LogUtils.dTag("WebPayGoldActivity_fail",params);
                 if(TextUtils.equals("支付失败",params)){
                     if(typeVal == 0){
                         IntentManage.getInstance().toMyOrderActivity(2,1);
                     }else if(typeVal == 1){
                         IntentManage.getInstance().toMyOrderActivity(2,2);
                     }
                     finish();
                 }
            };
             @JavascriptInterface
            public void back(String params){
                 // Only logs the argument; no other action is taken.
                 LogUtils.dTag("WebPayGoldActivity_back",params);
                 if(TextUtils.equals("home",params)){
                 }
            };
        };
        webView.addJavascriptInterface(jsObj, "androidPay");
        emptyView = findViewById(R.id.include_empty_view);


    }
    @Override
    public void onInitData() {
        super.onInitData();
        // Hides the empty view before each load, so the error retry, which calls this method
        // again, clears the error screen.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        loadData(urlVal);

    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if(getData() == null){
        }

    }

    /**
     * An empty or null URL does nothing; otherwise the page loads, a new chrome client replaces
     * the old one, and hello(data) is scheduled 600 ms later, e.g. data "abc" runs
     * javascript:hello('abc').
     */
    private void loadData(String url) {

        if (TextUtils.isEmpty(url)) {

        } else {
            webView.loadUrl(url);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Empty titles and any containing "about", such as the about:blank page shown
                    // after an error, leave the title bar unchanged.
                    if (TextUtils.isEmpty(title) || title.contains("about")) {
                    } else {
                        getTitleBar().setTitle(title + "");
                    }
                }
            });

            webView.postDelayed(()->{
                // onDestroy sets webView to null, so the delayed call must check before running.
                if(webView!=null) {
                    webView.loadUrl("javascript:hello('" + data + "')");
                }
            },600);
        }

    }

    @Override
    public void onInitClick() {
        super.onInitClick();

        // The title bar's left button takes the same path as the hardware back key.
        getTitleBar().setListener((view, tag) -> {
            if (tag == TitleBarView_Tag.left) {
                backStep();
            }
        });


        /** -----   Webview    ----- */

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Keywords are matched as substrings in this order and the first match wins, e.g. a
            // URL with both "cancelpay" and "needLogIn" opens the cancel dialog; returning true
            // stops the WebView from navigating, and unmatched URLs go to the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("payCallBackURL_syn")) {
                    // The payment return link reloads the original payment page instead of opening
                    // the link.
                    loadData(urlVal);
                    return true;
                } else if (url.contains("cancelpay")) {
                    showConfirmCancelDialog();
                    return true;
                } else  if (url.contains("needLogIn")) {
                    worldCupType = 3;
                    // When this returns false nothing more is done with the link.
                    if(!IntentManage.getInstance().isLoginToDOActivity()){
                        return true;
                    }
                    // needlogin stays false until isOnLine's callback resets it, so repeated
                    // needLogIn links do not start parallel checks.
                    if(needlogin) {
                        needlogin = false;
                        isOnLine(url);
                    }
                    return true;
                }else if(url.contains("appback")){
                    finish();
                    return  true;
                }else if(url.contains("appCardCenter")){
                    IntentManage.getInstance().toDrawGoldActivity();
                    finish();
                    return  true;
                }else if(url.contains("callPhone?")){
                    // "callPhone?" is 10 characters, so a longer remainder has digits after the
                    // '?'; e.g. "x/callPhone?4001234567" gives "callPhone?4001234567", and the
                    // text after its first '?' is "4001234567".
                    int index = url.indexOf("callPhone?");
                    String phone = url.substring(index,url.length());
                    if(phone.length()>10){
                        int indexphone = phone.indexOf("?");
                        phone = phone.substring(indexphone+1,phone.length());
                    }
                    ViewUtils.doCallPhone(phone);
                    return  true;
                }else if(url.contains("?wechatShare?")){
                    // split() takes a regular expression, so the marker is passed with its '?'
                    // characters escaped.
                    setShare(SHARE_MEDIA.WEIXIN,url,"\\?wechatShare\\?");
                    return true;
                }else if(url.contains("?friendShare?")){
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE,url,"\\?friendShare\\?");
                    return true;
                }else if(url.contains("?qqShare?")){
                    setShare(SHARE_MEDIA.QQ,url,"\\?qqShare\\?");
                    return true;
                }else if(url.contains("?weboShare?")){
                    setShare(SHARE_MEDIA.SINA,url,"\\?weboShare\\?");
                    return true;
                }else if(url.contains("couponCenterApp")){
                    IntentManage.getInstance().toMyCouponActivity();
                    return  true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards to the String overload above, which is where
                // the keyword matching happens.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // isForMainFrame needs API 21; failures of images or scripts inside the page are
                // ignored.
                if(android.os.Build.VERSION.SDK_INT >= 21){
                    if(request.isForMainFrame()){
                        // A blank page replaces the WebView's own error page, and tapping the
                        // empty view calls onInitData, which hides it and reloads urlVal.
                        view.loadUrl("about:blank");
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(tag -> onInitData());
                    }

                }
            }
        });
    }
    private void showConfirmCancelDialog(){
        // The payment page is reloaded before the dialog opens, and the dialog is built on the
        // app's current foreground activity.
        loadData(urlVal);
        new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()){
            @Override
            public MyBuilder1Image1Text2BtnData setItemData(){
                MyBuilder1Image1Text2BtnData viewHolder = new MyBuilder1Image1Text2BtnData();
                viewHolder.myResId = -1;
                viewHolder.myContent = "确认要放弃此次支付？";
                viewHolder.myOk = "继续支付";
                viewHolder.myCancel = "放弃支付";
                viewHolder.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom_right;
                viewHolder.leftBtnBg = R.drawable.bg_jiaonang_d_eee_bottom_left_r8;
                viewHolder.contentColor = 0xff333333;
                viewHolder.contentSize = 16;
                viewHolder.isWebData = false;
                return viewHolder;
            }
        }.setPositiveButton((dialog,which)->{
            // "继续支付" (continue) only closes the dialog; "放弃支付" (give up) closes the whole
            // activity.
            dialog.dismiss();
        }).setNegativeButton((dialog,which)->{
            finish();
        }).create().show();
    }

    @Override
    public void onEventMainThread(EventModel promptModel) {
        super.onEventMainThread(promptModel);
        if (promptModel == null)
            return;

        if (!TextUtils.isEmpty(promptModel.eventType)) {

            // After a login elsewhere, the page gets token, user id and "ANDROID" as three quoted
            // arguments, e.g. token "t" and id 5 run
            // javascript:refreshUserInfo('t','5','ANDROID').
            if (promptModel.eventType.equals("offSiteLogin")) {
                if (BaseApplication.getInstance().getUserInfo_model() != null) {
                    DBUserModel userInfo = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                    if (userInfo != null) {
                        /**
                         *  1 token
                         *  2 userid
                         *  3 app系统
                         */
                        String parameter = userInfo.getAccessToken() + "','" + userInfo.getId() + "','ANDROID";
                        webView.loadUrl("javascript:refreshUserInfo('" + parameter + "')");
                    }
                }
            }

        }
    }

    /** -----   shareCallback onActivityResult  */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it receives replies from the app the content was
        // shared to.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /** -----   goback keyCode  */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the activity instead of going back in page history; other keys return
        // false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backStep();
                return true;
            default:
                break;
        }
        return false;
    }

    private void backStep() {
        // Cookies are cleared only when no error screen is showing; both paths then close the
        // activity.
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            removeAllCookie();
            finish();
        }
    }

    /*
     * 清除WebView缓存
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading empty content and clearing history before removeView and destroy stops the
            // page; setting the field to null lets the delayed hello() call and the login callback
            // see that the view is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // The share SDK is released after the activity's own teardown.
        UMShareAPI.get(this).release();

    }

    /**
     * True when no online check is pending.
     */
    private boolean needlogin = true;
    private void isOnLine(final String webUrl) {

            // A success reply loads the caught needLogIn URL directly; loadUrl from the app does
            // not go through shouldOverrideUrlLoading, so the link is not caught again.
            ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(),
                    new JsonCallback<RequestBean<DBUserModel>>() {

                        @Override
                        public void onSuccess(RequestBean<DBUserModel> bean, Call call, Response response) {
                            if(webView==null) return;
                            if(worldCupType ==3 ){
                                loadData(webUrl);
                                needlogin = true;
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On error the flag is reset so a later needLogIn link can retry, but
                            // nothing is loaded.
                            super.onError(call, response, e);
                            if(worldCupType ==3 ){
                                needlogin = true;
                            }
                        }
                    });

    }

    /**
     * True while a share request is pending; each early return, the catch block and every share
     * listener callback set it back to false.
     */
    private boolean redirection = false;
    private void setShare(SHARE_MEDIA plat, String url, String filterStr){
        if(redirection){
            return;
        }
        redirection = true;
        if(!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)){
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if(!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            showToast("请开启读写权限");
            redirection = false;
            return;
        }
        if(plat == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)){
            showToast("请安装QQ");
            redirection = false;
            return;
        }
        if(plat == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
            showToast("请安装微信");
            redirection = false;
            return;
        }
        // Sharing to WeChat Moments needs the WeChat app, so it checks the same installed app as
        // WeChat chat.
        if(plat == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
            showToast("请安装微信");
            redirection = false;
            return;
        }
        try {
            // Example: "page?appCode=1?wechatShare?T&C&I" splits into "page?appCode=1" and
            // "T&C&I"; the last part gives title T, description C and image I, and the first
            // becomes the link.
            String [] strings = url.split(filterStr);
            if(strings==null|| strings.length<2){
                redirection = false;
                return;
            }
            // The last piece after the marker is used, so text between repeated markers is
            // dropped.
            String shareString = strings[strings.length-1];
            if(TextUtils.isEmpty(shareString)|| !shareString.contains("&")){
                redirection = false;
                return;
            }
            String [] shareStrings = shareString.split("&");
            if(shareStrings==null|| shareStrings.length<3){
                redirection = false;
                return;
            }
            String urlString = strings[0];
            if(!TextUtils.isEmpty(urlString)){
                // The appCode parameter and everything after it are removed, so "page?appCode=1"
                // becomes "page".
                if(urlString.contains("&appCode")){
                    int index = urlString.indexOf("&appCode");
                    urlString = urlString.substring(0,index);
                }
                if(urlString.contains("?appCode")){
                    int index = urlString.indexOf("?appCode");
                    urlString = urlString.substring(0,index);
                }
            }
            if(typeVal!=34){
                // '&' is used when a '?' is still in the link, otherwise '?'; e.g. "page" becomes
                // "page?inviteCode=" and then gets the user's code if one is stored.
                urlString += (urlString.contains("?") ? "&" : "?") + "inviteCode=";
                if(BaseApplication.getInstance().getUserInfo_model()!=null){
                    DBUserModel userInfo= (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                    if(!TextUtils.isEmpty(userInfo.getInviteCode())){
                        urlString+=userInfo.getInviteCode();
                    }
                }
            }

            // Only the first three '&' parts are used, each passed through
            // ViewUtils.getShareString; any further parts are ignored.
            ShareBean shareBean = new ShareBean().setTitle(ViewUtils.getShareString(shareStrings[0])).setContent(ViewUtils.getShareString(shareStrings[1])).setImg(ViewUtils.getShareString(shareStrings[2])).setUrl(urlString);
            UMImage umImage=new UMImage(getActivity(), shareBean.getImg());
            UMWeb umWeb=new UMWeb(shareBean.getUrl());
            umWeb.setTitle(shareBean.getTitle());
            umWeb.setThumb(umImage);
            umWeb.setDescription(shareBean.getContent());
            new ShareAction(getActivity())
                    .setPlatform(plat)
                    .withMedia(umWeb)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            // The flag is cleared as soon as the share starts, so a new share can
                            // be requested while the share app is open.
                            redirection = false;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            redirection = false;
                            // The page is told the outcome only on result or error; cancel tells
                            // it nothing.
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
        }catch (Exception e){
            // Any exception while parsing or starting the share clears the flag so later shares
            // are not blocked.
            e.printStackTrace();
            redirection = false;
        }
    }

    /**  *  清除cookie   */
    private void removeAllCookie()
    {
        // Session cookies and then all cookies are removed, and the sync manager pushes the change
        // to storage.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }


}
