/*
 * Shows the logged-in user's masked phone number and a bank-card binding tag, rereading both on
 * every onResume from the user model cached in MyApplication. Taps on the binding, address and
 * wallet rows lead to other screens through IntentManage.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.framework.activity.BaseActivity;
import com.app.framework.db.model.DBUserModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 功能说明：个人中心 <br>
 */

public class PersonalCenterActivity
        extends BaseActivity {

    //手机号码
    private TextView mTv_phone;
    /**
     * Its background, text and color switch between bound and unbound according to the user's
     * bindCard value.
     */
    private TextView mTv_binding_tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);

        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");

        // 手机号码
        mTv_phone = (TextView) findViewById(R.id.activity_personal_center_phone_tv);
        // 银行绑定标签
        mTv_binding_tag = (TextView) findViewByIdNoClick(R.id.activity_personal_center_binding_tag_tv);
        // 银行卡绑定
        findViewById(R.id.activity_personal_center_binding_rl);
        // 我的地址
        findViewById(R.id.activity_personal_center_address_rl);
        // 我的钱包
        findViewById(R.id.activity_personal_center_wallet_rl);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // With no user or no mobile number, the method returns and the views keep their layout
        // defaults.
        DBUserModel user = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
        if (user == null || TextUtils.isEmpty(user.getMobile())) {
            return;
        }

        // 设置账户号码掩盖
        ViewUtils.setAccountPhone(mTv_phone, user.getMobile());
        // 设置标签
        // 判断是否绑定银行卡
        if (user.getBindCard() == 1) {
            mTv_binding_tag.setBackgroundResource(R.drawable.bg_juxing_k_green);
            mTv_binding_tag.setText("已绑卡");
            mTv_binding_tag.setTextColor(Color.parseColor("#0078FF"));
        } else {
            mTv_binding_tag.setBackgroundResource(R.drawable.bg_juxing_k_gray);
            mTv_binding_tag.setText("未绑卡");
            mTv_binding_tag.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not fill the views itself, so this call gives the first display and also
        // picks up changes made on screens opened from here.
        onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_personal_center_binding_rl: // 绑卡
                // Unbound users go to the bind-card screen, and bound users go to their card list.
                if (!IntentManage.getInstance().isBindCard()) {
                    IntentManage.getInstance().toBindBankCardActivity();
                } else {
                    IntentManage.getInstance().toMyBankCardActivity();
                }
                break;

            case R.id.activity_personal_center_address_rl: //收货地址
                // If the login check fails, this returns early and the address screen is not
                // opened.
                if (!IntentManage.getInstance().isLoginToDOActivity()) {
                    return;
                }
                // This type value makes MyAddressActivity list addresses without letting rows be
                // picked.
                IntentManage.getInstance().toMyAddressActivity("PersonalCenter_MyAddress");
                break;

            case R.id.activity_personal_center_wallet_rl: // 我的钱包
                IntentManage.getInstance().toSellGoldActivity();
                break;
            default:
                break;
        }
    }

}
