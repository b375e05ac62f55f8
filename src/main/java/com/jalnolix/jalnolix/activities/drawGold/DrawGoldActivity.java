/*
 * Shows an embedded web page for one of three gold operations, chosen by the integer "Type" extra
 * (21, 22 or 24), with native buttons and title-bar actions around it. onCreate runs intent
 * parsing, view setup, data loading, view data and click wiring in that order; titleVal and
 * urlVal, set early, drive every later step. The WebViewClient catches certain H5 links to open a
 * native wallet screen or a notice dialog, and swaps main-frame load errors for a retryable empty
 * view. Bottom buttons check login, send a user_online request with the app token, then open
 * pickup, leaseback or express-delivery screens with billDetailBean.
 */
package com.jalnolix.jalnolix.activities.drawGold;

import android.graphics.Bitmap;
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
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.decisionPop.DecisionDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回购/回租/提取实物
 */

public class DrawGoldActivity extends BaseActivity {
    
    /**
     * Shown only after a main-frame load error; backStep finishes straight away while it is
     * visible instead of walking web history.
     */
    private EmptyView emptyView;
    
    private LinearLayout mLl_content;
    private WebView webView;
    /**
     * Stays null when Type is not 21, 22 or 24, in which case loadData loads nothing.
     */
    private String urlVal;
    private TextView mTv_left, mTv_right;
    
