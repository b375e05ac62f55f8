/*
 * Shows the security center screen with two rows: one leads to login password setup and the other
 * to the trading password. onCreate sets the layout and title and runs the lifecycle hooks in
 * order; the hooks other than onInitView only defer to BaseActivity. Row taps are handled in
 * onClick by view id.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.app.framework.activity.BaseActivity;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 安全中心
 */
public class SecurityCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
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
        addTitleBar("安全中心");

        findViewById(R.id.activity_security_center_login_rl);
        findViewById(R.id.activity_security_center_pay_rl);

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
        switch (v.getId()) {
            case R.id.activity_security_center_login_rl:
                //设置登录密码
                IntentManage.getInstance().toSetLoginPasswordActivity();
                break;
            case R.id.activity_security_center_pay_rl:
                //设置交易密码
                if (!IntentManage.getInstance().isBindCard()) {
                    //去设置绑定银行卡
                    IntentManage.getInstance().toBindCloseAccountCardActivity();
                } else {
                    //去设置交易密码
                    IntentManage.getInstance().toChangePasswordActivity();
                }
                break;
        }
    }
}
