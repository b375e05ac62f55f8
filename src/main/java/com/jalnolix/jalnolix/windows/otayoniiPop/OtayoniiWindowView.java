/*
 * Lets the user enter how many beans to spend and shows a live estimate of the weight they can
 * offset. setData resets the entered count and the estimate and attaches a text watcher. The
 * watcher keeps otayoniiNum and otayoniiGram in step with the input. The confirm click checks that
 * count against the bean's limits, writes both values onto the bean and reports tag One. The
 * cancel icon and the background report tag Default with the bean unchanged.
 */
package com.jalnolix.jalnolix.windows.otayoniiPop;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

/**
 * 金豆使用弹窗
 */
public class OtayoniiWindowView extends AbsView<AbsListenerTag, OtayoniiAeestsBean> {

    private TextView mTv_num;
    private EditText mEt;
    private TextView mTv_gram;
    /**
     * Last parsed input count; 0 means nothing entered, which the confirm check rejects.
     */
    private int otayoniiNum;
    /**
     * Estimated weight text for otayoniiNum, copied onto the bean only when the user confirms.
     */
    private String otayoniiGram;
    private TextView mTv_remark;

    public OtayoniiWindowView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_otayonii;
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_otayonii_cancel_iv);
        findViewByIdOnClick(R.id.window_otayonii_ll);
        mTv_num = (TextView) findViewByIdNoClick(R.id.window_otayonii_num_tv);
        mEt = (EditText) findViewByIdNoClick(R.id.window_otayonii_et);
        mTv_gram = (TextView) findViewByIdNoClick(R.id.window_otayonii_gram_tv);
        findViewByIdOnClick(R.id.window_otayonii_insure_tv);
        mTv_remark = (TextView) findViewByIdNoClick(R.id.window_otayonii_remark_tv);
        SpannableString hint = new SpannableString("请输入您要使用的金豆个数");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        hint.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEt.setHint(hint);
    }

    @Override
    public void setData(OtayoniiAeestsBean data, int position) {
        super.setData(data, position);
        if (data == null)
            return;
        // Clears values left over from an earlier bean so a stale count cannot pass the confirm
        // checks.
        otayoniiNum = 0;
        otayoniiGram = "";
        mTv_num.setText("当前可用金豆：" + data.getUsableBean() + "个");
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count may not start with 0, so such input is wiped at once, e.g. typing "0"
                // leaves the field empty.
                if (TextUtils.isEmpty(s))
                    return;
                if (s.toString().startsWith("0"))
                    mEt.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that still begins with 0 is being cleared by onTextChanged, so no estimate
                // is computed from it.
                if (s.toString().startsWith("0"))
                    return;
                if (TextUtils.isEmpty(s.toString())) {
                    mTv_gram.setText("预估可抵扣克重：0克");
                    otayoniiNum = 0;
                    otayoniiGram = "";
                } else {
                    otayoniiNum = Integer.parseInt(s.toString());
                    // The estimate comes from the typed count together with the bean count and
                    // gram values of the bean's operate-gold-bean data, via
                    // NumberUtils.getGoldBeanGram.
                    otayoniiGram = NumberUtils.getGoldBeanGram(s.toString(), getData().getOperateGoldBean().getGoldBeanNum(), getData().getOperateGoldBean().getGoldGram());
                    mTv_gram.setText("预估可抵扣克重：" + otayoniiGram + "克");
                }
            }
        });
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_otayonii_insure_tv:
                // The checks run in order and the first failure shows its toast and stops. Example
                // with 100 usable, min 10, max 50: entering 5 fails the minimum, 60 fails the
                // maximum, 150 fails the usable check, and 30 passes.
                if (otayoniiNum < 1) {
                    showToast("请输入您要使用的金豆个数");
                    return;
                }
                if (getData().getUsableBean() < otayoniiNum) {
                    showToast("可用金豆数不足");
                    return;
                }
                if (otayoniiNum < getData().getOperateGoldBean().getGoldBeanMin()) {
                    showToast("最少需要" + getData().getOperateGoldBean().getGoldBeanMin() + "个金豆才能抵扣");
                    return;
                }
                if (otayoniiNum > getData().getOperateGoldBean().getGoldBeanMax()) {
                    showToast("最多只能使用" + getData().getOperateGoldBean().getGoldBeanMax() + "个金豆抵扣");
                    return;
                }
                // The bean carries the chosen count and weight, so the listener of tag One reads
                // them from the bean it receives.
                getData().setOtayoniiGram(otayoniiGram);
                getData().setOtayoniiNum(otayoniiNum);
                onTagDataClick(getData(), mPosition, AbsListenerTag.One);
                break;
            case R.id.window_otayonii_cancel_iv:
            case R.id.window_otayonii_ll:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
        }
    }
}
