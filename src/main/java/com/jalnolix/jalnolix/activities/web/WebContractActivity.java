/*
 * Shows the contract page for one order in a web view. The order id comes from the launching
 * intent. On every resume with a non-empty id, a user-online request with the stored token runs
 * first, and only its success starts the contract request. That response is stored as the screen's
 * data, and its third-party URL is loaded into the web view. onCreate also calls onSetViewData,
 * which returns early while no data is stored, and the empty view becomes a retry prompt when the
 * main-frame load fails.
 */
package com.jalnolix.jalnolix.activities.web;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.WebConstractBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;

import okhttp3.Call;
import okhttp3.Response;

public class WebContractActivity extends BaseActivity<WebConstractBean> {


    /**
     * Web view that displays the third-party contract URL taken from the stored data.
     */
    private WebView mTv_content;

    /**
     * Order id read from the intent extra "Id"; while it is null or empty, onResume never requests
     * the contract, so the page stays blank.
     */
    private String orderIdVal;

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
        // The extra is read only when getIntentData() reports true; otherwise orderIdVal stays
        // null and no request is made later.
        if(getIntentData()){
            orderIdVal = mIntentData.getStringExtra("Id");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mTv_content = (WebView) findViewById(R.id.activity_notice_detail_content_tv);
        ViewUtils.setWebViewSettings(mTv_content,true);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);
    }

    @Override
    public void onInitData() {
        super.onInitData();

    }

    /**
     * Chains two requests: the contract lookup starts only inside the success callback of the
     * online check, so a failed check leaves the previous data and page as they were.
     */
    private void contract(){
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> model, Call call, Response response) {
                ApiUtils.getCoupon().contract(orderIdVal, new JsonCallback<RequestBean<WebConstractBean>>() {
                    @Override
                    public void onSuccess(RequestBean<WebConstractBean> model, Call call, Response response) {
                        // A null response or null payload is ignored, keeping whatever data and
                        // page were already shown.
                        if (model != null && model.getData()!=null) {
                            setData(model.getData());
                            onSetViewData();
                        }
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so coming back to the screen fetches the
        // contract again and reloads its URL.
        if (!TextUtils.isEmpty(orderIdVal)){
            contract();
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Returns at this point on the call from onCreate, because no response has set data yet.
        if (getData() == null) return;
        // The empty view is hidden only once data exists, so it keeps covering the web view until
        // a URL is loaded.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        mTv_content.loadUrl(getData().getThirdpartyUrl());

    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mTv_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling makes the web view refuse the page whenever its certificate check
                // fails, instead of proceeding with the load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main page are handled; a failed image or script inside the
                // page leaves it as is. Loading about:blank replaces the web view's own error page
                // behind the empty view.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                        && request.isForMainFrame()) {
                    view.loadUrl("about:blank");

                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            // Retry reloads the URL from the stored data without repeating either
                            // network request, because onSetViewData only reads data already held.
                            onSetViewData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
