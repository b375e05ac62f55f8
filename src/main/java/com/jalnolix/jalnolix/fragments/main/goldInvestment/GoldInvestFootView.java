/*
 * Shows a footer under the gold-buying page with platform totals (gold grams and users served) and
 * customer-service hours, and dials the customer phone number when its row is tapped. The host
 * fills it through one of two showPlatformInfo overloads. The PlatformGramBean overload switches
 * each block on or off by a tag and formats the numbers. The GoldInvestmentInfoBean overload
 * always shows the platform block with the bean's strings as given. setData only stores the
 * HomeBean through the base class.
 */
package com.jalnolix.jalnolix.fragments.main.goldInvestment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.data.bean.api.jalnolix.GoldInvestmentInfoBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

/**
 * 购买底部信息
 */
public class GoldInvestFootView extends AbsView<AbsListenerTag, HomeBean> {
    private LinearLayout mLl_platform;
    private TextView mTv_people_number, mTv_customer_time;
    private TextView mTv_platform_gram;
    public GoldInvestFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_gold_invest_footer;
    }

    @Override
    protected void onInitView() {
        mLl_platform=(LinearLayout)findViewByIdOnClick(R.id.frag_gold_invest_platform_ll);
        mTv_platform_gram=(TextView) findViewByIdNoClick(R.id.frag_gold_invest_platform_gram_tv);
        mTv_people_number = (TextView) findViewByIdNoClick(R.id.frag_gold_invest_platform_people_number_tv);
        mTv_customer_time = (TextView)findViewByIdNoClick(R.id.home_footer_customer_time_tv);
        findViewByIdOnClick(R.id.ll_service_phone);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(HomeBean data, int position) {
        super.setData(data, position);
        onFormatView();
    }

    /**
     * 显示平台信息
     */
    public void showPlatformInfo(PlatformGramBean bean){
        if(bean==null){
            return;
        }
        // Only a tag of exactly 1 shows the totals; 0 or any other value hides the whole platform
        // row.
        if(bean.getPlatformDataTag() == 1){
            mLl_platform.setVisibility(View.VISIBLE);
            mTv_platform_gram.setText(NumberUtils.gramFormat(bean.getAppTotalGoldGram()));
            mTv_people_number.setText(NumberUtils.personNumFormat(bean.getAppTotalServeUser()));
        }else{
            mLl_platform.setVisibility(View.GONE);
        }

        // The service-hours line follows its own tag, independent of the platform row above.
        if(bean.getCustomerServiceScheduleTag()==1){
            mTv_customer_time.setVisibility(View.VISIBLE);
            // Builds text such as "（工作日 9:00-12:00 13:00-18:00 ）", placing the morning and
            // afternoon strings verbatim with a space between them.
            mTv_customer_time.setText("（工作日 "+bean.getAmTime() + " " + bean.getPmTime() +" ）");
        }else{
            mTv_customer_time.setVisibility(View.GONE);
        }
    }

    /**
     * 显示平台信息
     */
    public void showPlatformInfo(GoldInvestmentInfoBean bean){
        // Unlike the other overload, this one has no tag check and no NumberUtils formatting, and
        // it leaves the service-hours line as it was.
        mLl_platform.setVisibility(View.VISIBLE);
        mTv_platform_gram.setText(bean.getTotalGram());
        mTv_people_number.setText(bean.getTotalMember());
    }


    @Override
    public void onClick(View v) {
            if(v.getId() == R.id.ll_service_phone){
                // The number is read from the customer_phone_num string resource on each tap.
                ViewUtils.doCallPhone(getContext().getResources().getString(R.string.customer_phone_num));
            }
    }
}
