/*
 * Fills the header of a product detail screen from a ProductDetailBean: title, price, stock,
 * labels, image, a coupon panel and a discount-and-invite block. onInitView binds the layout's
 * views once, and setData then shows or hides sections by product type. Type 9 shows the discount
 * block, and other types show labels and stock. setDiscountView later fills the discount counts
 * and stores a status that onClick reads to decide which tag to forward through onTagDataClick.
 * setData must have run with non-null data before setDiscountView's status 1 or changePrice, since
 * both read the stored bean.
 */
package com.jalnolix.jalnolix.activities.products.jalnolixWallet;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.LabelListBean;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.bean.api.products.ProductSubtractInfoBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.RequestBean;
import com.app.framework.imageLoad.ImageLoad;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.textView.TextViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JalnoLixWalletHeaderView extends AbsView<AbsListenerTag, ProductDetailBean> {

    private TextView mTv_title;
    private TextView mTv_tab_one;
    private TextView mTv_tab_two;
    private TextView mTv_price;
    private TextView mTv_market_price;
    private TextView mTv_stock;
    private TextView mTv_price_label;
    private LinearLayout mLl_stock;
    private FrameLayout mFl_store;
    private SimpleDraweeView mIv_wallet;

    // 优惠券
    private TextView mTv_coupon;
    private LinearLayout mTv_coupon_use;
    private LinearLayout mFl_coupon;
    private ImageView mIv_coupon;
    /**
     * Whether the coupon panel is expanded. It starts false, so the first click widens the panel
     * from 0 to 128dp, and the next click narrows it back.
     */
    private boolean couponView;
    /**
     * Start and end widths, in pixels, for the coupon panel animation; onClick rewrites them
     * before every run.
     */
    private int beginX;
    private int endX;

    // 标签
    private LinearLayout mLl_lab;
    private SimpleDraweeView mIv_lab_one;
    private TextView mTv_lab_one;
    private SimpleDraweeView mIv_lab_two;
    private TextView mTv_lab_two;
    private SimpleDraweeView mIv_lab_three;
    private TextView mTv_lab_three;

    // 立减易保障
    private RelativeLayout mRl_detail_title;
    private LinearLayout mLl_store;
    private TextView mTv_stable_stock;
    private TextView mTv_describe_one;

    /**
     * Gives callers the discount label view that setData shows for type 9 products.
     */
    public TextView getmTv_discount_lab() {
        return mTv_discount_lab;
    }

    private TextView mTv_discount_lab;
    private LinearLayout mLl_discount_limit;
    private TextView mTv_discount_limit_gram;
    private TextView mTv_discount_limit_day;
    private LinearLayout mLl_discount_invite;
    private TextView mTv_discount_invite_records;
    private TextView mTv_discount_num;
    private TextView mTv_discount_invite;

    /**
     * Last status passed to setDiscountView. It stays 0 until that call, and onClick ignores 0, so
     * taps on the discount count view do nothing before then.
     */
    private int inviteStatus;

    public JalnoLixWalletHeaderView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected void onInitView() {
        mTv_title = findViewByIdNoClick(R.id.activity_jalnolix_wallet_title_tv);
        mTv_tab_one = findViewByIdNoClick(R.id.activity_jalnolix_wallet_name_tab_one_tv);
        mTv_tab_two = findViewByIdNoClick(R.id.activity_jalnolix_wallet_name_tab_two_tv);
        mTv_price = findViewByIdNoClick(R.id.activity_jalnolix_wallet_price_tv);
        mTv_market_price = findViewByIdNoClick(R.id.activity_jalnolix_wallet_market_price_tv);
        mTv_price_label = findViewByIdNoClick(R.id.activity_jalnolix_wallet_price_label_tv);
        mTv_stock = findViewByIdNoClick(R.id.activity_jalnolix_wallet_stock_tv);
        mLl_stock = findViewByIdNoClick(R.id.activity_jalnolix_wallet_stock_ll);
        mIv_wallet = findViewByIdNoClick(R.id.activity_jalnolix_wallet_regular_iv);
        mTv_coupon = findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_tv);
        mTv_coupon_use = findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_use_tv);
        // Views fetched with findViewByIdOnClick include those whose ids onClick handles (this
        // coupon frame, the discount label and the two invite views below).
        mFl_coupon = findViewByIdOnClick(R.id.activity_jalnolix_wallet_coupon_fl);
        mIv_coupon = findViewByIdNoClick(R.id.activity_jalnolix_wallet_coupon_iv);

        mLl_lab = findViewByIdNoClick(R.id.activity_jalnolix_wallet_label_ll);
        mIv_lab_one = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_one);
        mIv_lab_two = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_two);
        mIv_lab_three = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_three);
        mTv_lab_one = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_one_tv);
        // The grey text colour is set once here for all three label texts, so setData only needs
        // to change their text.
        mTv_lab_one.setTextColor(0xff999999);
        mTv_lab_two = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_two_tv);
        mTv_lab_two.setTextColor(0xff999999);
        mTv_lab_three = findViewByIdNoClick(R.id.activity_gold_detail_header_lab_three_tv);
        mTv_lab_three.setTextColor(0xff999999);

        mRl_detail_title = findViewByIdNoClick(R.id.activity_gold_detail_header_title_rl);
        mLl_store = findViewByIdOnClick(R.id.activity_gold_detail_header_store_ll);
        mFl_store = findViewByIdOnClick(R.id.activity_gold_detail_header_store_fl);
        mTv_stable_stock = findViewByIdNoClick(R.id.activity_jalnolix_wallet_stable_stock_tv);
        mTv_describe_one = findViewByIdNoClick(R.id.activity_jalnolix_wallet_describe_one_tv);
        mTv_discount_lab = findViewByIdOnClick(R.id.activity_jalnolix_wallet_discount_lab_tv);

        mLl_discount_limit = findViewByIdNoClick(R.id.activity_discount_gold_limit_ll);
        mTv_discount_limit_gram = findViewByIdNoClick(R.id.activity_discount_gold_limit_gram_tv);
        mTv_discount_limit_day = findViewByIdNoClick(R.id.activity_discount_gold_limit_day_tv);

        mLl_discount_invite = findViewByIdNoClick(R.id.activity_discount_gold_invite_ll);
        mTv_discount_invite_records = findViewByIdNoClick(R.id.activity_discount_gold_invite_records_tv);
        mTv_discount_num = findViewByIdNoClick(R.id.activity_discount_gold_num_tv);
        mTv_discount_invite = findViewByIdNoClick(R.id.activity_discount_gold_invite_tv);

        // These two views are looked up only so their clicks reach onClick; no reference is kept
        // because onClick matches them by id.
        findViewByIdOnClick(R.id.activity_discount_gold_invite_view);
        findViewByIdOnClick(R.id.activity_discount_num_view);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(final ProductDetailBean data, int position) {
        super.setData(data, position);

        // onFormatView is empty, so this call currently resets nothing. super.setData runs before
        // the null check, so the stored data can be null after a null argument.
        onFormatView();

        if (data == null) {
            return;
        }

        // Both store views are hidden for every non-null product; no branch below shows them
        // again.
        mLl_store.setVisibility(View.GONE);
        mFl_store.setVisibility(View.GONE);

        // Type 8 hides the title row and puts the stock count in the stable stock text instead of
        // the regular stock row.
        if (data.getType() == 8) {
            mRl_detail_title.setVisibility(View.GONE);
            mTv_stable_stock.setText("库存：" + NumberUtils.keepNoDigits(data.getStock()) + "件");
            mTv_describe_one.setText("双重保障");
        } else if (data.getType() == 9) {
            mRl_detail_title.setVisibility(View.GONE);
            mTv_describe_one.setVisibility(View.GONE);
            mTv_discount_lab.setVisibility(View.VISIBLE);
            mLl_discount_limit.setVisibility(View.VISIBLE);
            mLl_discount_invite.setVisibility(View.VISIBLE);
            findViewByIdNoClick(R.id.activity_jalnolix_wallet_stable_splite_tv).setVisibility(View.VISIBLE);

            mTv_discount_limit_gram.setText("每笔限购 " + data.getSpecification() + " 克");

            mLl_stock.setVisibility(View.VISIBLE);
            mTv_stock.setText("库存：" + NumberUtils.keepNoDigits(data.getStock()) + "件");

            // Shows a placeholder count of zero until setDiscountView replaces it with the
            // server's numbers.
            TextViewUtils.setNumColor(mTv_discount_num, "目前有 0 次立减优惠，最多可拿 " + data.getMaxDiscountNum() + " 次");
            mTv_price_label.setText("活动专享价：");
            // Reads only the first lease-day entry, so a type 9 product needs a non-empty lease
            // day list here.
            mTv_discount_limit_day.setText("回租锁定 " + data.getLeaseDayList().get(0).getLeaseDay() + " 天");
        } else {
            mLl_stock.setVisibility(View.VISIBLE);
            mTv_stock.setText("库存：" + NumberUtils.keepNoDigits(data.getStock()) + "件");
            findViewByIdNoClick(R.id.activity_jalnolix_wallet_stable_splite_tv).setVisibility(View.VISIBLE);

            // 标签
            mLl_lab.setVisibility(View.VISIBLE);
            // At most three labels are shown. With five labels, the loop fills slots 0 to 2 and
            // breaks at i = 3. With fewer than three, the spare slots keep whatever text and image
            // they already had.
            if (!ArrayUtils.listIsNull(data.getLabelList())) {
                int size = data.getLabelList().size();
                List<SimpleDraweeView> ivLab = new ArrayList<>();
                ivLab.add(mIv_lab_one);
                ivLab.add(mIv_lab_two);
                ivLab.add(mIv_lab_three);
                List<TextView> tvLab = new ArrayList<>();
                tvLab.add(mTv_lab_one);
                tvLab.add(mTv_lab_two);
                tvLab.add(mTv_lab_three);
                for (int i = 0; i < size; i++) {
                    if (i > 2) {
                        break;
                    }
                    LabelListBean labelListBean = data.getLabelList().get(i);
                    tvLab.get(i).setText(labelListBean.getName());
                    // Each label icon is loaded at a height of 14dp converted to pixels.
                    ImageLoad.getImageLoad_All().setImageHeight(labelListBean.getUrl(), ivLab.get(i), ScreenUtil.dip2px(getContext(), 14));
                }
            }
        }

        // 标题
        mTv_title.setText(data.getName());

        // 标题左显示
        ViewUtils.setProductLabel(data.getSubhead(), mTv_tab_one, mTv_tab_two);

        // 价格
        if (data.getType() == 9) {
            // For type 9 the price shown is the selling price minus the market price. For example,
            // 400.00 and 20.00 give 380.00, while the line below shows 400.00 as the live gold
            // price.
            ViewUtils.priceChange16Before(mTv_price, NumberUtils.keepTwoDigits(data.getSellingPrice() - data.getMarketPrice()));
            mTv_market_price.setText("实时金价：" + NumberUtils.keepTwoDigits(data.getSellingPrice()) + "元/克");
        } else if (data.getSettingPriceType() == 1) {
            ViewUtils.priceChange16Before(mTv_price, NumberUtils.keepTwoDigits(data.getSellingPrice()));
            mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(data.getSellingPrice() + data.getMarketPrice()) + "元/克");
        } else {
            // Other products use changeText16Before rather than priceChange16Before and show the
            // market price field as is.
            ViewUtils.changeText16Before(mTv_price, NumberUtils.keepTwoDigits(data.getSellingPrice()));
            mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(data.getMarketPrice()) + "元/克");
        }
        // Applied to the market price text whichever price branch ran.
        TextViewUtils.setZhongHuaXianQingXi(mTv_market_price);
        // 图片
        ImageLoad.getImageLoad_All().setImageHeight(data.getImg(), mIv_wallet, ScreenUtil.getScreenWidth(getContext()) * 160 / 375);


        // The coupon count is requested only for logged-in users and never for type 9. Type 8
        // products ask with type 3, and every other product asks with 0.
        if (IntentManage.getInstance().isLoginNoToActivity() && data.getType() != 9) {
            int type = 0;
            if (data.getType() == 8) {
                type = 3;
            }
            ApiUtils.getCoupon().couponNum(type, new JsonCallback<RequestBean<Integer>>(getActivity()) {

                @Override
                public void onSuccess(RequestBean<Integer> integerRequestBean, Call call, Response response) {
                    // The coupon panel is shown only when the count is above zero. Nothing here
                    // hides it, so a panel shown by an earlier call stays visible.
                    if (integerRequestBean != null && integerRequestBean.getData() != null) {
                        int cou = integerRequestBean.getData();
                        if (cou > 0) {
                            mFl_coupon.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_jalnolix_wallet_coupon_fl:
                // When expanded, the arrow image changes and the width runs from 128dp down to 0.
                // When collapsed, it runs from 0 up to 128dp. The flag flips before the animation
                // starts.
                if (couponView) {
                    mIv_coupon.setImageResource(R.mipmap.sc_youhui_jiantouz_image);
                    beginX = ScreenUtil.dip2px(getContext(), 128);
                    endX = 0;
                } else {
                    mIv_coupon.setImageResource(R.mipmap.sc_youhui_jiantouf_image);
                    beginX = 0;
                    endX = ScreenUtil.dip2px(getContext(), 128);
                }
                couponView = !couponView;
                ValueAnimator anim = ValueAnimator.ofInt(beginX, endX);
                anim.setTarget(mTv_coupon_use);//设置作用对象
                anim.setDuration(1000).start();
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame writes the animated value as the panel's pixel width, and
                        // requestLayout makes the new width take effect; the run lasts 1000 ms.
                        int valude = (int) animation.getAnimatedValue();//执行动画后，实时值
                        mTv_coupon_use.getLayoutParams().width = valude;
                        mTv_coupon_use.requestLayout();
                    }
                });
                break;
            case R.id.activity_discount_gold_invite_view:
                // The invite view needs both loaded data and a logged-in user. When the login
                // check fails, the click is dropped and nothing is forwarded.
                if (getData() == null) {
                    return;
                }
                if (!IntentManage.getInstance().isLoginToDOActivity()) {
                    return;
                }
                onTagDataClick(mData, mPosition, AbsListenerTag.Four);
                break;
            case R.id.activity_discount_num_view:
                if (getData() == null) {
                    return;
                }
                if (!IntentManage.getInstance().isLoginToDOActivity()) {
                    return;
                }
                // Statuses 3 and 4 forward tag One, status 5 forwards tag Two, and 1, 2 or any
                // other value (including the initial 0) do nothing.
                switch (inviteStatus) {
                    case 1:

                        break;
                    case 2:

                        break;
                    case 3:
                        onTagDataClick(mData, mPosition, AbsListenerTag.One);
                        break;
                    case 4:
                        onTagDataClick(mData, mPosition, AbsListenerTag.One);
                        break;
                    case 5:
                        onTagDataClick(mData, mPosition, AbsListenerTag.Two);
                        break;
                }
                break;
            case R.id.activity_jalnolix_wallet_discount_lab_tv:
                // Unlike the two invite views, the discount label forwards tag Three without
                // checking login.
                if (getData() == null) {
                    return;
                }
                onTagDataClick(mData, mPosition, AbsListenerTag.Three);
                break;
        }
    }

    public void setDiscountView(int status, ProductSubtractInfoBean productSubtractInfoBean) {
        // The status is stored first so later clicks on the discount count view use it, and the
        // invite button is made visible before the switch.
        this.inviteStatus = status;
        mTv_discount_invite.setVisibility(View.VISIBLE);
        switch (status) {
            // 登录过期
            case 1:
                // Status 1 reads the maximum count from getData(), not from the passed bean. It
                // also disables the invite button, so this case needs setData with non-null data
                // to have run.
                mTv_discount_invite_records.setText("请登录后查看邀友记录");
                TextViewUtils.setNumColor(mTv_discount_num, "目前有0次立减优惠，最多可拿" + getData().getMaxDiscountNum() + "次");
                mTv_discount_invite.setEnabled(false);
                break;
            // 过期
            case 2:
                // Status 2 changes nothing beyond the stored status and the visible invite button;
                // the bean is not read in statuses 1 and 2.
                break;
            // 立即立减
            case 3:
                // Statuses 3, 4 and 5 read the passed bean, so it must be non-null for them.
                TextViewUtils.setNumColor(mTv_discount_num, "目前有" + productSubtractInfoBean.getNum() + "次立减优惠，最多可拿" + productSubtractInfoBean.getMaxDiscountNum() + "次");
                TextViewUtils.setNumColor(mTv_discount_invite_records, "您已累计邀请" + productSubtractInfoBean.getInviteNum() + "位好友注册");
                mTv_discount_invite.setEnabled(true);
                break;
            // 立即邀请
            case 4:
                TextViewUtils.setNumColor(mTv_discount_num, "目前有" + productSubtractInfoBean.getNum() + "次立减优惠，最多可拿" + productSubtractInfoBean.getMaxDiscountNum() + "次");
                TextViewUtils.setNumColor(mTv_discount_invite_records, "您已累计邀请" + productSubtractInfoBean.getInviteNum() + "位好友注册");
                mTv_discount_invite.setEnabled(true);
                break;
            // 获取立减优惠
            case 5:
                TextViewUtils.setNumColor(mTv_discount_num, "目前有0次立减优惠，最多可拿" + productSubtractInfoBean.getMaxDiscountNum() + "次");
                // Status 5 hides the invite button that was made visible above and shows a fixed
                // zero for the current count.
                mTv_discount_invite.setVisibility(View.GONE);
                TextViewUtils.setNumColor(mTv_discount_invite_records, "您已累计邀请" + productSubtractInfoBean.getInviteNum() + "位好友注册");
                break;
        }
    }

    @Override
    protected int getConvertViewId() {
        // Layout inflated for this header; the ids bound in onInitView come from it.
        return R.layout.jalnolix_wallet_header_view;
    }

    /**
     * 变更价格
     */
    public void changePrice() {
        // Redraws both prices with the same rule as the price setting type 1 branch of setData,
        // whatever the product's type. It reads mData directly, so setData must have stored a
        // non-null bean first.
        ViewUtils.priceChange16Before(mTv_price, NumberUtils.keepTwoDigits(mData.getSellingPrice()));
        mTv_market_price.setText("市场价：" + NumberUtils.keepTwoDigits(mData.getSellingPrice() + mData.getMarketPrice()) + "元/克");
    }
}
