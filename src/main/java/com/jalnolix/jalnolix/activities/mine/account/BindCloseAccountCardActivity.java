/*
 * Collects a name, ID number and bank card number and submits them to bind a settlement card. The
 * intent decides the mode. With an Id it replaces an existing card, shows the passed name and ID
 * number read-only and checks only the card number. Without one, every field is validated in turn,
 * and the first failure shows a toast and stops. On success it reloads the saved user data, posts
 * a refresh event and closes.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.DialogCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;
import com.jalnolix.jalnolix.widgit.EditTextWithDelete;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定结算卡：姓名、身份证号、银行卡号。带着结算卡 id 打开时为更换卡号，姓名和身份证号沿用原卡、不可修改
 */
public class BindCloseAccountCardActivity extends BaseActivity {

    private EditTextWithDelete mEt_name, mEt_id, mEt_num;
    /**
     * 原结算卡 id，为空时是新绑定
     */
    private String mId;
    /**
     * Name and ID number from the intent, shown only when replacing a card.
     */
    private String mName;
    private String mIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_close_account_card);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // When getIntentData() is false, all three stay null, which selects a new binding.
        if (getIntentData()) {
            mId = mIntentData.getStringExtra("Id");
            mName = mIntentData.getStringExtra(IntentManage_Tag.Name);
            mIdCard = mIntentData.getStringExtra(IntentManage_Tag.Number);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // onInitIntent runs first in onCreate, so mId is already set when the title is chosen.
        addTitleBar(TextUtils.isEmpty(mId) ? "绑定结算卡" : "更换结算卡");
        mEt_name = findViewByIdNoClick(R.id.activity_bind_close_card_name_et);
        mEt_id = findViewByIdNoClick(R.id.activity_bind_close_card_id_et);
        mEt_num = findViewByIdNoClick(R.id.activity_bind_close_card_num_et);
        findViewById(R.id.activity_bind_close_card_submit_tv);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // 更换卡号时只提交新卡号，姓名和身份证号只做展示
        if (!TextUtils.isEmpty(mId)) {
            mEt_name.setText(mName);
            mEt_id.setText(mIdCard);
            // Disabled, so the shown values cannot be edited when replacing a card.
            mEt_name.setEnabled(false);
            mEt_id.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activity_bind_close_card_submit_tv) {
            // When replacing a card these are the prefilled values, sent without checks.
            String name = mEt_name.getText().toString();
            String idCard = mEt_id.getText().toString();
            // 卡号去掉空格后校验、提交，如 "6222 0000 1111" 提交为 "622200001111"
            String num = mEt_num.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(mId)) {
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showNoticeToast("请填写正确的用户姓名");
                    return;
                }
                // Checked after the empty test and before the format test, so a name with spaces
                // gets its own message.
                if (name.contains(" ")) {
                    ToastUtils.showNoticeToast("请删除用户姓名中的空格");
                    return;
                }
                if (!InputDecision.isName(name)) {
                    ToastUtils.showNoticeToast("请填写正确的用户姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showNoticeToast("身份证号输入有误");
                    return;
                }
                // As with the name, spaces in the ID number get their own message before the
                // format check.
                if (idCard.contains(" ")) {
                    ToastUtils.showNoticeToast("请删除身份证号中的空格");
                    return;
                }
                if (!InputDecision.isIDNumber(idCard)) {
                    ToastUtils.showNoticeToast("身份证号输入有误");
                    return;
                }
            }
            // The card number is checked in both modes, after its spaces are removed.
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showNoticeToast("银行卡卡号信息有误");
                return;
            }
            if (!InputDecision.isBankCardNumber(num)) {
                ToastUtils.showNoticeToast("银行卡卡号信息有误");
                return;
            }
            bindCloseAccountCard(name, idCard, num);
        }
    }

    private void bindCloseAccountCard(String name, String idCard, String num) {
        // mId goes along with the fields and is null for a new binding; only onSuccess is
        // overridden here.
        ApiUtils.getUser().bindCloseAccountCard(name, idCard, num, mId, new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                showToast("绑定成功");
                // 与登录后一样重新取用户信息存下，姓名和绑卡状态带到其他页面
                ApiUtils.getUser().user_login(getDBUserModel().getAccessToken(), null);
                // 银行卡管理的结算卡列表收到 "refresh" 后重新加载
                onPostEvent(new EventModel<>("refresh", "refresh"));
                // Finishes after the user data request and the refresh event have both been sent.
                finish();
            }
        });
    }
}
