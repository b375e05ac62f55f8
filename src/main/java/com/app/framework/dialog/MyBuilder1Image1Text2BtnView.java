/*
 * Looks up every widget of the icon, text and two-button dialog layout by id and hides each one.
 * Because everything starts hidden, MyBuilder1Image1Text2Btn only has to make visible the parts
 * its data fills. The fields are public and read directly by the builder.
 */
package com.app.framework.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.framework.R;

public class MyBuilder1Image1Text2BtnView {
    public ImageView myIvIcon = null;
    public TextView myTvTitle = null;
    public TextView myTvContent = null;
    public EditText myEditText = null;
    public View myLine_btn = null;
    public View myLine_split = null;
    public Button myBtnCancel = null;
    public Button myBtnOK = null;
    public View myLine_btn_top = null;

    /**
     * Every id must exist in the inflated layout, since a missing one leaves its field null and
     * the setVisibility calls below would throw.
     */
    public MyBuilder1Image1Text2BtnView(View view) {
        myIvIcon = (ImageView) view.findViewById(R.id.dialog_item_1image_1text_2btn_iv_icon);
        myTvTitle = (TextView) view.findViewById(R.id.dialog_item_1image_1text_2btn_tv_title);
        myTvContent = (TextView) view.findViewById(R.id.dialog_item_1image_1text_2btn_tv_content);
        myEditText = (EditText) view.findViewById(R.id.dialog_item_1image_1text_2btn_tv_edit);
        myLine_split = view.findViewById(R.id.dialog_item_1image_1text_2btn_split);
        myLine_btn_top = view.findViewById(R.id.dialog_item_1image_1text_2btn_top_line_btn);
        myLine_btn = view.findViewById(R.id.dialog_item_1image_1text_2btn_view_line_btn);

        // The builder attaches the negative listener to the cancel button and the positive
        // listener to the OK button.
        myBtnCancel = (Button) view.findViewById(R.id.dialog_item_1image_1text_2btn_btn_cancel);
        myBtnOK = (Button) view.findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok);
        // Hiding everything here is what lets null or empty data produce no visible part of the
        // dialog.
        myIvIcon.setVisibility(View.GONE);
        myTvTitle.setVisibility(View.GONE);
        myTvContent.setVisibility(View.GONE);
        myEditText.setVisibility(View.GONE);
        myLine_btn.setVisibility(View.GONE);
        myLine_split.setVisibility(View.GONE);
        myLine_btn.setVisibility(View.GONE);
        myBtnCancel.setVisibility(View.GONE);
        myBtnOK.setVisibility(View.GONE);
        myLine_btn_top.setVisibility(View.GONE);
    }

}
