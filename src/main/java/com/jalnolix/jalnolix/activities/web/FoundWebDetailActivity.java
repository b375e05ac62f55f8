/*
 * Shows one article in a WebView that is built in code, fetching the article by the id passed in
 * the intent. onCreate reads the intent, builds the views, sends the request, makes a first render
 * call and installs the WebViewClient, in that order. The first render does nothing because no
 * data exists yet. The request's success callback stores the bean with setData and calls
 * onSetViewData again, which either loads the article's link as a URL or renders its HTML content
 * inline. A failed request and a failed main-frame page load both put a retry state in the empty
 * view, and onDestroy tears the WebView down.
 */
package com.jalnolix.jalnolix.activities.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.StringUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 外链页面
 * */
public class FoundWebDetailActivity extends BaseActivity<ArticleContentBean> {
    /**
     * Article id from the "Id" extra; when it is empty no request is sent.
     */
    private String idVal;
    /**
     * Title from the "Data" extra; it overrides the article's own title and also decides whether a
     * read is reported.
     */
    private String titleVal;

    private LinearLayout mLl_content;
    private WebView webView;
    private EmptyView emptyView;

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
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Id");
            titleVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.addTitleBar("");
        mLl_content = (LinearLayout) this.findViewByIdNoClick(R.id.activity_web_ll);
        // The WebView is created with the activity context and added to the container rather than
        // inflated, so onDestroy must detach it from its parent itself.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        mLl_content.addView(webView);
        emptyView = this.findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();

        // With no id nothing is fetched, getData stays null and every render call returns early.
        if (!TextUtils.isEmpty(idVal))
            queryArticle(idVal);

    }

    private void queryArticle(String id) {
        ApiUtils.getProducts().queryAgreement(id, new JsonCallback<RequestBean<ArticleContentBean>>() {

            @Override
            public void onSuccess(RequestBean<ArticleContentBean> bean, Call call, Response response) {
                // A null envelope leaves the view untouched; a bean whose data is null goes to
                // setData(null), and onSetViewData then stops at its null guard.
                if (bean == null)
                    return;
                setData(bean.getData());
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag data) {
                        // Retry reruns the whole fetch, including the read report below when the
                        // title matches.
                        onInitData();
                    }
                });
            }
        });
        // The read report is sent only when the passed title equals this exact string; it runs
        // alongside the query and its response is ignored.
        if (!TextUtils.isEmpty(titleVal) && titleVal.equals("新闻内容"))
            ApiUtils.getProducts().articleRead(id, new JsonCallback<RequestBean<ArticleContentBean>>() {

                @Override
                public void onSuccess(RequestBean<ArticleContentBean> bean, Call call, Response response) {

                }
            });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The first call comes from onCreate before any data exists, and this guard makes it a
        // no-op.
        if (getData() == null)
            return;
        if (!TextUtils.isEmpty(titleVal))
            this.getTitleBar().setTitle(titleVal);
        else
            this.getTitleBar().setTitle(""+getData().getTitle());
        // The field is null after onDestroy, so a callback that arrives late sets the title and
        // stops here.
        if(webView == null)
            return;
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);

        // An empty link means the content string goes through StringUtils.getNewContent and is
        // loaded as HTML with a null base URL; a non-empty link is loaded directly. Each path
        // applies its own settings flag before loading.
        if (TextUtils.isEmpty(getData().getLink())) {
            ViewUtils.setWebViewSettings(webView,false);
            webView.loadDataWithBaseURL(null, StringUtils.getNewContent(getData().getContent()), "text/html; charset=utf-8", "UTF-8", null);
        } else{
            ViewUtils.setWebViewSettings(webView,true);
            webView.loadUrl(getData().getLink());
        }

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // The client is installed after the first onSetViewData call, which loads nothing because
        // the data is still null then.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error cancels the load; no path lets it proceed.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only a failure of the main
                // document replaces the page.
                if (!request.isForMainFrame())
                    return;
                // Loading a blank page keeps the WebView's own error page from showing behind the
                // retry state.
                view.loadUrl("about:blank");
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag data) {
                        // Retry renders again from the stored bean instead of fetching it again.
                        onSetViewData();
                    }
                });
            }


        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is cleared and the history dropped, then the view is detached before
            // destroy(), and the field is nulled so later callbacks see null.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
