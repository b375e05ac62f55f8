/*
 * Shows the user's available balance and opens the recharge, withdrawal and statement pages. The
 * balance is fetched on every onResume. A successful reply is stored with setData, and
 * onSetViewData then writes it into the balance view. Until the first reply arrives, onSetViewData
 * leaves the view as laid out.
 */
package com.jalnolix.jalnolix.activities.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.AccountBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账户余额：可用余额，充值、提现、收支明细入口
 */
public class AccountBalanceActivity extends BaseActivity<AccountBean> {

    private TextView mTv_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        // onInitView must run before onSetViewData, which writes into mTv_balance.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("账户余额");
        mTv_balance = findViewByIdNoClick(R.id.activity_account_balance_tv);
        // The returned views are discarded; the three entries are handled by id in onClick.
        findViewById(R.id.activity_account_balance_recharge_tv);
        findViewById(R.id.activity_account_balance_withdraw_tv);
        findViewById(R.id.activity_account_balance_detail_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 充值、提现回来后余额会变，每次回到页面都重新查询
        queryUsableAmount();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // onCreate calls this before any query returns, so a null model leaves the view untouched.
        if (getData() == null) {
            return;
        }
        mTv_balance.setText(NumberUtils.keepTwoDigits(getData().getUsableAmount()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_account_balance_recharge_tv:
                IntentManage.getInstance().toRechargeActivity();
                break;
            case R.id.activity_account_balance_withdraw_tv:
                IntentManage.getInstance().toWithdrawalsActivity();
                break;
            case R.id.activity_account_balance_detail_tv:
                IntentManage.getInstance().toIncomePayDetailActivity();
                break;
        }
    }

    private void queryUsableAmount() {
        // Each call starts a new request, so replies from several resumes may arrive in any order,
        // and the last one to arrive is shown.
        ApiUtils.getUser().queryUsableAmount(new JsonCallback<RequestBean<AccountBean>>() {
            @Override
            public void onSuccess(RequestBean<AccountBean> bean, Call call, Response response) {
                // An empty reply keeps the last shown balance.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Stores first and then redraws, since onSetViewData reads getData().
                setData(bean.getData());
                onSetViewData();
            }
        });
    }
}
