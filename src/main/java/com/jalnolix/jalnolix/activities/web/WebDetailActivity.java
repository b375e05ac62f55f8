/*
 * Shows an article or agreement in a web view, titled from a type key in the launching intent. For
 * the privacy type, a page under the configured H5 host is loaded by URL directly from onCreate.
 * For any other non-empty type, onInitData fetches content by type, taking the first article of
 * the returned list, or by agreement id when an id is present. Each successful response is stored
 * as the screen's data, and onSetViewData renders its HTML and replaces the title. Failures in
 * either request or in the main-frame page load turn the empty view into a retry prompt.
 */
package com.jalnolix.jalnolix.activities.web;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WebDetailActivity extends BaseActivity<ArticleContentBean> {


    private WebView webView;

    /**
     * Type key from the "Data" extra. It picks the initial title, whether content is fetched, and
     * whether a URL is loaded instead of fetched HTML.
     */
    private String typeVal;

    /**
     * Agreement id from the "Id" extra; when non-empty, it takes priority over the lookup by type.
     */
    private String idVal;

    private EmptyView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        if(getIntentData()){
            typeVal = mIntentData.getStringExtra("Data");
            idVal = mIntentData.getStringExtra("Id");

        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        // Each known type key gets its own title; any other key keeps the empty title until
        // fetched content supplies one.
        if ("app_security".equals(typeVal)){
            getTitleBar().setTitle("安全保障");
        }else if ("app_aboutus".equals(typeVal)){
            getTitleBar().setTitle("了解黄金守卫兽平台");
        }else if ("app_register_protocol".equals(typeVal)){
            getTitleBar().setTitle("注册协议");
        }else if ("cpxy".equals(typeVal)){
            getTitleBar().setTitle("黄金守卫兽平台投资协议");
        }else if ("app_account_manage".equals(typeVal)){
            getTitleBar().setTitle("黄金守卫兽平台账户管理协议");
        }else if ("app_private".equals(typeVal)){
            getTitleBar().setTitle("隐私政策");
        }
        webView = (WebView) findViewById(R.id.activity_notice_detail_content_tv);
        // JavaScript is on, pinch zoom works without on-screen zoom buttons, and every load
        // bypasses the cache, so content is always requested again rather than served from
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        // This plain client is replaced by the one installed in onInitClick, which runs later in
        // onCreate.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, this lets HTTPS pages also load resources over plain HTTP.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Runs after the explicit settings above, so any setting it changes overrides them.
        ViewUtils.setWebViewSettings(webView,false);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // An empty type or the privacy type makes no request; the privacy page is loaded by URL in
        // onSetViewData instead.
        if (!TextUtils.isEmpty(typeVal) && !TextUtils.equals(typeVal,"app_private")){
            if(TextUtils.isEmpty(idVal)){
                queryArticle(typeVal);
            }else{
                queryArticle();
            }

        }

    }

    /**
     * Looks up articles by type. Only the first list entry is shown, and a null model or an empty
     * or null list leaves the screen unchanged.
     */
    private void queryArticle(String type){
        ApiUtils.getProducts().queryArticle(type, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> model, Call call, Response response) {
                if (model != null && !ArrayUtils.listIsNull(model.getData())) {
                    setData(model.getData().get(0));
                    onSetViewData();
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        // Retrying goes back through onInitData, so it repeats whichever lookup
                        // the intent extras select.
                        onInitData();
                    }
                });
            }
        });
    }
    /**
     * Looks up a single agreement by id; a null model or null payload leaves the screen unchanged.
     */
    private void queryArticle(){
        ApiUtils.getProducts().queryAgreement(idVal, new JsonCallback<RequestBean<ArticleContentBean>>() {
            @Override
            public void onSuccess(RequestBean<ArticleContentBean> model, Call call, Response response) {
                if (model != null && model.getData()!=null) {
                    setData(model.getData());
                    onSetViewData();
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onInitData();
                    }
                });
            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The privacy type ignores fetched data and loads its page path appended to the H5 base
        // URL. Because it needs no request, the call from onCreate already shows it.
        if (TextUtils.equals(typeVal,"app_private")){
            webView.loadUrl(ApiHost.getInstance().getH5Url()+"app-h5/privacyPolicy/app_index.html");

        }else{
            // For other types, this returns on the call from onCreate, before any response has
            // stored data.
            if (getData() == null) return;
            emptyView.setEmptyViewType(EmptyView_Tag.GONE);
            // The fetched title replaces the type-based one set in onInitView.
            getTitleBar().setTitle(getData().getTitle()+"");
            // The content is first passed through StringUtils.getNewContent and then loaded with
            // no base URL, so relative links inside it have no server to resolve against.
            webView.loadDataWithBaseURL(null, StringUtils.getNewContent(getData().getContent()), "text/html; charset=utf-8", "UTF-8",null);
        }

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling makes the web view refuse the page whenever its certificate check
                // fails.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main page are handled; failed sub-resources leave the page
                // as is. Loading about:blank replaces the web view's own error page behind the
                // empty view.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                        && request.isForMainFrame()) {
                    view.loadUrl("about:blank");

                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    // Retry calls onSetViewData with no new request. It reloads the privacy URL or
                    // re-renders the stored HTML, and for other types it does nothing while no
                    // data is stored.
                    emptyView.setListener(tag -> onSetViewData());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
