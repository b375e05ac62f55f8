/*
 * Renders one coupon card with a title, a value and label chosen by coupon type, a usage
 * condition, an expiry, a use button whose text and style follow the status, and a collapsible
 * rules panel. On each bind the adapter calls setData. It runs onFormatView to collapse the panel
 * and setNum to show or hide the group header, then fills texts and styles. Taps on the use button
 * reach the adapter only for usable, unselected items, while taps on the rules text toggle the
 * panel locally.
 */
package com.jalnolix.jalnolix.adapters.coupon.cashBonus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.jalnolix.jalnolix.R;

public class CashBonusItemView extends AbsView<AbsListenerTag, CashBonusItemBean> {

    private TextView mTv_bottom;
    private TextView mTv_introduce;
    private TextView mTv_name;
    private TextView mTv_name_lab;
    private TextView mTv_rule;
    private TextView mTv_time;
    private TextView mTv_title;
    private TextView mTv_use;
    private LinearLayout mLl;
    private LinearLayout mLl_num;
    private TextView mTv_num;
    private View mCoupoLayout;
    /**
     * 为 0 时已使用、已过期的券使用灰色样式
     */
    private int typeVal=1;
    /**
     * Arrow drawables for the rules text: the first shows while the panel is collapsed, the second
     * while it is open. Status 3 with typeVal 0 switches both to grey variants. Because
     * onFormatView and onClick read these fields, the grey arrows stay for later binds of this
     * row.
     */
    private int ruleDrawLeft=R.mipmap.shiygz_jiantoux_image_white;
    private int ruleDrawLeft2=R.mipmap.shiygz_jiantous_image_white;

