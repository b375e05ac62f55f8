/*
 * Shows a contact screen whose website line is a tappable link and whose phone,
 * registration-agreement and privacy rows react to clicks. onCreate inflates the layout first,
 * because the views are looked up from it, and then runs the init hooks in a fixed order. Only
 * onInitView and onClick add their own work; the other hooks just defer to BaseActivity.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.app.framework.activity.BaseActivity;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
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
        addTitleBar("联系我们");

        TextView mTv_web = (TextView) findViewById(R.id.activity_contact_us_web_tv);
        TextView tv_phone = (TextView) findViewById(R.id.activity_contact_us_phone_tv);
        TextView tv_service = (TextView) findViewById(R.id.activity_register_agreement_tv);
        TextView pr_service = (TextView) findViewById(R.id.activity_register_private_tv);

        //网址
        SpannableString spStr = new SpannableString(getString(R.string.customer_web_url));
        spStr.setSpan(new URLSpan("https://" + getString(R.string.customer_web_url)) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look: 0xff999999 is an opaque ARGB gray, and the
                // underline is turned off, so the link reads like plain text.
                ds.setColor(0xff999999);
                ds.setUnderlineText(false);
            }
        }, 0, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_web.setText(spStr);
        // Without LinkMovementMethod the TextView draws the span, but taps on it do not open the
        // URL.
        mTv_web.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view id. Ids not listed get nothing beyond BaseActivity's own handling.
        switch (v.getId()) {
            case R.id.activity_contact_us_phone_tv:
                 //拨打电话客服
                 ViewUtils.doCallPhone(getResources().getString(R.string.customer_phone_num));
                break;
            case R.id.activity_register_agreement_tv:
                // Both document rows open the same web detail screen. They differ only in the key
                // given as the first argument, and the second argument is passed empty.
                IntentManage.getInstance().toWebDetailActivity("app_register_protocol","");
                break;
            case R.id.activity_register_private_tv:
                IntentManage.getInstance().toWebDetailActivity("app_private","");
                break;
        }

    }

}
