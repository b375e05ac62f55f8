/*
 * Hosts an H5 invite page for the logged-in user and connects its buttons to native actions.
 * onInitData builds two URLs from the user model: the page URL from the user id, and a share URL
 * from the invite code, which is kept in shareUrl. The WebViewClient catches navigations whose URL
 * contains fixed keywords and turns them into a share through the share SDK, a clipboard copy or
 * the opening of another screen. setShare checks permissions and installed apps before sharing
 * shareUrl. The back key walks the WebView history before finishing, and onActivityResult and
 * onDestroy pass events on to the share SDK.
 */
package com.jalnolix.jalnolix.activities.web;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/*
 * 邀请好友
 * */
public class MyInvitationActivity extends BaseActivity<ArticleContentBean> {

    /**
     * Despite its name, this is the WebView taken from the layout.
     */
    private WebView mTv_content;

    private EmptyView emptyView;
    /**
     * Null until onInitData finds an invite code; while it is empty, sharing and link copying do
     * nothing.
     */
    private String shareUrl;//分享链接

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
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.addTitleBar("邀请好友");
        mTv_content = (WebView) this.findViewById(R.id.activity_notice_detail_content_tv);
        ViewUtils.setWebViewSettings(mTv_content, true);
        emptyView = this.findViewById(R.id.include_empty_view);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Hiding the empty view first means a retry from the error state clears it before the page
        // reloads.
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            DBUserModel userInfo_model = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();

            // For example, invite code "AB12" gives the H5 host, then the path, then
            // "?channelId=AB12&", with the trailing ampersand kept.
            if (!TextUtils.isEmpty(userInfo_model.getInviteCode()))
                shareUrl = ApiHost.getInstance().getH5Url() + "/app-h5/yunying/buyOrSellGolden/index.html?channelId=" + userInfo_model.getInviteCode() + "&";

            // Without a user id the invite page is never loaded, even though shareUrl may already
            // be set; with no user model, neither value is set.
            if (TextUtils.isEmpty(userInfo_model.getId()))
                return;
            String url = ApiHost.getInstance().getH5Url() + "/app-h5/yunying/h5/inviteFriend.html?code=" + userInfo_model.getId();
            mTv_content.loadUrl(url);

        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        if (getData() == null)
            return;
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mTv_content.setWebViewClient(new WebViewClient() {

            // Keywords are matched as substrings anywhere in the URL, in this order, and the first
            // match wins. For example, a URL that contains both "inviteList" and "copyLink" copies
            // the link. Returning true stops the WebView from navigating.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 页面按钮通过跳转链接中的关键字交给原生处理
                if (url.contains("friendCircle")) {
                    setShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    return true;
                } else if (url.contains("weixinFriend")) {
                    setShare(SHARE_MEDIA.WEIXIN);
                    return true;
                } else if (url.contains("qqFriend")) {
                    setShare(SHARE_MEDIA.QQ);
                    return true;
                } else if (url.contains("copyLink")) {
                    copyToClipboard(shareUrl);
                    return true;
                } else if (url.contains("inviteList")) {
                    IntentManage.getInstance().toInvitationFriendsDetailActivity();
                    return true;
                } else if (url.contains("rewardList")) {
                    IntentManage.getInstance().toInvitationRecordsDetailActivity();
                    return true;
                } else if (url.contains("copyCode")) {
                    // copyCode reads the invite code from the user model directly rather than from
                    // shareUrl. It returns true even when there is no user, so the click is
                    // consumed and nothing else happens.
                    if (BaseApplication.getInstance().getUserInfo_model() != null) {
                        DBUserModel userInfo_model = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                        copyToClipboard(userInfo_model.getInviteCode());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceRequest needs API 21, so older versions show no error state at all.
                if (Build.VERSION.SDK_INT >= 21)
                    if (request.isForMainFrame()) {
                        // Loads the bundled error page from assets; retry calls onInitData, which
                        // builds the URLs again and reloads.
                        view.loadUrl("file:///android_asset/error_page.html");
                        emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                        emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                            @Override
                            public void onClick(EmptyView_Tag data) {
                                onInitData();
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

    /**
     * 复制到剪切板
     */
    private void copyToClipboard(String text) {

        // For null or empty text there is no clipboard write and no toast.
        if (TextUtils.isEmpty(text))
            return;
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtils.showCenter("复制成功");
    }

    /**
     * Each failed check shows a toast and returns before any share is built. Moments sharing also
     * requires WeChat to be installed, since it checks the WEIXIN platform.
     */
    private void setShare(SHARE_MEDIA share_media) {

        if (TextUtils.isEmpty(shareUrl))
            return;

        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            return;
        }

        if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showToast("请开启读写权限");
            return;
        }

        if (share_media == SHARE_MEDIA.QQ && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            showToast("请安装QQ");
            return;
        }

        if (share_media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            return;
        }

        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            showToast("请安装微信");
            return;
        }


        UMImage image = new UMImage(getActivity(), "TODO分享小图url连接");//网络图片

        image.setThumb(new UMImage(this, "TODO分享小图url连接"));
        // The share card links to shareUrl, with a fixed title and description.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("大额黄金红包！注册即得！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("据说好看的人都领了这份福利");//描述


        // Every listener method is empty, so the result of the share is not reported to the user.
        new ShareAction(getActivity()).setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive results from the apps it launched to share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; any other key returns false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mTv_content.canGoBack()) {
                    mTv_content.goBack();   //后退
                } else
                    finish();
                return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Same teardown order as the WebView pages: clear, detach, destroy, null. The share SDK is
        // released after super.onDestroy.
        if (mTv_content != null) {
            mTv_content.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mTv_content.clearHistory();
            ((ViewGroup) mTv_content.getParent()).removeView(mTv_content);
            mTv_content.destroy();
            mTv_content = null;
        }
        super.onDestroy();
        UMShareAPI.get(this).release(); //umeng分享释放内存
    }
}
