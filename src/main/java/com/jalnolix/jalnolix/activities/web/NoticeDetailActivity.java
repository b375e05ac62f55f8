/*
 * Fetches one notice by the id in the "Data" extra and renders its HTML content in the WebView
 * from the layout. onCreate runs the init steps in order, and the first render does nothing until
 * data arrives. A successful fetch stores the bean with setData and renders it. A failed fetch
 * retries the request, while a main-frame load error retries the render from the stored bean.
 */
package com.jalnolix.jalnolix.activities.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.message.NoticeItemBean;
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
 * 通知详情
 * */
public class NoticeDetailActivity extends BaseActivity<NoticeItemBean> {
    /**
     * Notice id from the "Data" extra; when it is empty no request is made and the page stays
     * blank.
     */
    private String idVal;

    private WebView webView;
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
        if (getIntentData()) {
            idVal = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.addTitleBar("头条详情");
        webView = (WebView) this.findViewById(R.id.activity_notice_detail_content_tv);
        // Settings are applied once, with the flag false, because this page only ever loads inline
        // content.
        ViewUtils.setWebViewSettings(webView, false);
        emptyView = this.findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();

        if (!TextUtils.isEmpty(idVal)) {
            ApiUtils.getHelper().queryNoticeMById(idVal, new JsonCallback<RequestBean<NoticeItemBean>>() {

                @Override
                public void onSuccess(RequestBean<NoticeItemBean> bean, Call call, Response response) {
                    // A null envelope and a null payload are both ignored, so any data already
                    // shown stays.
                    if (bean == null || bean.getData() == null)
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
                            // Retry sends the same request again.
                            onInitData();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // The first call from onCreate returns here because no notice has been loaded yet.
        if (getData() == null)
            return;
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        // The content goes through StringUtils.getNewContent and is loaded as UTF-8 HTML with a
        // null base URL.
        webView.loadDataWithBaseURL(null, StringUtils.getNewContent(getData().getContent()), "text/html; charset=utf-8", "UTF-8", null);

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
                // Any certificate error cancels the load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are ignored; only a failure of the main document shows the
                // retry state.
                if (!request.isForMainFrame())
                    return;
                // The blank page keeps the WebView's own error page from showing.
                view.loadUrl("about:blank");
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag data) {
                        // Retry renders the stored notice again without fetching it.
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
}
