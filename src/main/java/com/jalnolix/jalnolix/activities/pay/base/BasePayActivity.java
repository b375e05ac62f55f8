/*
 * Base class for pay screens. It inflates act_base_pay, records the chosen pay type, and when the
 * pay button is pressed asks the subclass for payment data through getPayData. The subclass passes
 * the server result to pullUpPay, which dispatches on the selected PayTypeEnum to Alipay, WeChat
 * or a web pay page. Alipay runs on a pool thread and posts its result map to AliPayHandler, which
 * calls the subclass's paySuccess or toasts the failure text. Subclasses supply getIds, getPayData
 * and paySuccess, and set mData, which rongBaoPay reads.
 */
package com.jalnolix.jalnolix.activities.pay.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.app.data.apiUtils.ApiHost;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.activity.BaseTemplateActivity;
import com.jalnolix.jalnolix.utils.ThreadPoolUtil;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.pay.PayTypeEnum;
import com.jalnolix.jalnolix.widgit.pay.PayTypeRadioGroup;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付基类
 */
public abstract class BasePayActivity extends BaseTemplateActivity implements View.OnClickListener {
    @BindView(R.id.pay_type_rg)
    protected PayTypeRadioGroup mPayTypeRg;
    @BindView(R.id.pay_btn)
    protected TextView mPayBtn;
    /**
     * Null until the user picks a type; it is set by the radio group's listener.
     */
    protected PayTypeEnum mPayType;
    protected PayIntentBean mData;

    @Override
    protected void initView() {
        addTitleBar("等待付款");
        // Created here, so the handler uses the looper of the thread running initView; onDestroy
        // clears it.
        mHandler = new AliPayHandler(this);
        mPayTypeRg.setOnSelectPayTypeListener(payType -> mPayType = payType);
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPayType == null) {
                    showToast("请选择支付方式！");
                    return;
                }
                // Every pay type reaches getPayData through the default branch.
                switch (mPayType) {
                    default:
                        getPayData();
                }
            }
        });
    }

    protected abstract String getIds();

    /**
     * Dispatches on mPayType, so it needs a selection to have been made; unlisted types do
     * nothing. The RONGBAO branch opens the web page and then finishes this activity.
     */
    protected void pullUpPay(PayResultBean data) {
        switch (mPayType) {
            default:
                break;
            case ALI_PAY:
                nativeAliPay(data);
                break;
            case WECHAT_PAY:
                nativeWeChatPay(data);
                break;
            case RONGBAO_PAY:
                rongBaoPay(data);
                finish();
                break;
        }
    }

    private void rongBaoPay(PayResultBean data) {
        String url = ApiHost.getInstance().getH5Url() + "app-h5/rongbao/rongbaopay.html";
        // The web activity gets 0 for type 1 and 1 for type 2 as its last argument; any other type
        // opens nothing.
        switch (mData.getType()) {
            case 1:
                IntentManage.getInstance().toWebPayGoldActivity(url, data.getPayData(), 0);
                break;
            case 2:
                IntentManage.getInstance().toWebPayGoldActivity(url, data.getPayData(), 1);
                break;
        }
    }

    //region 微信支付

    private void nativeWeChatPay(PayResultBean data) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        boolean isPaySupported = msgApi.isWXAppInstalled();
        if (isPaySupported) {
            PayReq request = new PayReq();
            new PayReq();
            //向微信发送支付请求
            msgApi.sendReq(request);
        } else {
            showToast("请安装微信");
        }
    }
    //endregion

    //region 支付宝

    private static final int SDK_PAY_FLAG = 1;
    private AliPayHandler mHandler;

    /**
     * The handler is static and holds the activity through a WeakReference, so queued messages do
     * not keep a destroyed activity alive.
     */
    private static class AliPayHandler extends Handler {
        private WeakReference<BasePayActivity> mActivity;

        public AliPayHandler(BasePayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the map that nativeAliPay stored from payV2.
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            AliPayResultBean data = new AliPayResultBean(resultMap);
            if (data.isSuccess()) {
                mActivity.get().paySuccess();
            } else {
                mActivity.get().showToast(data.getPromptText());
            }
        }
    }


    private void nativeAliPay(PayResultBean data) {
        final String orderInfo = data.getSign();
        // payV2 blocks until the Alipay flow returns, so it runs on ThreadPoolUtil and posts the
        // result back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BasePayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = mHandler.obtainMessage();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        ThreadPoolUtil.execute(payRunnable);
    }

    /**
     * Empty by default; subclasses override it to load their data.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps a late Alipay result from reaching paySuccess after
        // destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    protected abstract void getPayData();

    @Override
    protected int getLayoutId() {
        return R.layout.act_base_pay;
    }

    protected abstract void paySuccess();
}
