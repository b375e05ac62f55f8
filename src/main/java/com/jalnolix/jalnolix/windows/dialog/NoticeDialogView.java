/*
 * Looks up every part of the notice dialog layout and sets its starting state. All parts start
 * hidden except the web view, which is configured and left visible. NoticeDialog then shows only
 * the parts its data fills.
 */
package com.jalnolix.jalnolix.windows.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.framework.widget.webView.FixWebView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class NoticeDialogView {
    /**
     * 标题
     **/
    public TextView myTvTitle = null;
    /**
     * 内容提示text
     **/
    public TextView mTv_content = null;
    /**
     * 内容提示(网页)
     **/
    public FixWebView myTvContent = null;
    /**
     * 按钮的分隔线
     **/
    public View myLine_btn = null;
    /**
     * 标题的分隔线
     **/
    public View myLine_title = null;
    /**
     * 取消按钮
     **/
    public Button myBtnCancel = null;
    /**
     * 确定按钮
     **/
    public Button myBtnOK = null;
    /**
     * 图片
     **/
    public ImageView mIv = null;

    public NoticeDialogView(View view) {
        myTvTitle = (TextView) view.findViewById(R.id.dialog_notice_title_tv);
        myTvContent = (FixWebView) view.findViewById(R.id.dialog_notice_content_wv);
        mTv_content = (TextView) view.findViewById(R.id.dialog_notice_content_tv);
        // The web view settings are applied here, before NoticeDialog loads any HTML into it.
        ViewUtils.setWebViewSettings(myTvContent);
        // Unlike the other parts, the web view is left visible, and NoticeDialog never hides it.
        myTvContent.setVisibility(View.VISIBLE);

        mIv = (ImageView) view.findViewById(R.id.dialog_notice_iv);
        // The image stays hidden unless NoticeDialog receives an image id other than -1.
        mIv.setVisibility(View.GONE);

        myLine_btn = view.findViewById(R.id.dialog_notice_line_btn);
        myLine_title = view.findViewById(R.id.dialog_notice_title_split);
        myBtnCancel = (Button) view.findViewById(R.id.dialog_notice_cancel_btn);
        myBtnOK = (Button) view.findViewById(R.id.dialog_notice_insure_btn);

        // With every button and divider hidden, data without button texts produces a dialog with
        // no buttons.
        myLine_btn.setVisibility(View.GONE);
        myBtnCancel.setVisibility(View.GONE);
        myBtnOK.setVisibility(View.GONE);
        mTv_content.setVisibility(View.GONE);
        myLine_title.setVisibility(View.GONE);
        myTvTitle.setVisibility(View.GONE);
    }
}
