/*
 * Shows the share panel and sends the held ShareBean to WeChat moments, WeChat chat, QQ or Weibo
 * through Umeng's ShareAction. Each platform button in onClick passes its SHARE_MEDIA value to
 * setShare. setShare checks both storage permissions and, for QQ and WeChat, that the app is
 * installed. It then builds a UMWeb page with an optional thumbnail and starts the share. The
 * redirection flag blocks repeat taps until a failed check, an exception or a share callback
 * clears it.
 */
package com.jalnolix.jalnolix.windows.sharePop;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.ShareBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.jalnolix.jalnolix.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareWindowView extends AbsView<AbsListenerTag, ShareBean> {

    private TextView mTv_weichat_circles;
    private TextView mTv_weichat_friends;
    private TextView mTv_qq;
    private TextView mTv_weibo;
    /**
     * Set at the top of setShare. Cleared on each failed check, in the catch block and in every
     * UMShareListener callback.
     */
    private boolean redirection;//防抖动

    public ShareWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        mTv_weichat_circles = findViewByIdOnClick(R.id.window_share_weichat_circles);
        mTv_weichat_friends = findViewByIdOnClick(R.id.window_share_weichat_friends);
        mTv_qq = findViewByIdOnClick(R.id.window_share_qq);
        mTv_weibo = findViewByIdOnClick(R.id.window_share_weibo);
        // pop_share_view is looked up only to get its click, which onClick turns into a Cancel
        // tag.
        findViewByIdOnClick(R.id.pop_share_view);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void setData(ShareBean shareBean, int position) {
        super.setData(shareBean, position);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_share;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_share_view:
                // This case has no null check, so Cancel is reported even before setData has
                // supplied a bean.
                onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
                break;
            case R.id.window_share_weichat_circles:
                // Platform buttons do nothing until setData has supplied a bean.
                if (mData == null) {
                    return;
                }
                setShare(SHARE_MEDIA.WEIXIN_CIRCLE, mData);
                break;
            case R.id.window_share_weichat_friends:
                if (mData == null) {
                    return;
                }
                setShare(SHARE_MEDIA.WEIXIN, mData);
                break;
            case R.id.window_share_qq:
                if (mData == null) {
                    return;
                }
                setShare(SHARE_MEDIA.QQ, mData);
                break;
            case R.id.window_share_weibo:
                if (mData == null) {
                    return;
                }
                setShare(SHARE_MEDIA.SINA, mData);
                break;
        }
    }

    private void setShare(SHARE_MEDIA media, ShareBean bean) {
        // A tap that arrives while a share is under way is dropped, and the flag stays set until
        // something clears it.
        if (redirection) {
            return;
        } else {
            redirection = true;
        }

        // Both read and write storage permissions are required. Either one missing shows the same
        // toast and frees the flag so the user can tap again.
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

        if (media == SHARE_MEDIA.QQ) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                showToast("请安装QQ");
                redirection = false;
                return;
            }
        } else if (media == SHARE_MEDIA.WEIXIN) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请安装微信");
                redirection = false;
                return;
            }
        }
        try {
            // A non-empty img URL replaces the resource thumbnail. For a bean with both
            // imgResource and img set, the URL image is used. With neither, the page is shared
            // without a thumbnail.
            UMImage image = null;
            if (bean.getImgResource() != 0) {
                image = new UMImage(getActivity(), bean.getImgResource());
            }

            if (!TextUtils.isEmpty(bean.getImg())) {
                image = new UMImage(getActivity(), bean.getImg());
            }

            UMWeb web = new UMWeb(bean.getUrl());
            web.setTitle(bean.getTitle());
            if (image != null) {
                web.setThumb(image);
            }

            web.setDescription(bean.getContent());
            new ShareAction(getActivity()).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // The flag is cleared as soon as the share starts, not only when it ends.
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
            }).share();
        } catch (Exception e) {
            e.printStackTrace();
            redirection = false;
        }

        // Reached after the share is launched or an exception is caught, but not after a failed
        // check. Cancel goes to the data listener, which in SharePopWindow dismisses the window.
        onTagDataClick(mData, mPosition, AbsListenerTag.Cancel);
    }
}
