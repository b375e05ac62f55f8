/*
 * Shows a fixed result page for recharge, withdrawal, transfer, sale, deposit and payment flows,
 * chosen only by the integer extra "Type". No data is loaded, and the "Id" extra is used only as
 * an order id passed on by the left button. onCreate must run onInitIntent before onInitView,
 * because onInitView switches on intentType to set the title, image, message texts, and which of
 * the two button groups, mLl_know or mLl_bottom, is shown. The three click targets and the back
 * key then switch on the same intentType to pick a target screen or post an event. Every button
 * case and the back key end by finishing the activity.
 */
package com.jalnolix.jalnolix.activities.pay.payResult;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.pay.PayWindowBean;
import com.app.framework.activity.BaseActivity;
import com.app.framework.event.EventModel;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

/**
 * 充值、提现、支付等操作的结果页
 */
public class PayResultActivity extends BaseActivity<PayWindowBean> {
    private TextView mTv_insure_right, mTv_insure_left, mTv_ins, mTv_content, mTv_insure;
    private LinearLayout mLl_know, mLl_bottom;
    /**
     * The field default is 0, so without intent data the page renders as type 0, pending recharge.
     * With intent data but no "Type" extra the value is -1, which every switch treats as its
     * default.
     */
    private int intentType;
    /**
     * Order id from the "Id" extra, handed to the order detail screen for types 10, 12 and 14 and
     * to the invest detail screen for types 4 and 6.
     */
    private String orderVal;
    private ImageView mIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 初始化Intent
     */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            intentType = mIntentData.getIntExtra("Type", -1);
            orderVal = mIntentData.getStringExtra("Id");
            // Posted on every open that has intent data, whatever the type.
            onPostEvent(new EventModel("return_product_detail", "return_product_detail"));
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar();
        // The title bar's left text is hidden, so the page is left through the buttons or through
        // the back key handled in onKeyDown.
        getTitleBar().getLeftTextView().setVisibility(View.GONE);
        mLl_know = findViewById(R.id.activity_recharge_result_know_ll);
        mLl_bottom = findViewById(R.id.activity_pay_result_bottom_ll);
        mTv_content = findViewById(R.id.activity_recharge_result_content_tv);
        mTv_ins = findViewById(R.id.activity_recharge_result_ins_tv);
        mTv_insure_right = findViewById(R.id.activity_recharge_result_right_tv);
        mIv = findViewById(R.id.activity_recharge_result_iv);
        mTv_insure_left = findViewById(R.id.activity_recharge_result_left_tv);
        mTv_insure = findViewById(R.id.activity_recharge_result_insure_tv);
        // Both button groups start hidden, and each case below reveals exactly one of them: either
        // the single confirm row or the left/right pair.
        mLl_know.setVisibility(View.GONE);
        mLl_bottom.setVisibility(View.GONE);
        findViewById(R.id.activity_recharge_result_insure_tv);
        //添加title
        switch (intentType) {
            case 3:
                getTitleBar().setTitle("提现结果");
                mTv_content.setText(getResources().getString(R.string.withdraws_success));
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_ins.setText(getResources().getString(R.string.withdraws_content));
                mLl_know.setVisibility(View.VISIBLE);
                break;
            case 1:
                getTitleBar().setTitle("充值结果");
                mTv_content.setText(getResources().getString(R.string.recharge_success));
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_ins.setText(getResources().getString(R.string.recharge_success_content));
                mLl_bottom.setVisibility(View.VISIBLE);
                mTv_insure_left.setText("查看余额");
                // Type 1 is the only type that sets both bottom texts. Types 4, 5 and the
                // setSuccessView group set only the left text and keep the right text from the
                // layout.
                mTv_insure_right.setText("立即买金");
                break;
            case 0:
                getTitleBar().setTitle("充值结果");
                mIv.setImageResource(R.mipmap.cunjin_jieguo_image);
                mTv_content.setText(getResources().getString(R.string.result_waiting));
                mTv_ins.setText(getResources().getString(R.string.recharge_waiting_content));
                mLl_know.setVisibility(View.VISIBLE);
                break;
            case 2:
                getTitleBar().setTitle("充值结果");
                mTv_content.setText(getResources().getString(R.string.recharge_failed));
                mIv.setImageResource(R.mipmap.zhifu_chucuo_image);
                mTv_ins.setText(getResources().getString(R.string.recharge_failed_content));
                mLl_know.setVisibility(View.VISIBLE);
                break;
            case 4:
                getTitleBar().setTitle("转入结果");
                mTv_content.setText(getResources().getString(R.string.move_success));
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_ins.setText(getResources().getString(R.string.buy_gold_content));
                mLl_bottom.setVisibility(View.VISIBLE);
                mTv_insure_left.setText("查看订单");
                break;
            case 19:
                getTitleBar().setTitle("支付结果");
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_content.setText(getResources().getString(R.string.buy_gold_success));
                mTv_ins.setText(getResources().getString(R.string.current_gold_content));
                // Type 19 is the only type that renames the confirm button; every other type keeps
                // the layout's text.
                mTv_insure.setText("再去逛逛");
                mLl_know.setVisibility(View.VISIBLE);

                break;
            case 13:
                getTitleBar().setTitle("存金结果");
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_content.setText(getResources().getString(R.string.order_success));
                mTv_ins.setText(getResources().getString(R.string.deposit_result_content));
                mLl_know.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 10:
            case 12:
            case 14:
                setSuccessView();
                break;
            case 5:
                getTitleBar().setTitle("出售结果");
                mTv_content.setText(getResources().getString(R.string.sell_success));
                mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
                mTv_ins.setText(getResources().getString(R.string.sell_gold_content));
                mLl_bottom.setVisibility(View.VISIBLE);
                mTv_insure_left.setText("查看余额");
                break;
            case 7:
            case 11:
            case 15:
            case 17:
            case 26:
                setFailedView();
                break;
            case 8:
            case 9:
            case 16:
            case 18:
            case 25:
                setWaitingView();
                break;
            // Any type not listed, including -1, shows the same pending page as 8, 9, 16, 18 and
            // 25.
            default:
                setWaitingView();
                break;

        }
    }

    /**
     * Shared by types 6, 10, 12 and 14: purchase success with the bottom pair, where the left text
     * reads 查看订单.
     */
    private void setSuccessView() {
        getTitleBar().setTitle("支付结果");
        mIv.setImageResource(R.mipmap.tijin_huanjin_jieguo_image);
        mTv_content.setText(getResources().getString(R.string.buy_gold_success));
        mTv_ins.setText(getResources().getString(R.string.buy_gold_content));
        mLl_bottom.setVisibility(View.VISIBLE);
        mTv_insure_left.setText("查看订单");
    }

    /**
     * Pending page with the single confirm button, used by the listed pending types and by the
     * default.
     */
    private void setWaitingView() {
        getTitleBar().setTitle("支付结果");
        mIv.setImageResource(R.mipmap.cunjin_jieguo_image);
        mTv_content.setText(getResources().getString(R.string.result_waiting));
        mTv_ins.setText(getResources().getString(R.string.result_waiting_content));
        mLl_know.setVisibility(View.VISIBLE);
    }

    /**
     * Failure page with the single confirm button, used by types 7, 11, 15, 17 and 26.
     */
    private void setFailedView() {
        getTitleBar().setTitle("支付结果");
        mIv.setImageResource(R.mipmap.zhifu_chucuo_image);
        mTv_content.setText(getResources().getString(R.string.buy_gold_failed));
        mTv_ins.setText(getResources().getString(R.string.result_failed_content));
        mLl_know.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    /**
     * 初始化单击事件
     */
    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Confirm button: types 9, 11, 13 and 16 to 19 go to the product list, 0, 2 and 3 to
            // account balance, and 25 and 26 to the mine page. Types 7, 8 and 15 only post an
            // event, and any other type just closes the page.
            case R.id.activity_recharge_result_insure_tv: {
                switch (intentType) {
                    case 11:
                        ViewUtils.goProductList();
                        break;
                    case 0:
                    case 2:
                    case 3:
                        IntentManage.getInstance().toAccountBalanceActivity();
                        break;
                    case 9:
                        ViewUtils.goProductList();
                        break;
                    case 19:
                        ViewUtils.goProductList();
                        break;
                    case 15:
                        onPostEvent(new EventModel("return_exchange", "return_exchange"));
                        break;
                    case 13:
                        ViewUtils.goProductList();
                        break;
                    case 7:
                    case 8:
                        onPostEvent(new EventModel("return_product_detail", "return_product_detail"));
                        break;
                    case 25:
                    case 26:
                        ViewUtils.goMineFragment();
                        break;
                    case 16:
                    case 17:
                    case 18:
                        ViewUtils.goProductList();
                        break;
                    default:

                        break;
                }
                if (!isFinishing())
                    finish();
                break;
            }
            // The right button appears only for types that show mLl_bottom (1, 4, 5, 6, 10, 12,
            // 14), and each of those goes to the product list.
            case R.id.activity_recharge_result_right_tv: {
                switch (intentType) {
                    case 1:
                        ViewUtils.goProductList();
                        break;
                    case 10:
                    case 12:
                    case 14:
                        ViewUtils.goProductList();
                        break;
                    case 4:
                    case 5:
                    case 6:
                        ViewUtils.goProductList();
                        break;
                    default:
                        break;
                }
                if (!isFinishing())
                    finish();
                break;
            }
            // Left button: types 1 and 5 open balance, and types 10, 12 and 14 open order detail
            // with orderVal and 0. Types 4 and 6 post return_product_detail and then open invest
            // detail for orderVal.
            case R.id.activity_recharge_result_left_tv: {
                switch (intentType) {
                    case 1:
                        IntentManage.getInstance().toAccountBalanceActivity();
                        break;
                    case 10:
                    case 12:
                    case 14:
                        IntentManage.getInstance().toGoodsOrderDetailActivity(orderVal, 0);
                        break;
                    case 4:
                    case 6:
                        onPostEvent(new EventModel("return_product_detail", "return_product_detail"));
                        IntentManage.getInstance().toInvestDetailActivity(orderVal);
                        break;
                    case 5:
                        IntentManage.getInstance().toAccountBalanceActivity();
                        break;
                    default:
                        break;
                }
                if (!isFinishing())
                    finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed. Other keys return false without calling super.
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                flag = true;
                switch (intentType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        IntentManage.getInstance().toAccountBalanceActivity();
                        // 继续执行出售结果的事件通知
                    case 5:
                        onPostEvent(new EventModel("return_sell_gold", "return_sell_gold"));
                        break;

                    case 25:
                    case 26:
                        ViewUtils.goMineFragment();
                        break;
                    case 4:
                    case 6:
                        ViewUtils.goProductList();
                        break;
                    case 7:
                    case 8:
                        onPostEvent(new EventModel("return_product_detail", "return_product_detail"));
                        break;
                    // Unlike the confirm button, back for every type not listed here, including
                    // the pending, failure and default types, goes to the product list.
                    default:
                        ViewUtils.goProductList();
                        break;
                }
                // Back always closes the page after its own navigation, and returning true keeps
                // the system's back handling from also running.
                if (!isFinishing())
                    finish();
                break;
            default:
                break;
        }
        if (flag)
            return true;
        else
            return false;
    }
}
