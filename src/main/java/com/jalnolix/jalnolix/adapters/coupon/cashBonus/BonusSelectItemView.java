/*
 * Renders one cash red packet or welfare coupon in a selection list: name, term condition, minimum
 * single amount, expiry, a price with a smaller unit suffix, a use label and an optional group
 * header with a count. setData resets the header through onFormatView and fills the shared texts.
 * It then branches on type 1 for red packets and any other type for coupons. A tap on the used
 * area reaches the adapter only for status 1 items, through onTagDataClick with the Default tag.
 */
package com.jalnolix.jalnolix.adapters.coupon.cashBonus;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class BonusSelectItemView extends AbsView<AbsListenerTag, CashBonusItemBean> {


    private TextView mTv_act_time;
    private TextView mTv_act_type;
    private TextView mTv_investment_limit;
    private TextView mTv_investment_term;
    private TextView mTv_price;
    private TextView mTv_price_lab;
    private TextView mTv_num;
    private TextView mTv_used;
    private LinearLayout mLl_title;
    /**
     * Background overlay: shown for status 0 and for selected status 1 items, hidden for
     * unselected status 1 items.
     */
    private View mFl_bg;

    public BonusSelectItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected void onInitView() {
        mFl_bg = findViewByIdNoClick(R.id.item_bonus_select_fl);
        mTv_price = (TextView) findViewByIdNoClick(R.id.item_bonus_select_price_tv);
        mTv_price_lab = (TextView) findViewByIdNoClick(R.id.item_bonus_select_price_lab_tv);
        mTv_act_time = (TextView) findViewByIdNoClick(R.id.item_bonus_select_act_time_tv);
        mTv_act_type = (TextView) findViewByIdNoClick(R.id.item_bonus_select_act_type_tv);
        mTv_investment_term = (TextView) findViewByIdNoClick(R.id.item_bonus_select_investment_term_tv);
        mTv_investment_limit = (TextView) findViewByIdNoClick(R.id.item_bonus_select_investment_limit_tv);
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_bonus_select_title_tv);
        mLl_title = (LinearLayout) findViewByIdNoClick(R.id.item_bonus_select_title_ll);
        mTv_used = (TextView) findViewByIdNoClick(R.id.item_bonus_used_tv);
        // Only the used-area container is registered for clicks; every other view here is looked
        // up without a click listener.
        findViewByIdOnClick(R.id.item_bonus_used_ll);



    }

    /**
     * Only hides the group header, which setData shows again when a usable or unusable count is
     * nonzero; the other views rely on setData to overwrite them.
     */
    @Override
    public void onFormatView() {
        mLl_title.setVisibility(View.GONE);

    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_bonus_select;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_bonus_used_ll:
                // getData() is the item stored by setData; a tap on a row whose item has any
                // status but 1 does nothing.
                if (getData().getStatus() == 1) {
                    onTagDataClick(getData(), mPosition, AbsListenerTag.Default);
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
        mTv_act_type.setText(t.getName());
        int mark = t.getMark();
        // Mark 1 and any unknown mark render the ≥ condition, 2 renders =, and 3 renders >. For
        // example, mark 3 with a period of 30 gives the > condition with 30 days.
        switch (mark) {
        case 1:
        default:
            mTv_investment_term.setText("提货周期≥" + t.getFinancePeriod() + "天");
            break;
        case 2:
            mTv_investment_term.setText("提货周期=" + t.getFinancePeriod() + "天");
            break;
        case 3:
            mTv_investment_term.setText("提货周期>" + t.getFinancePeriod() + "天");
            break;
        }
        mTv_investment_limit.setText("单笔金额≥" + NumberUtils.keepNoDigits(t.getTradeAmount())+"元");
        // TextUtils.isEmpty is true for both null and "", so either one shows the
        // permanent-validity text instead of a date.
        if (TextUtils.isEmpty(t.getIndateTime())) {
            mTv_act_time.setText("永久有效");
        } else {
            mTv_act_time.setText("有效期至 " + t.getIndateTime());
        }

        if (t.getType() == 1) {
            mTv_price_lab.setText("现 金 红 包");
            // When both counts are nonzero, the header shows the unusable count because that text
            // is set second. When both are zero, the header stays hidden from onFormatView.
            if (t.getUseableNum() != 0) {
                mLl_title.setVisibility(View.VISIBLE);
                mTv_num.setText("可使用现金红包（" + t.getUseableNum() + "张）");
            }
            if (t.getUnuseableNum() != 0) {
                mLl_title.setVisibility(View.VISIBLE);
                mTv_num.setText("不可使用现金红包（" + t.getUnuseableNum() + "张）");
            }

            String money = NumberUtils.keepNoDigits(t.getAmount()) +"元";

            SpannableString spannableString = new SpannableString(money);
            //单位字号
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);//true 以dip为单位
            // The 14dip size applies only to the last character, the 元 suffix. For "50元" (length
            // 3) the span covers index 2 to 3, leaving "50" at the view's own size.
            spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            mTv_price.setText(spannableString);
            // Status 0 shows the overlay and resets mTv_used text, like the coupon branch. Other
            // statuses change neither.
            switch (t.getStatus()) {
            case 0:
                mFl_bg.setVisibility(View.VISIBLE);
                mTv_used.setText("立即使用");
                break;
            case 1:
                // For status 1, the item's selected flag chooses between the overlay with the used
                // label and no overlay with the use-now label.
                if (t.isSelected()) {
                    mFl_bg.setVisibility(View.VISIBLE);
                    mTv_used.setText("已使用");
                } else {

                    mFl_bg.setVisibility(View.GONE);
                    mTv_used.setText("立即使用");
                    t.isNoSelected();
                }

                break;
            default:
                break;
            }
        } else {
            // Any type other than 1 takes this coupon branch, with the same header and status
            // rules but a two-character unit suffix.
            mTv_price_lab.setText("福 利 券");

            if (t.getUseableNum() != 0) {
                mLl_title.setVisibility(View.VISIBLE);
                mTv_num.setText("可使用福利券（" + t.getUseableNum() + "张）");
            }
            if (t.getUnuseableNum() != 0) {
                mLl_title.setVisibility(View.VISIBLE);
                mTv_num.setText("不可使用福利券（" + t.getUnuseableNum() + "张）");
            }

            String money = NumberUtils.keepNoDigits(t.getAmount()) +"金豆";

            SpannableString spannableString = new SpannableString(money);
            //单位字号
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);//true 以dip为单位
            // The span starts two characters from the end to cover the 金豆 suffix. "50金豆" has
            // length 4, so the span covers indexes 2 to 4; a string of length 2 or less would be
            // spanned from 0.
            int index = money.length() > 2 ? money.length() - 2 : 0;
            spannableString.setSpan(sizeSpan, index, money.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTv_price.setText(spannableString);

            switch (t.getStatus()) {
            case 0:
                mFl_bg.setVisibility(View.VISIBLE);
                mTv_used.setText("立即使用");
                break;
            case 1:
                if (t.isSelected()) {
                    mFl_bg.setVisibility(View.VISIBLE);
                    mTv_used.setText("已使用");
                } else {
                    mTv_used.setText("立即使用");
                    mFl_bg.setVisibility(View.GONE);
                    t.isNoSelected();
                }

                break;
            default:
                break;
            }
        }

    }
}