    /**
     * Type extra, 0 when absent; selects the title, button texts, page URL, the article code for
     * the title-right action and what each bottom button does.
     */
    private int titleVal;
    /**
     * Forwarded unchanged to the pickup, leaseback and express screens; it may be null.
     */
    private BillDetailBean billDetailBean;
    /**
     * Article list cached from the first successful title-right query so later taps show it
     * without another request.
     */
    private List<ArticleContentBean> articleList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_gold);
        
        // Order matters: onInitView reads titleVal set here, and onInitData needs the webView and
        // urlVal created in onInitView.
        this.onInitIntent();
        this.onInitView();
        this.onInitData();
        this.onSetViewData();
        this.onInitClick();
    }
    
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        
        // Reset first so a launch without intent data leaves it null rather than stale.
        billDetailBean = null;
        // Extras are read only when getIntentData() returns true; otherwise titleVal keeps its
        // default of 0.
        if (this.getIntentData()) {
            titleVal = mIntentData.getIntExtra("Type", 0);
            billDetailBean = (BillDetailBean) mIntentData.getSerializableExtra("Data");
        }
    }
    
    @Override
    public void onInitView() {
        super.onInitView();
        
        // Created with an empty title because the switch below sets it per Type.
        this.addTitleBar("");
        
        mTv_left = (TextView) this.findViewById(R.id.activity_deposit_gold_left_tv);
        mTv_right = (TextView) this.findViewById(R.id.activity_deposit_gold_right_tv);
        
        // For example Type 21 gives the title 黄金回租, hides the left button, labels the right one
        // 前去回租, loads rent_index.html and shows the title-right tip icon.
        switch (titleVal) {
            case 21:// 21：黄金回租
                this.getTitleBar().setTitle("黄金回租");
                mTv_left.setVisibility(View.GONE);// 黄金回租左按钮隐藏
                mTv_right.setText("前去回租");
                urlVal = ApiHost.getInstance().getH5Url() + "/app-h5/rent/rent_index.html";
                getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
                TextViewUtils.setCompoundDrawables(getTitleBar().getRightTextView(), R.mipmap.title_xiaotishi_icon, "", ViewLocation.right);
                break;
            case 22:// 22：黄金提取
                this.getTitleBar().setTitle("实物提金");
                mTv_left.setText("门店自提");
                mTv_right.setText("快递寄送");
                urlVal = ApiHost.getInstance().getH5Url() + "/app-h5/rent/extract_index.html";
                getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
                TextViewUtils.setCompoundDrawables(getTitleBar().getRightTextView(), R.mipmap.title_xiaotishi_icon, "", ViewLocation.right);
                break;
            // Type 24 hides both bottom buttons and never shows the title-right icon, so all
            // interaction happens inside the web page.
            case 24:// 24：黄金回购
                this.getTitleBar().setTitle("金料回购");
                mTv_left.setText("线上回购");
                mTv_right.setText("线下回购");
                mTv_left.setVisibility(View.GONE);// 黄金回购按钮隐藏
                mTv_right.setVisibility(View.GONE);// 黄金回购按钮隐藏
                urlVal = ApiHost.getInstance().getH5Url() + "/app-h5/rent/recovery_index.html";
                break;
            // Any other Type leaves the title empty, both buttons with layout defaults and no URL.
            default:
                break;
        }
        
        mLl_content = (LinearLayout) this.findViewById(R.id.activity_deposit_gold_web_ll);
        // Built in code and added to the container so onDestroy can detach it from this parent
        // before destroying it.
        webView = new WebView(this.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        mLl_content.addView(webView);
        ViewUtils.setWebViewSettings(webView, true);
        webView.getSettings().setAppCacheEnabled(true);// 允许缓存
        webView.getSettings().setDomStorageEnabled(true);// js本地储存
        webView.getSettings().setDatabaseEnabled(true);
        // Web database storage is kept under the app cache directory.
        webView.getSettings().setDatabasePath(this.getApplicationContext().getCacheDir().getAbsolutePath());// 设置缓存路径
        
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }
    
    @Override
    public void onInitData() {
        super.onInitData();
        
        // Hidden before every load, including a retry from the error view, so backStep goes back
        // to using web history.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        
        this.loadData();
    }
    
    /**
     * 资讯详情
     * @param code
     */
    private void queryArticle(final String code) {
        // Only onSuccess is handled; a failed request shows nothing and leaves articleList
        // unchanged, so the next tap queries again.
        ApiUtils.getProducts().queryArticle(code, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(final RequestBean<List<ArticleContentBean>> data, Call call, Response response) {
                if (data != null && !ArrayUtils.listIsNull(data.getData())) {
                    // 详情
                    if (!"buyGold".equals(code)) {
                        DrawGoldActivity.this.articleList = data.getData();
                    }
                    ViewUtils.showNoticeDialog(data.getData());
                }
            }
        });
    }
    
    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }
    
    private void loadData() {
        // Skips loading when the Type matched no page.
        if (!TextUtils.isEmpty(urlVal)) {
            webView.loadUrl(urlVal);
        }
    }
    
    @Override
    public void onInitClick() {
        super.onInitClick();
        
        // The title-left tap shares backStep with the hardware back key.
        this.getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                if (tag == TitleBarView_Tag.left) {
                    backStep();
                }
                if (tag == TitleBarView_Tag.right) {
                    // articleList is filled only by a successful non-empty query, so later clicks
                    // reuse it. The learnMore link does not write this field, so this shows
                    // this screen's own article.
                    if (ArrayUtils.listIsNull(articleList)) {
                        // 资讯详情
                        switch (titleVal) {
                            case 21:// 21：黄金回租
                                queryArticle("leaseback");
                                break;
                            case 22:// 22：黄金提取
                                queryArticle("goldExtraction");
                                break;
                            default:
                                break;
                        }
                    } else {
                        ViewUtils.showNoticeDialog(articleList);
                    }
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
                // Example: a URL on the H5 host ending in "?type=2&productId?P01" splits on
                // "&productId" into "...?type=2" and "?P01"; the last piece with its first
                // character dropped gives "P01", which opens the wallet screen.
                if (url.contains(ApiHost.getInstance().getH5Url()) && url.contains("&productId?")) {
                    String[] str = url.split("&productId");
                    if (str != null && str.length > 1) {
                        int len = str.length;
                        String productId1 = str[len - 1];
                        if (!TextUtils.isEmpty(productId1)) {
                            // substring(1) removes the "?" that follows "&productId" in the
                            // matched marker.
                            String productId = productId1.substring(1, productId1.length());
                            if (str[0].contains("type=")) {
                                String[] str1 = str[0].split("type=");
                                if (str1 != null && str1.length > 1) {
                                    try {
                                        Integer.parseInt(str1[str1.length - 1]);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            }
                            IntentManage.getInstance().toJalnoLixWalletActivity(productId, "");
                        }
                    }
                    // Returns true even when no id could be extracted, so the WebView never
                    // navigates to these links.
                    return true;
                } else if (url.contains(ApiHost.getInstance().getH5Url()) && url.contains("learnMore")) {
                    queryArticle("buyGold");
                    return true;
                }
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
                // Failures of sub-resources such as images or scripts are ignored; only the main
                // page switches to the empty view.
                if (!request.isForMainFrame()) {
                    return;
                }
                //断网或者网络连接超时
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
                // The empty view now shows a no-network image and becomes the back-key condition
                // in backStep.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        // onInitData hides the empty view and reloads urlVal.
                        onInitData();// 重新加载数据
                    }
                });
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()) {
            // When isLoginToDOActivity returns false the tap ends here, and the button's state is
            // not changed.
            case R.id.activity_deposit_gold_left_tv: {
                // 是否跳转登录界面
                if (!IntentManage.getInstance().isLoginToDOActivity()) {
                    return;
                }
                switch (titleVal) {
                    case 22:// 门店自提
                        // 用户上下线状态设置
                        mTv_left.setEnabled(false);
                        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                            @Override
                            public void onSuccess(RequestBean<DBUserModel> data, Call call, Response response) {
                                // 门店自提
                                mTv_left.setEnabled(true);
                                // Opens store pickup with billDetailBean, which is null when the
                                // launch carried no Data extra.
                                IntentManage.getInstance().toStoreTakeActivity(billDetailBean == null ? null : billDetailBean);
                            }
                            
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mTv_left.setEnabled(true);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
            // Ends the outer case for the left button after the braced block.
            break;
            case R.id.activity_deposit_gold_right_tv:
                // 是否跳转登录界面
                if (!IntentManage.getInstance().isLoginToDOActivity()) {
                    return;
                }
                // Type 21 opens leaseback and Type 22 opens express delivery; for Type 24 this
                // button is hidden.
                switch (titleVal) {// 黄金回租
                    case 21:
                        // 用户上下线状态设置
                        mTv_right.setEnabled(false);
                        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                            @Override
                            public void onSuccess(RequestBean<DBUserModel> data, Call call, Response response) {
                                mTv_right.setEnabled(true);
                                IntentManage.getInstance().toLeaseGoldActivity(billDetailBean == null ? null : billDetailBean);
                            }
                            
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mTv_right.setEnabled(true);
                            }
                        });
                        break;
                    case 22:// 快递寄送
                        // Without a cached user model the address dialog is shown instead of a
                        // request.
                        if (BaseApplication.getInstance().getUserInfo_model() == null) {
                            showAddressSetDialog();
                        } else {
                            DBUserModel userModel = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                            // Only a bindAddress value of 1 goes ahead; any other value shows the
                            // address dialog.
                            if (userModel != null && userModel.getBindAddress() == 1) {// 判断是否已经绑定地址
                                // 用户上下线状态设置
                                mTv_right.setEnabled(false);
                                ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                                    @Override
                                    public void onSuccess(RequestBean<DBUserModel> data, Call call, Response response) {
                                        mTv_right.setEnabled(true);
                                        IntentManage.getInstance().toExpressDeliveryActivity(billDetailBean == null ? null : billDetailBean);
                                    }
                                    
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        mTv_right.setEnabled(true);
                                    }
                                });
                            } else {
                                showAddressSetDialog();
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Static, so it shows over whichever activity BaseApplication reports as current rather than
     * needing this instance; both buttons are passed null.
     */
    public static void showAddressSetDialog() {
        new DecisionDialog(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData builderData = new MyBuilder1Image1Text2BtnData();
                // Resource selector 4 picks the address-setting content of the decision dialog.
                builderData.myResId = 4;// 地址设置
                return builderData;
            }
        }.setPositiveButton(null).setNegativeButton(null).create().show();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through backStep; other keys return false without calling
        // super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backStep();
                return true;
        }
        return false;
    }
    
    
    /**
     * Three outcomes: with the error view visible it finishes without clearing cookies; with web
     * history it goes back one page; otherwise it clears all WebView cookies and finishes.
     */
    private void backStep() {
        if (emptyView.getVisibility() == View.VISIBLE) {
            finish();
        } else if (webView.canGoBack()) {// 返回网页上一页
            webView.goBack();
        } else {
            // 清除WebView Cookie
            this.removeAllCookie();
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // 先清空内容和历史，再移除并销毁WebView
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
    
    private void removeAllCookie() {
        // Both session and persistent cookies are removed, then CookieSyncManager.sync writes the
        // change out.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }
}