    public CashBonusItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected void onInitView() {
        mTv_name = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_name_tv);
        mTv_name_lab = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_name_lab_tv);
        mTv_title = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_title_tv);
        mTv_use = (TextView) findViewByIdOnClick(R.id.item_cash_bonus_use_tv);
        mTv_introduce = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_introduce_tv);
        mTv_time = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_time_tv);
        mTv_bottom = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_bottom_tv);
        mTv_rule = (TextView) findViewByIdOnClick(R.id.item_cash_bonus_rule_tv);
        mLl = (LinearLayout) findViewByIdNoClick(R.id.item_cash_bonus_bottom_ll);
        mLl_num = (LinearLayout) findViewByIdNoClick(R.id.item_cash_bonus_num_ll);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_cash_bonus_num_tv);
        mCoupoLayout = findViewByIdNoClick(R.id.item_cash_bonus_layout);
    }

    /**
     * Collapses the rules panel and resets its arrow. setData must itself set every other view a bound item depends on.
     */
    @Override
    public void onFormatView() {
        mLl.setVisibility(View.GONE);
        TextViewUtils.setCompoundDrawables(mTv_rule, ruleDrawLeft,"使用规则", ViewLocation.right);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_cash_bonus;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_cash_bonus_use_tv:
                // Only status 1 items that are not yet selected report a Default tag click; items
                // with any other status, or already selected, ignore the tap.
                if (mData.getStatus() == 1 && !mData.isSelected()) {

                    onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                }
                break;
            case R.id.item_cash_bonus_rule_tv:
                // Toggles on the panel's current visibility. An open panel collapses and gets the
                // first arrow; a closed panel opens and gets the second arrow. The label text
                // stays the same.
                if (mLl.getVisibility() == View.VISIBLE) {
                    mLl.setVisibility(View.GONE);
                    TextViewUtils.setCompoundDrawables(mTv_rule, ruleDrawLeft,"使用规则", ViewLocation.right);
                } else {
                    TextViewUtils.setCompoundDrawables(mTv_rule, ruleDrawLeft2,"使用规则", ViewLocation.right);
                    mLl.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void setData(CashBonusItemBean t, int position) {
        super.setData(t, position);
        onFormatView();
        if (t == null) {
            return;
        }
        // setNum reads the item through getData, so it must run after super.setData has stored it
        // and after the null check.
        setNum();

        mTv_title.setText(t.getName());

        if (TextUtils.isEmpty(t.getIndateTime())) {
            mTv_time.setText("永久有效");
        } else {
            mTv_time.setText("有效期至：" + t.getIndateTime());
        }
        mTv_bottom.setText(t.getUsedCondition());
        // Status picks the button text. When typeVal is nonzero, selected status 1 and statuses 2
        // and 3 share grey text on the bg_jiaonang_d_ddd_r15 background, while unselected status 1
        // gets white text on the gradient background. Other statuses leave the button as the
        // previous item set it.
        switch (t.getStatus()) {
            case 1:
                if (t.isSelected()) {
                    mTv_use.setText("已选择");
                    if (typeVal != 0) {
                        mTv_use.setTextColor(0xff999999);
                        mTv_use.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r15);
                    }
                } else {
                    mTv_use.setText("去使用");
                    if (typeVal != 0) {
                        mTv_use.setTextColor(0xffffffff);
                        mTv_use.setBackgroundResource(R.drawable.bg_590_d48_hori_gradient_r15);
                    }
                }

                break;
            case 2:
                mTv_use.setText("已使用");
                // With typeVal 0, the card background switches to the invalid image and the button
                // text turns grey, but the button background is left unchanged.
                if (typeVal == 0) {
                    mTv_use.setTextColor(getContext().getResources().getColor(R.color.gray_d2));
                    mCoupoLayout.setBackgroundResource(R.mipmap.coupon_background_invalid);
                } else {
                    mTv_use.setTextColor(0xff999999);
                    mTv_use.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r15);
                }
                break;
            case 3:
                mTv_use.setText("已过期");
                if (typeVal == 0) {
                    mTv_use.setTextColor(getContext().getResources().getColor(R.color.gray_d2));
                    mTv_rule.setTextColor(getContext().getResources().getColor(R.color.gray_d2));
                    ruleDrawLeft=R.mipmap.shiygz_jiantoux_image_gray;
                    ruleDrawLeft2=R.mipmap.shiygz_jiantous_image_gray;
                    TextViewUtils.setCompoundDrawables(mTv_rule, ruleDrawLeft,"使用规则", ViewLocation.right);
                    mCoupoLayout.setBackgroundResource(R.mipmap.coupon_background_invalid);
                } else {
                    mTv_use.setTextColor(0xff999999);
                    mTv_use.setBackgroundResource(R.drawable.bg_jiaonang_d_ddd_r15);
                }
                break;
            default:
                break;
        }
        // Type selects the value unit and label. Types 0 and 1 use a milligram or day value with a
        // gram and lease-days condition; type 2 uses a yuan value through setMoveSize with a
        // goods-total condition. Any other type leaves these three texts from the previous item.
        switch (t.getType()) {
            case 0:
                mTv_name.setText(t.getDiscountAmount() + "mg");
                mTv_name_lab.setText("赠送");
                mTv_introduce.setText("提单≥" + t.getTransactionAmount() + "克，期限≥" + t.getLeasebackDays() + "天");
                break;
            case 1:
                mTv_name.setText(t.getDiscountAmount() + "天");
                mTv_name_lab.setText("提前到期");
                mTv_introduce.setText("提单≥" + t.getTransactionAmount() + "克，期限≥" + t.getLeasebackDays() + "天");
                break;
            case 2:
                TextViewUtils.setMoveSize(mTv_name, t.getDiscountAmount()+"元", 12, 1);
                mTv_name_lab.setText("立减");
                mTv_introduce.setText("商品满" + t.getTransactionAmount() + "元可用");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the group header only on the item flagged first. A status 1 item shows the usable
     * count and any other status the unusable count: a first item with status 3 and unusable count
     * 2 shows the unusable text with 2.
     */
    private void setNum() {
        if (getData().isFirst()) {
            if (getData().getStatus() == 1) {
                mTv_num.setText("可用（" + getData().getUseableNum() + "个）");
            } else {
                mTv_num.setText("不可用（" + getData().getUnuseableNum() + "个）");
            }
            mLl_num.setVisibility(View.VISIBLE);
        } else {
            mLl_num.setVisibility(View.GONE);
        }
    }
}
