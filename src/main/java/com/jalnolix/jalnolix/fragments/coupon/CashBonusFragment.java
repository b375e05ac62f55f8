/*
 * Loads one coupon list from the server for the coupon type given in the arguments and shows it in
 * a pull-to-refresh list, with usable coupons first and then used and expired ones. onCreateView
 * builds the views, and onInitData then calls onRefresh, which sends the request. A successful
 * response is stored with setData and drawn by onSetViewData. Empty results and failures are shown
 * on the EmptyView instead, and after a network error a tap on it requests again. A Default tag
 * from the adapter switches the main screen to the product list.
 */
package com.jalnolix.jalnolix.fragments.coupon;

import android.os.Bundle;
import android.widget.ListView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.data.bean.api.coupon.CouponListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.coupon.cashBonus.CashBonusAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商城满减券：可用的券在前，已使用和已过期的在后，两段各在第一张券上显示张数
 */
public class CashBonusFragment extends BaseFragment<CouponListBean> {

    /**
     * 券类型，取自参数 type
     */
    private int couponType;
    private EmptyView emptyView;
    private ListView mLv;
    private CashBonusAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave the type at 0, and that value is still sent
            // with the request.
            couponType = bundle.getInt("type", 0);
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frg_cash_bonus;
    }

    /**
     * Nothing is loaded here; the first request comes from onCreateView through onInitData.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The order matters: onInitView creates mAdapter and emptyView, and both onInitClick and
        // the response handlers use them.
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh);
        mLv = findViewById(R.id.include_lv);
        mLv.setDivider(null);
        mLv.setDividerHeight(0);
        mAdapter = new CashBonusAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        emptyView = findViewById(R.id.include_empty_view);
        // The loading state stays until the first response replaces it with an image or hides it.
        emptyView.setEmptyViewType(EmptyView_Tag.loading);
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // 只有可用且未选中的券会发出 Default：去商城使用
        mAdapter.setListener(new AbsTagDataListener<CashBonusItemBean, AbsListenerTag>() {
            @Override
            public void onClick(CashBonusItemBean bean, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    ViewUtils.goProductList();
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        onRefresh();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        if (getData() == null) {
            return;
        }
        // A null usable list becomes an empty one; the used and expired lists are merged into one
        // unusable section, used coupons first.
        List<CashBonusItemBean> usable = getData().getUsablenessCoupons() == null ? new ArrayList<CashBonusItemBean>() : getData().getUsablenessCoupons();
        List<CashBonusItemBean> unusable = new ArrayList<>();
        if (getData().getUsedCoupons() != null) {
            unusable.addAll(getData().getUsedCoupons());
        }
        if (getData().getOutdatedCoupons() != null) {
            unusable.addAll(getData().getOutdatedCoupons());
        }
        // 每段的第一张券带上该段张数，由条目显示“可用（N个）”“不可用（N个）”
        if (!usable.isEmpty()) {
            // For example, three usable and two expired coupons mark the first usable item with 3
            // and the first expired item with 2.
            usable.get(0).setFirst(true).setUseableNum(usable.size());
        }
        if (!unusable.isEmpty()) {
            unusable.get(0).setFirst(true).setUnuseableNum(unusable.size());
        }
        List<CashBonusItemBean> list = new ArrayList<>(usable);
        list.addAll(unusable);
        // The adapter is cleared and the no-coupon image shown only when both sections are empty;
        // otherwise the empty view is hidden and the merged list replaces the adapter's contents.
        if (ArrayUtils.listIsNull(list)) {
            mAdapter.clearList();
            emptyView.setEmptyNODataImage("暂时没有满减券，请多多关注黄金守卫兽平台", R.mipmap.wuyouhuiquan_image);
            return;
        }
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        mAdapter.setList(list);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each pull-to-refresh and each retry tap sends a new request with the same couponType.
        couponList();
    }

    private void couponList() {
        ApiUtils.getCoupon().couponList(couponType, new JsonCallback<RequestBean<CouponListBean>>() {
            @Override
            public void onSuccess(RequestBean<CouponListBean> requestBean, Call call, Response response) {
                // A response without data shows the no-coupon image but leaves the stored data and
                // the current list as they were.
                if (requestBean == null || requestBean.getData() == null) {
                    emptyView.setEmptyNODataImage("暂时没有满减券，请多多关注黄金守卫兽平台", R.mipmap.wuyouhuiquan_image);
                    return;
                }
                // setData must run first, because onSetViewData reads everything through getData.
                setData(requestBean.getData());
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // The retry listener is set again on every error; a tap calls onRefresh, which
                // requests once more.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }
}
