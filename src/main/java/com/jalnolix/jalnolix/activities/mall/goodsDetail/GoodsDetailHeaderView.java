/*
 * Builds the header of a goods detail screen: a picture banner with page dots, the goods name and
 * title, a sale price or price range, a market price, stock, up to three labels and a coupon hint
 * row that can be widened and narrowed. onInitView binds the views from the layout named by
 * getConvertViewId, fixes some texts and hides the store and wallet parts. setData then fills the
 * banner through showBannerView and the texts through showInfoView, and for a logged-in user asks
 * the coupon API for a count. onClick animates the coupon hint width, and the hosting screen
 * forwards its resume and pause to the banner through bannerResume and bannerPause.
 */
package com.jalnolix.jalnolix.activities.mall.goodsDetail;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.GoodsDetailBean;
import com.app.data.bean.api.mall.LabelListBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsAdapter.pagerAdapter.ViewPagerPoint_View;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.RequestBean;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.goodsDetail.GoodsBannerAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品详情头部 convertView
 */
public class GoodsDetailHeaderView extends AbsView<AbsListenerTag, GoodsDetailBean> {
    private TextView mTv_title;
    private TextView mTv_tab_one;
    private TextView mTv_tab_two;
    private TextView mTv_price;
    private TextView mTv_price_label;
    private TextView mTv_market_price;
    private SimpleDraweeView mIv_wallet;
    private TextView mTv_use_ins;
    private ViewPager mViewPager;
    private LinearLayout mLayout_point;
    private LinearLayout mLl_store;
    private FrameLayout mFl_store;
    private TextView mTv_coupon;
    private LinearLayout mTv_coupon_use;
    private LinearLayout mFl_coupon;
    private ImageView mIv_coupon;
    private LinearLayout mLl_stock;
    private LinearLayout mLl_lab;
    private TextView mTv_stock;
    /**
     * True while the coupon hint is widened; it starts false, so the first tap animates from 0 to
     * 128dp.
     */
    private boolean couponView;
    /**
     * Start and end widths in pixels for the coupon hint animation; only onClick writes and reads
     * them.
     */
    private int beginX;
    private int endX;
    private SimpleDraweeView mIv_lab_one;
    private SimpleDraweeView mIv_lab_two;
    private SimpleDraweeView mIv_lab_three;
    private TextView mTv_lab_one;
    private TextView mTv_lab_two;
    private TextView mTv_lab_three;
    /**
     * One dot per banner picture, index j matching picture j; rebuilt on every showBannerView call
     * with two or more pictures.
     */
    private List<ViewPagerPoint_View> mViewList_point;
    private GoodsBannerAdapter mAdapter_banner;
    /**
     * Kept so the previous listener can be removed before a new one is added; without this each
     * multi-picture setData would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener mPageListener;

    public GoodsDetailHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        mTv_title = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_title_tv);
        mTv_tab_one = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_name_tab_one_tv);
        mTv_tab_two = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_name_tab_two_tv);

        mTv_price = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_price_tv);
        mTv_price_label = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_price_label_tv);
        // Fixed label texts are set once here, not per bean.
        mTv_price_label.setText("售价:");
        mTv_market_price = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_market_price_tv);
        mTv_stock = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_stock_tv);

        mTv_use_ins = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_use_ins_tv);
        mTv_use_ins.setText("您有商品满减券可");

        // The store views are hidden at init and again at the end of every setData.
        findViewByIdNoClick(R.id.activity_gold_detail_header_store_ll).setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_gold_detail_header_store_fl).setVisibility(View.GONE);

        mIv_wallet = (SimpleDraweeView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_regular_iv);
        mIv_wallet.setVisibility(View.GONE);
        findViewByIdNoClick(R.id.activity_jalnolix_wallet_describe_one_tv).setVisibility(View.GONE);

        mViewPager = (ViewPager) findViewByIdNoClick(R.id.goods_detail_header_banner_vp);
        mViewPager.setVisibility(View.VISIBLE);
        // The adapter is created once and reused; showBannerView only hands it a new picture list.
        mAdapter_banner = new GoodsBannerAdapter(getActivity(), mViewPager);
        mViewPager.setAdapter(mAdapter_banner);
        mLayout_point = (LinearLayout) findViewByIdOnClick(R.id.activity_jalnolix_wallet_dotted_ll);
        mLayout_point.setVisibility(View.VISIBLE);
        mLl_store = (LinearLayout) findViewByIdOnClick(R.id.activity_gold_detail_header_store_ll);
        mFl_store = (FrameLayout) findViewByIdOnClick(R.id.activity_gold_detail_header_store_fl);
        mTv_coupon = (TextView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_tv);
        mTv_coupon_use = (LinearLayout) findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_use_tv);
        mFl_coupon = (LinearLayout) findViewByIdOnClick(R.id.activity_jalnolix_wallet_coupon_fl);
        mIv_coupon = (ImageView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_iv);

        mIv_lab_one = (SimpleDraweeView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_one);
        mIv_lab_two = (SimpleDraweeView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_two);
        mIv_lab_three = (SimpleDraweeView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_three);

        mTv_lab_one = (TextView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_one_tv);
        mTv_lab_two = (TextView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_two_tv);
        mTv_lab_three = (TextView) findViewByIdNoClick(R.id.activity_gold_detail_header_lab_three_tv);

        // All three label texts use the same grey, set once since setData never changes the
        // colour.
        mTv_lab_one.setTextColor(0xff999999);
        mTv_lab_two.setTextColor(0xff999999);
        mTv_lab_three.setTextColor(0xff999999);

        mLl_stock = (LinearLayout) findViewByIdNoClick(R.id.activity_jalnolix_wallet_stock_ll);
        mLl_lab = (LinearLayout) findViewByIdNoClick(R.id.activity_jalnolix_wallet_label_ll);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(GoodsDetailBean bean, int position) {
        // super.setData runs before the null check, so a null bean is still passed to the base
        // class while every view keeps its previous content.
        super.setData(bean, position);
        onFormatView();
        if (bean == null)
            return;
        // The coupon count is fetched only for a logged-in user, and the reply arrives
        // asynchronously, after the banner and info below are already filled.
        if (IntentManage.getInstance().isLoginNoToActivity()) {
            // 2: 商品满减券
            ApiUtils.getCoupon().couponNum(2, new JsonCallback<RequestBean<Integer>>(getActivity()) {
                @Override
                public void onSuccess(RequestBean<Integer> bean, Call call, Response response) {
                    // The coupon row is only revealed when the count is above zero; a null body,
                    // null data, a zero count or an error leaves its visibility unchanged.
                    if (bean != null && bean.getData() != null && bean.getData() > 0) {
                        mFl_coupon.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Errors get only the default JsonCallback handling; no view changes here.
                    super.onError(call, response, e);
                }
            });
        }

        showBannerView(bean.getPictureList());
        showInfoView(bean);
        //商品下详情页面没有店铺信息
        mLl_store.setVisibility(View.GONE);
        mFl_store.setVisibility(View.GONE);
    }

    /**
     * 显示详情
     */
    private void showInfoView(GoodsDetailBean bean) {
        mTv_title.setText(bean.getName());
        mTv_tab_one.setText(bean.getTitle());
        // Stock goes through NumberUtils.keepNoDigits before the units text is appended.
        mTv_stock.setText("库存：" + NumberUtils.keepNoDigits(bean.getStock()) + "件");
        mLl_stock.setVisibility(View.VISIBLE);
        String price = "";
        // When isBiggerFirst reports the max above the min, the price shows as a range "min~max元";
        // otherwise only the min price is shown.
        if (NumberUtils.isBiggerFirst(bean.getMaxPrice(), bean.getMinPrice())) {
            price = NumberUtils.keepTwoDigits(bean.getMinPrice()) +
                    "~" + NumberUtils.keepTwoDigits(bean.getMaxPrice()) + "元";
        } else {
            price = NumberUtils.keepTwoDigits(bean.getMinPrice()) + "元";
        }
        TextViewUtils.setMoveSizeBefore(mTv_price, price, 16, 1);
        // Market price follows the same rule, but its single-value branch shows the max market
        // price rather than the min.
        if (NumberUtils.isBiggerFirst(bean.getMaxMarketPrice(), bean.getMinMarketPrice())) {
            mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(bean.getMinMarketPrice())
                    + "~" + NumberUtils.keepTwoDigits(bean.getMaxMarketPrice()) + "元");
        } else {
            mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(bean.getMaxMarketPrice()) + "元");
        }
        TextViewUtils.setZhongHuaXianQingXi(mTv_market_price);
        findViewByIdNoClick(R.id.activity_jalnolix_wallet_stable_splite_tv).setVisibility(View.VISIBLE);
        mLl_lab.setVisibility(View.VISIBLE);
        //标签
        mIv_lab_one.setVisibility(View.GONE);
        mIv_lab_two.setVisibility(View.GONE);
        mIv_lab_three.setVisibility(View.GONE);
        mTv_lab_one.setVisibility(View.GONE);
        mTv_lab_two.setVisibility(View.GONE);
        mTv_lab_three.setVisibility(View.GONE);

        if (!ArrayUtils.listIsNull(bean.getLabelList())) {
            int size = bean.getLabelList().size();
            // Image slots and text slots are paired by index, so label i fills image i and text i.
            List<SimpleDraweeView> list = new ArrayList<>();
            list.add(mIv_lab_one);
            list.add(mIv_lab_two);
            list.add(mIv_lab_three);
            List<TextView> list_tv = new ArrayList<>();
            list_tv.add(mTv_lab_one);
            list_tv.add(mTv_lab_two);
            list_tv.add(mTv_lab_three);
            for (int i = 0; i < size; i++) {
                // At most three labels are shown because there are only three label slots; extra
                // labels are ignored. With fewer than three labels, the unused slots stay hidden.
                if (i > 2) {
                    break;
                }
                LabelListBean labelListBean = bean.getLabelList().get(i);
                list_tv.get(i).setText(labelListBean.getName());
                list_tv.get(i).setVisibility(View.VISIBLE);
                list.get(i).setVisibility(View.VISIBLE);
                // Each label image is loaded at a height of 14dp converted to pixels for the
                // current screen.
                ImageLoad.getImageLoad_All().setImageHeight(labelListBean.getUrl(), list.get(i), ScreenUtil.dip2px(getContext(), 14f));
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the coupon row id is handled; any other clicked view falls through with no effect.
        switch (v.getId()) {
            case R.id.activity_jalnolix_wallet_coupon_fl://优惠券说明
                // When widened, the arrow switches and the width runs 128dp to 0; when narrowed,
                // the other arrow is shown and it runs 0 to 128dp. On a screen where 1dp is 2px
                // the first tap runs 0 to 256px.
                if (couponView) {
                    mIv_coupon.setImageResource(R.mipmap.sc_youhui_jiantouz_image);
                    beginX = ScreenUtil.dip2px(getContext(), 128);
                    endX = 0;
                } else {
                    mIv_coupon.setImageResource(R.mipmap.sc_youhui_jiantouf_image);
                    beginX = 0;
                    endX = ScreenUtil.dip2px(getContext(), 128);
                }
                // The flag is flipped before the animation starts, so a second tap during the 1000
                // ms run animates back from the far end.
                couponView = !couponView;
                ValueAnimator animatorInt = ValueAnimator.ofInt(beginX, endX);
                animatorInt.setTarget(mTv_coupon_use);
                animatorInt.setDuration(1000).start();
                animatorInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curValue = (Integer) animation.getAnimatedValue();
                        // Each frame writes the animated value straight into the layout width;
                        // requestLayout is needed for the new width to be measured and drawn.
                        mTv_coupon_use.getLayoutParams().width = curValue;
                        mTv_coupon_use.requestLayout();
                    }
                });
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        // Every view lookup in onInitView resolves against this layout.
        return R.layout.jalnolix_wallet_header_view;
    }

    /**
     * 初始化banner
     */
    private void showBannerView(List<String> pictureList) {
        // A null or empty list returns early, leaving the adapter's pictures and the dots as they
        // were.
        if (ArrayUtils.listIsNull(pictureList)) {
            return;
        }
        // One picture gets no looping and no dots: the dot container is emptied and hidden.
        if (pictureList.size() < 2) {
            List<String> list = new ArrayList<>();
            // The pictures are copied into a new list before being handed to the adapter, in both
            // branches.
            list.addAll(pictureList);
            mAdapter_banner.setList(list, false, false);//设置不循环
            mLayout_point.removeAllViews();
            mLayout_point.setVisibility(View.GONE);
        } else {
            List<String> list = new ArrayList<>();
            list.addAll(pictureList);
            mAdapter_banner.setList(list, true, true);
            mViewList_point = new ArrayList<>();
            if (mLayout_point != null) {
                mLayout_point.setVisibility(View.VISIBLE);
                mLayout_point.removeAllViews();
                // One dot per picture is created; only the first starts highlighted.
                for (int i = 0; i < pictureList.size(); i++) {
                    ViewPagerPoint_View view_point = new ViewPagerPoint_View(getActivity(), 0);
                    if (i == 0) {
                        view_point.setData(true, i);
                    } else {
                        view_point.setData(false, i);
                    }
                    mViewList_point.add(view_point);
                    mLayout_point.addView(view_point.getConvertView());
                }
                // The listener from an earlier call is removed so only one listener updates the
                // dots.
                if (mPageListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageListener);
                }
                mPageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // The highlighted dot is the pager's current item minus one, so item 1
                        // lights dot 0; an item whose index minus one matches no dot, such as item
                        // 0, leaves every dot off. This recalculates on every scroll callback
                        // rather than on page selection.
                        int positions = mViewPager.getCurrentItem() - 1;
                        for (int j = 0; j < mViewList_point.size(); j++) {
                            if (positions == j) {
                                mViewList_point.get(j).setData(true, j);
                            } else {
                                mViewList_point.get(j).setData(false, j);
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                };
                mViewPager.addOnPageChangeListener(mPageListener);
            }
        }


    }

    /**
     * 當前界面恢復
     */
    public void bannerResume() {
        // Null check covers calls made before onInitView has created the adapter.
        if (mAdapter_banner != null) {
            mAdapter_banner.onResume();
        }
    }

    /**
     * 当前界面停止
     */
    public void bannerPause() {
        // Same guard as bannerResume; the host calls this when the screen stops so the banner
        // adapter can pause.
        if (mAdapter_banner != null) {
            mAdapter_banner.onPause();
        }
    }
}
