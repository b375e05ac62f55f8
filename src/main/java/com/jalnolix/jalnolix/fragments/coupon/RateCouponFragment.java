/*
 * Shows the user's interest-rate coupons in two lists: currently usable coupons on top, and used
 * coupons followed by expired ones below. initView creates one adapter per RecyclerView, and the
 * requestData callback fills both adapters from a single couponList response. Each list's header
 * row is shown only when that list has items, and it shows the count. The shared emptyView from
 * the base class shows either a no-coupon image or a network-error image that reloads through
 * onRefresh when tapped.
 */
package com.jalnolix.jalnolix.fragments.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.CouponListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;

import okhttp3.Call;
import okhttp3.Response;

public class RateCouponFragment extends BaseTemplateFragment {

    @Override
    public int inflateLayoutId() {
        return R.layout.frg_rate_coupon;
    }

    @BindView(R.id.include_lv)
    RecyclerView mCouponRv;
    /**
     * Holds only the usable coupons; its item count drives the visibility and count text of
     * mNum1Layout and mNum1Tv.
     */
    private RateCouponAdapter mCouponAdapter;

    @BindView(R.id.include_lv2)
    RecyclerView mCouponRv2;
    /**
     * Holds used and expired coupons together, in that order, so one header count covers both
     * kinds.
     */
    private RateCouponAdapter mCouponAdapter2;
    @BindView(R.id.frg_tate_coupon_num1_layout)
    View mNum1Layout;
    @BindView(R.id.frg_tate_coupon_num2_layout)
    View mNum2Layout;
    @BindView(R.id.frg_tate_coupon_num1)
    TextView mNum1Tv;
    @BindView(R.id.frg_tate_coupon_num2)
    TextView mNum2Tv;

    @Override
    protected void requestData() {
        // The success callback dereferences both adapters, so it depends on initView having
        // created them before any response arrives.
        ApiUtils.getCoupon().couponList(3, new JsonCallback<RequestBean<CouponListBean>>() {
            @Override
            public void onSuccess(RequestBean<CouponListBean> requestBean, Call call, Response response) {
                // A null bean or null payload leaves both lists exactly as they were and shows
                // only the no-coupon image.
                if (requestBean == null || requestBean.getData() == null) {
                    emptyView.setEmptyNODataImage("暂时没有加息券，请多多关注黄金守卫兽平台", R.mipmap.wuyouhuiquan_image);
                    return;
                }
                // replaceData swaps the whole usable list, so a refresh never leaves rows from an
                // earlier response behind.
                mCouponAdapter.replaceData(requestBean.getData().getUsablenessCoupons());
                mNum1Layout.setVisibility(mCouponAdapter.getItemCount() > 0? View.VISIBLE:View.GONE);
                mNum1Tv.setText("(共" + mCouponAdapter.getItemCount() + "张)");

                // The second list is built from two server lists, so it is cleared first and then
                // appended twice. Example: 2 used plus 1 expired gives 3 rows, a visible header
                // and the text "(共3张)".
                mCouponAdapter2.clearData();
                mCouponAdapter2.addData(requestBean.getData().getUsedCoupons());
                mCouponAdapter2.addData(requestBean.getData().getOutdatedCoupons());
                mNum2Layout.setVisibility(mCouponAdapter2.getItemCount() > 0? View.VISIBLE:View.GONE);
                mNum2Tv.setText("(共" + mCouponAdapter2.getItemCount() + "张)");

                // The no-coupon image appears only when both lists came back empty. If either list
                // has rows, the empty view is left unchanged.
                if (mCouponAdapter.getItemCount() + mCouponAdapter2.getItemCount() == 0){
                    emptyView.setEmptyNODataImage("暂时没有加息券，请多多关注黄金守卫兽平台", R.mipmap.wuyouhuiquan_image);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The retry listener calls onRefresh, which in this base class is expected to lead
                // back to requestData.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // Turns on pull-to-refresh for this screen; the adapters are set up below.
        openRefresh();
        mCouponAdapter = new RateCouponAdapter(getContext());
        mCouponRv.setAdapter(mCouponAdapter);
        mCouponRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // This adapter is independent of the first; the two share only the RateCouponAdapter type
        // and the context.
        mCouponAdapter2 = new RateCouponAdapter(getContext());
        mCouponRv2.setAdapter(mCouponAdapter2);
        mCouponRv2.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
