/*
 * Shows one H5 page from the configured H5 host in a WebView under a title bar. onSetViewData
 * hides the empty view and loads the page. A main-frame load error blanks the WebView and shows a
 * retry image, and a click on it calls onSetViewData again. Page titles replace the bar's text.
 * The bar's left button and the back key both go through backStep, which steps back in the page
 * history before closing.
 */
package com.jalnolix.jalnolix.activities.drawGold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiHost;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

/**
 * 我们和保险公司的关系（租金宝 H5 页）
 */
public class WebLeaseGoldInsActivity extends BaseActivity {
    private WebView webView;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_lease_gold_ins);
        // onInitView must run before onSetViewData and onInitClick, which both use webView and
        // emptyView.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我们和保险公司的关系");
        webView = findViewByIdNoClick(R.id.activity_web_lease_gold_ins_wv);
        ViewUtils.setWebViewSettings(webView, false);
        emptyView = findViewByIdNoClick(R.id.include_empty_view);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Also the retry path: clears the error state before the page is loaded again.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        webView.loadUrl(ApiHost.getInstance().getH5Url() + "app-h5/rent/insurance.html");
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page counts; failures of images or scripts inside it leave
                // the page showing.
                if (request.isForMainFrame()) {
                    // Blanks the WebView so the browser's own error page is not left under the
                    // empty view.
                    view.loadUrl("about:blank");
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    // Clicking the empty view reloads through onSetViewData, which hides it again.
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag type) {
                            onSetViewData();
                        }
                    });
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and any title containing "about", which covers the blank page
                // loaded on error, so the bar keeps its last real title.
                if (!TextUtils.isEmpty(title) && !title.contains("about")) {
                    getTitleBar().setTitle("" + title);
                }
            }
        });
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag type) {
                // Only the left button is handled; other parts of the bar do nothing here.
                if (type == TitleBarView_Tag.left) {
                    backStep();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys are reported as not handled, without calling super.onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        backStep();
        return true;
    }

    /**
     * 页面内能后退时先后退，否则关闭
     */
    private void backStep() {
        // While the empty view is visible, back closes the activity instead of stepping through
        // the WebView history.
        if (emptyView.getVisibility() != View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
