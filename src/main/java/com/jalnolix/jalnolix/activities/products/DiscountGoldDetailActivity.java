/*
 * Shows one discount-gold product and drives its buy, share and invite flows. Each onResume
 * fetches the product by the intent id, then onSetViewData fills the header, footer and image
 * list. For a logged-in user it also queries discount info, which sets inviteStatus and the bottom
 * button text. inviteStatus is shared state read by goldPayBuy, showNoticeDialog and the header,
 * and it decides whether the bottom button pays, opens sharing or shows a limit notice. For
 * floating-price products a 15-second timer re-fetches the gold price; onPause cancels it and the
 * next load starts it again.
 */
package com.jalnolix.jalnolix.activities.products;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.ShareBean;
import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.data.bean.api.bill.BillPayStatusBean;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.bean.api.products.ProductSubtractInfoBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBaseDialog;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.timer.MyTimerUtils;
import com.app.framework.utils.timer.MyTimerUtils_Listener;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.shadow.ShadowContainer;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.products.jalnolixWallet.JalnoLixWalletFootView;
import com.jalnolix.jalnolix.activities.products.jalnolixWallet.JalnoLixWalletHeaderView;
import com.jalnolix.jalnolix.adapters.products.SingleImageAdapter;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.listener.OnPriceChangeListener;
import com.jalnolix.jalnolix.windows.dialog.discountGold.DiscountGoldDialog;
import com.jalnolix.jalnolix.windows.discountGoldGuide.DisCountGoldGuidePopWindow;
import com.jalnolix.jalnolix.windows.noticePop.NoticeBuyDialog;
import com.jalnolix.jalnolix.windows.sharePop.SharePopWindow;

import okhttp3.Call;
import okhttp3.Response;

public class DiscountGoldDetailActivity extends BaseActivity<ProductDetailBean> implements OnPriceChangeListener {
    /**
     * Gram multiplier used in the price calculation; onSetViewData resets it to 1 on every load.
     */
    private int goldNum;
    /**
     * Specification grams × selling price × goldNum, recomputed by gramChangeController whenever
     * data or price changes.
     */
    private double gramTotal;
    private String productId;
    private EmptyView emptyView;// 空布局
    private ShadowContainer mLl_bottom, mLl_bottom_price;

    private JalnoLixWalletHeaderView headerView;    // 头部
    private JalnoLixWalletFootView footView;        // 底部

    private ListView mLv_detail;
    private SingleImageAdapter mAdapter_detail;    // 主详情
    private ImageView mIv;

    private MySpUtils mSputil;
    private MyTimerUtils timerUtils;

    private ProductSubtractInfoBean subtractInfoBean;//折扣金信息

    /**
     * Drives the bottom button and dialogs: 1 logged out or initial, 2 product unavailable or no
     * id, 3 discount available, 4 more invites can raise the discount, 5 discount limit reached.
     */
    private int inviteStatus;
    private String titleVal;//首页提示信息的对话框
    private String contentVal;
    private String bottomVal;
    private MyBaseDialog firstShowDialog;//首页提示信息的对话框
    private DisCountGoldGuidePopWindow guidePopWindow;//首页提示信息的对话框

    /**
     * Mirrors the shared-preferences flag; false means the guide has not yet been shown on this
     * install.
     */
    private boolean discount_first_run;//引用了首页提示信息首次使用的标记
    private SharePopWindow sharePopWindow;
    private String titleName;
    private TextView mTv_bottom;//底部按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalnolix_wallet);

        // Intent parsing runs first because onInitView reads titleName to override the default
        // title.
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Both extras are read only when the base class reports intent data; otherwise productId
        // stays null and onResume shows the unavailable notice.
        if (getIntentData()) {
            productId = mIntentData.getStringExtra("Id");
            titleName = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        mSputil = new MySpUtils("discount_first_run");
        // Starts as the logged-out state until the discount-info response or a failure path
        // replaces it.
        inviteStatus = 1;

        addTitleBar("折扣金");
        // The swipe layout is set up but disabled, so reloading happens only through onResume or
        // the empty-view retry.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);
        if (!TextUtils.isEmpty(titleName)) {
            getTitleBar().setTitle(titleName);
        }
        // 返回顶部
        mIv = findViewById(R.id.jalnolix_wallet_detail_back_top_iv);
        // The back-to-top icon starts hidden; the scroll listener shows it only once the end of
        // the list is reached.
        mIv.setVisibility(View.GONE);
        headerView = new JalnoLixWalletHeaderView(getActivity());
        footView = new JalnoLixWalletFootView(getActivity());

        // 底部价格信息
        mLl_bottom_price = findViewById(R.id.include_pay_insure_ll);
        // The price strip is never shown by this screen, and the bottom button bar stays hidden
        // until product data arrives.
        mLl_bottom_price.setVisibility(View.GONE);
        mTv_bottom = findViewById(R.id.activity_jalnolix_wallet_dicount_buy_tv);
        // 底部按钮栏
        mLl_bottom = findViewById(R.id.activity_jalnolix_wallet_dicount_ll);
        mLl_bottom.setVisibility(View.GONE);

        emptyView = findViewById(R.id.include_empty_view);
        // 主详情
        mLv_detail = findViewById(R.id.include_lv);
        mAdapter_detail = new SingleImageAdapter(getActivity());
        mLv_detail.setAdapter(mAdapter_detail);
        // Header and footer are added as list header and footer views, so they scroll together
        // with the detail images.
        mLv_detail.addHeaderView(headerView.getConvertView());
        mLv_detail.addFooterView(footView.getConvertView());

        guidePopWindow = new DisCountGoldGuidePopWindow(getActivity());
        // Default guide-dialog text; showNoticeDialog overwrites these same three fields with its
        // own text.
        titleVal = "金主必读";
        contentVal = "首克黄金立减优惠！限时抢购！\n不一样的定存玩法！";
        bottomVal = "折扣金怎么玩";
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        // Nothing is drawn until query_productById has stored a product.
        if (getData() == null) {
            return;
        }

        emptyView.setEmptyViewType(EmptyView_Tag.GONE);

        // goldNum must be set before gramChangeController, which multiplies by it.
        goldNum = 1;

        getTitleBar().setTitle(getData().getName());

        //是否为浮动价格
        if (getData().getSettingPriceType() == 1) {
            gramChangeController(true);
        } else {
            gramChangeController(false);
        }

        // 设置头部数据
        headerView.setData(getData(), -1);
        footView.setData(getData(), -1);

        // 底部数据
        mLl_bottom.setVisibility(View.VISIBLE);
        // 主详情图片
        mAdapter_detail.setList(getData().getImgDetails());

        // 显示主界面折扣金信息并同时控制底部按钮状态
        if (IntentManage.getInstance().isLoginNoToActivity()) {
            // The discount query is asynchronous, so the bottom text keeps its previous value
            // until the response arrives.
            ApiUtils.getProducts().queryProductSubtractInfo(getData().getId(), new JsonCallback<RequestBean<ProductSubtractInfoBean>>(getActivity()) {
                @Override
                public void onSuccess(RequestBean<ProductSubtractInfoBean> response, Call call, Response response1) {
                    if (response != null && response.getData() != null) {
                        subtractInfoBean = response.getData();

                        //首次进入时显示引导
                        discount_first_run = mSputil.getBoolean("discount_first_run");
                        if (!discount_first_run) {
                            mSputil.putBoolean("discount_first_run", true).commit();
                            // Posting to the list queues the guide on the UI thread, so it runs
                            // after the current layout pass.
                            mLv_detail.post(new Runnable() {
                                @Override
                                public void run() {
                                    showGuideView();
                                }
                            });
                        }

                        // 控制底部按钮以及头部折扣金的显示
                        if (subtractInfoBean.getNum() > 0) {
                            inviteStatus = 3;
                            mTv_bottom.setText("立即抢购");
                        } else {
                            // A ratio below 1 is replaced by 6, which also keeps the division and
                            // modulo below from dividing by zero.
                            if (subtractInfoBean.getRatio() < 1) {
                                subtractInfoBean.setRatio(6);
                            }
                            // Both operands are ints, so this is integer division widened to
                            // double; for example 14 invites with ratio 6 gives 2.0.
                            double ratio = subtractInfoBean.getInviteNum() / subtractInfoBean.getRatio();
                            // With 14 invites, ratio 6 and a max of 3, 3 > 2 selects status 4;
                            // then 14 % 6 = 2 and 6 − 2 = 4 more friends are requested. With a max
                            // of 2 the limit status 5 is chosen instead.
                            if (subtractInfoBean.getMaxDiscountNum() > ratio) {
                                inviteStatus = 4;
                                int discountNo = subtractInfoBean.getInviteNum() % subtractInfoBean.getRatio();
                                int upNo = subtractInfoBean.getRatio() - discountNo;
                                mTv_bottom.setText("再邀请" + upNo + "位朋友可多享" + getData().getSpecification() + "g " + "优惠");
                            } else {
                                inviteStatus = 5;
                                mTv_bottom.setText("您的立减次数已达上限");
                            }
                        }
                        if (headerView != null) {
                            headerView.setDiscountView(inviteStatus, subtractInfoBean);
                        }
                    }
                }
            });
        } else {
            // 未登录展示
            inviteStatus = 1;
            mTv_bottom.setText("立即抢购");
            if (headerView != null) {
                headerView.setDiscountView(inviteStatus, null);
            }
        }
    }

    /**
     * 克重改变
     */
    private void gramChangeController(boolean prodectIsChange) {
        // Keeps the product's gram count in step with goldNum before the total is computed.
        getData().setGramNum(goldNum);
        if (TextUtils.isEmpty(getData().getSpecification())) {
            gramTotal = 0.0;
        } else {
            // The specification must parse as an integer, or Integer.parseInt throws; for example
            // "5" × 400.5 × 1 gives 2002.5.
            gramTotal = Integer.parseInt(getData().getSpecification()) * getData().getSellingPrice() * goldNum;
        }
    }

    private String getShareUrl() {
        // Builds the invite link from the user's invite code, a bonus amount and the product id;
        // without an invite code the parameter is left empty.
        String shareUrl = ApiHost.getInstance().getH5Url() + "app-h5/discount?inviteCode=";
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            DBUserModel userBean = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
            if (!TextUtils.isEmpty(userBean.getInviteCode())) {
                shareUrl = shareUrl + userBean.getInviteCode();
            }
        }
        double money = 0f;
        // Bonus is market price × whole invite groups; with market price 30, 13 invites and ratio
        // 6 this is 30 × 2 = 60.0. Before discount info loads, or when ratio is 0, it stays 0.0.
        if (subtractInfoBean != null && subtractInfoBean.getRatio() > 0) {
            int num = subtractInfoBean.getInviteNum() / subtractInfoBean.getRatio();
            money = getData().getMarketPrice() * num;
        }
        shareUrl = shareUrl + "&bonus=" + money;
        shareUrl = shareUrl + "&productId=" + getData().getId();
        return shareUrl;
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        // 头部监听
        headerView.setDatListener(new AbsTagDataListener<ProductDetailBean, AbsListenerTag>() {
            @Override
            public void onClick(ProductDetailBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.One) {//分享
                    showShareView();
                }

                if (tag == AbsListenerTag.Two) {
                    showNoticeDialog();
                }

                if (tag == AbsListenerTag.Three) {
                    toDiscountWebActivity();
                }

                if (tag == AbsListenerTag.Four) {//历史记录
                    // The history URL carries the access token and product id; the share URL is
                    // passed along as well, so the history page can offer the same invite link.
                    String url = ApiHost.getInstance().getH5Url() + "app-h5/discount/history.html?token=";
                    if (BaseApplication.getInstance().getUserInfo_model() != null) {
                        DBUserModel userBean = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                        if (!TextUtils.isEmpty(userBean.getAccessToken())) {
                            url = url + userBean.getAccessToken();
                        }
                    }
                    url = url + "&productId=" + getData().getId() + "&app=ANDROID" + "&appCode=ANDROID";
                    String shareUrl = getShareUrl();
                    IntentManage.getInstance().toWebDisountHistoryActivity(url, shareUrl);
                }
            }
        });

        // 监听活动详情滚动
        mLv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the very top the icon hides; in the middle of the list it also hides.
                if (firstVisibleItem == 0) {
                    mIv.setVisibility(View.GONE);
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastVisibleItemView = mLv_detail.getChildAt(mLv_detail.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mLv_detail.getHeight()) {
                        mIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 跳转到折扣金网页
     */
    private void toDiscountWebActivity() {
        // Appends the access token when one exists, then the product id and fixed platform
        // parameters, and opens the web screen with code 34.
        String url = ApiHost.getInstance().getH5Url() + "app-h5/discount?accessToken=";
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            DBUserModel userBean = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
            if (!TextUtils.isEmpty(userBean.getAccessToken())) {
                url = url + userBean.getAccessToken();
            }
        }
        url = url + "&productId=" + getData().getId() + "&app=ANDROID" + "&appCode=ANDROID";
        IntentManage.getInstance().toWebSafeGoldActivity(url, 34);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.jalnolix_wallet_detail_back_top_iv:// 返回顶部
                // Turning stackFromBottom on and then off relies on the relayout this triggers to
                // return the list to its top.
                if (!mLv_detail.isStackFromBottom()) {
                    mLv_detail.setStackFromBottom(true);
                }
                mLv_detail.setStackFromBottom(false);
                mIv.setVisibility(View.GONE);
                break;

            case R.id.activity_jalnolix_wallet_dicount_buy_tv://立即抢购
                if (getData() == null) {
                    return;
                }
                // Returns when the login check fails, so the card check and payment run only for a
                // logged-in user.
                if (IntentManage.getInstance().isLoginToDOActivity() == false) {
                    return;
                }
                checkCloseAccountCard();
                break;
        }
    }

    // 查询是否已绑定结算卡
    private void checkCloseAccountCard() {
        // The settlement-card status is fetched fresh from the server on every buy tap instead of
        // using the cached user model.
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> response, Call call, Response response1) {
                if (response != null && response.getData() != null) {
                    // Only a bound card continues to payment; otherwise the user is sent to the
                    // binding screen with null arguments.
                    if (response.getData().isBindCloseAccountCard()) {
                        goldPayBuy();
                    } else {
                        showToast("请先绑定结算卡");
                        // 跳去绑定结算卡
                        IntentManage.getInstance().toBindCloseAccountCardActivity(null, null, null);
                    }
                }
            }
        });
    }

    /**
     * 做支付相关判断并且进行支付操作
     */
    private void goldPayBuy() {
        // Statuses 4 and 5 make the bottom button act as share or limit notice; every other status
        // goes on to payment.
        if (inviteStatus == 4) {// 点击分享
            showShareView();
            return;
        }
        if (inviteStatus == 5) {// 立减次数已达上限
            showNoticeDialog();
            return;
        }

        // Disabled to block repeat taps while the request is in flight; onSuccess and onAfter
        // enable it again.
        mTv_bottom.setEnabled(false);

        int days = 0;

        // 克数
        int num = 1;
        // Gram count comes from the specification and defaults to 1 when it is empty; days and
        // doorStep are sent as 0.
        if (!TextUtils.isEmpty(getData().getSpecification())) {
            num = Integer.parseInt(getData().getSpecification());
        }

        int doorStep = 0;

        // Uses the first lease option, so the lease-day list must be non-empty; the long id is
        // narrowed to int for the request.
        long optionId = ((BillLeaseDay) getData().getLeaseDayList().get(0)).getId();
        ApiUtils.getPay().payTbill(productId, num, days, (int) optionId, doorStep, new DialogCallback<RequestBean<BillPayStatusBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<BillPayStatusBean> response, Call call, Response response1) {
                mTv_bottom.setEnabled(true);
                if (response != null && response.getData() != null) {
                    // Status 0 is a completed purchase: open the order screen with type 6 and
                    // close this one.
                    if (response.getData().getStatus() == 0) {// 购买成功
                        IntentManage.getInstance().toRegularOrderActivity(response.getData().getOrderNo(), 6);
                        if (!isFinishing()) {
                            finish();
                        }
                        return;
                    } else if (response.getData().getStatus() == 1 || response.getData().getStatus() == 2) {
                        response.getData().setProductType(9);
                        showDialog(response.getData());
                    }
                }
            }

            @Override
            public void onAfter(RequestBean<BillPayStatusBean> response, Exception e) {
                super.onAfter(response, e);
                mTv_bottom.setEnabled(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // An error whose text contains "下架" means the product is no longer available, and
                // it switches the screen to the unavailable state.
                if (e.toString().contains("下架")) {
                    showTakeOffView();
                }
            }
        });
    }

    /**
     * 支付模态框
     */
    private void showDialog(BillPayStatusBean payStatusBean) {
        // Copied into a final local so the anonymous dialog subclass can return it from
        // setItemData.
        final BillPayStatusBean item = payStatusBean;
        // The dialog is attached to the application's current activity, not necessarily this one.
        MyBaseDialog myBaseDialog = new NoticeBuyDialog(BaseApplication.getInstance().getCurrentActivity()) {
            @Override
            public BillPayStatusBean setItemData() {
                return item;
            }
        }.setPositiveButton(null).setNegativeButton(null).create();
        myBaseDialog.show();
    }

    /**
     * 主详情
     */
    private void query_productById(final String id) {
        ApiUtils.getProducts().query_productById(id, new DialogCallback<RequestBean<ProductDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<ProductDetailBean> response, Call call, Response response1) {
                if (response != null && response.getData() != null) {
                    setData(response.getData());
                    // The requested id overwrites whatever id the response carries, so later URLs
                    // and discount queries use the id this screen was opened with.
                    getData().setId(id);
                    onSetViewData();
                    //浮动价格时每15秒刷新金价
                    if (getData().getSettingPriceType() == 1) {
                        // Any existing timer is cancelled first, so repeated onResume loads never
                        // leave two timers polling the price.
                        if (timerUtils != null) {
                            timerUtils.cancel();
                            timerUtils = null;
                        }
                        timerUtils = new MyTimerUtils(true, new MyTimerUtils_Listener() {
                            @Override
                            public void onRun(int count) {
                                getCurrentPrice();
                            }
                        });
                        // The first price refresh happens after 15 seconds, then every 15 seconds
                        // until onPause cancels it.
                        timerUtils.schedule(1000 * 15, 1000 * 15);
                    }
                    return;
                }
                // Reached only when the response or its data is null.
                emptyView.setEmptyNODataImage("没有数据", R.mipmap.wuwangluo_image);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTitleBar().setVisibility(View.VISIBLE);
                if (e.toString().contains("下架")) {
                    showTakeOffView();
                } else {
                    emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                    // The retry listener calls this method again with the same id, so each failed
                    // load can be retried from the empty view.
                    emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                        @Override
                        public void onClick(EmptyView_Tag tag) {
                            query_productById(id);
                        }
                    });
                }
            }
        });
    }

    /**
     * 该商品已下架
     */
    private void showTakeOffView() {
        emptyView.setEmptyText("", false);
        getTitleBar().setTitle("");
        // Status 2 makes both notice-dialog buttons close this screen.
        inviteStatus = 2;
        showNoticeDialog();
    }

    @Override
    public void onPriceChange(String price) {
        // Ignored until a product is loaded and a non-empty price arrives.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (getData() == null) {
            return;
        }
        //判断是否为浮动价格
        if (getData().getSettingPriceType() == 1) {
            // Only floating-price products take the polled price; the string must parse as a
            // double, or Double.parseDouble throws.
            getData().setSellingPrice(Double.parseDouble(price));
            gramChangeController(true);
            if (headerView != null) {
                headerView.changePrice();
            }
        }
    }

    @Override
    public void onPause() {
        // Cancelled before super.onPause so no price request starts while the screen is in the
        // background; onResume reloads and restarts it.
        if (timerUtils != null) {//关闭定时器
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from payment, binding or web screens shows fresh
        // product and discount data.
        if (!TextUtils.isEmpty(productId)) {
            query_productById(productId);
        } else {
            emptyView.setEmptyText("", false);
            // Without a product id the screen goes straight to the unavailable state and asks the
            // user to leave.
            inviteStatus = 2;
            showNoticeDialog();
        }
        super.onResume();
    }

    /**
     * 获取最新金价---定时器控制15秒执行一次。
     */
    private void getCurrentPrice() {
        // Called only by the timer; a non-empty result is passed to onPriceChange, which applies
        // it.
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> response, Call call, Response response1) {
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    onPriceChange(response.getData());
                }
            }
        });
    }

    /**
     * 显示分享页面
     */
    private void showShareView() {
        // Builds the same bonus calculation as getShareUrl, but points to the discount index page.
        String url = ApiHost.getInstance().getH5Url() + "app-h5/discount/index.html?inviteCode=";
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            DBUserModel userBean = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
            if (!TextUtils.isEmpty(userBean.getInviteCode())) {
                url = url + userBean.getInviteCode();
            }
        }
        double money = 0.0f;
        if (subtractInfoBean != null && subtractInfoBean.getRatio() > 0) {
            int num = subtractInfoBean.getInviteNum() / subtractInfoBean.getRatio();
            money = getData().getMarketPrice() * num;
        }
        url = url + "&bonus=" + money;
        url = url + "&productId=" + getData().getId();

        String price;
        // The title price is the market price with no decimal digits, or "30" when the market
        // price is not positive.
        if (getData().getMarketPrice() > 0.0f) {
            price = NumberUtils.keepNoDigits(getData().getMarketPrice());
        } else {
            price = "30";
        }
        ShareBean shareBean = new ShareBean().setTitle("首克黄金立减" + price + "元！限时抢购！").setContent("在示例金库平台买黄金每克能比市场价便宜60 多块？").setImg(ApiHost.getInstance().getH5Url() + "app-h5/discount/image/share_logo_img.png").setUrl(url);

        // A new popup is made on each call and anchored to the window's root view.
        sharePopWindow = new SharePopWindow(getActivity());
        sharePopWindow.setPopData(shareBean);
        sharePopWindow.showAtLocation(mLl_bottom.getRootView());
    }

    /**
     * 显示引导页面
     */
    private void showGuideView() {
        // Scrolls to the top so the header's discount label is on screen when the guide measures
        // its position.
        mLv_detail.setSelection(0);
        // The guide dialog is built once and reused; its text comes from the shared title, content
        // and bottom fields.
        if (firstShowDialog == null) {
            MyBaseDialog dialog = new DiscountGoldDialog(getActivity()) {
                @Override
                public MyBuilder1Image1Text2BtnData setItemData() {
                    MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                    data.myTitle = titleVal;
                    data.myContent = contentVal;
                    data.myOk = bottomVal;
                    return data;
                }
            }.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The positive button opens the discount web page, the same as header tag
                    // Three.
                    toDiscountWebActivity();
                }
            }).setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    int locat[] = new int[2];
                    // The label's screen position is measured at click time; subtracting the
                    // status bar height gives a y relative to the content area, where the guide
                    // popup is placed.
                    headerView.getmTv_discount_lab().getLocationOnScreen(locat);
                    ScreenLocationBean bean = new ScreenLocationBean();
                    bean.setmHeight(locat[1] - ScreenUtil.getStatusHeight(getContext()));
                    bean.setmWidth(locat[0]);

                    String url = ApiHost.getInstance().getH5Url() + "app-h5/discount?accessToken=";
                    if (BaseApplication.getInstance().getUserInfo_model() != null) {
                        DBUserModel userBean = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                        if (!TextUtils.isEmpty(userBean.getAccessToken())) {
                            url = url + userBean.getAccessToken();
                        }
                    }
                    url = url + "&productId=" + getData().getId() + "&app=ANDROID" + "&appCode=ANDROID";

                    bean.setUrl(url);

                    guidePopWindow.setPopData(bean);
                    // Prevents a second showAtLocation call on a popup that is already visible.
                    if (!guidePopWindow.isShowing()) {
                        guidePopWindow.showAtLocation(mLl_bottom.getRootView());
                    }
                }
            }).create();
            firstShowDialog = dialog;
        }
        if (!firstShowDialog.isShowing()) {
            firstShowDialog.show();
        }
    }

    /**
     * 显示提示信息
     */
    private void showNoticeDialog() {
        // Only status 5 gets the limit-reached text; every other status, including 2 for an
        // unavailable product, gets the "coming soon" text.
        if (inviteStatus == 5) {
            titleVal = "您的立减次数已达上限";
            contentVal = "感谢金主对本次活动的支持\n欢迎选购平台其它黄金产品";
            bottomVal = "去购买其它黄金产品";
        } else {
            titleVal = "友情提示";
            contentVal = "活动准备中...\n请金主敬请期待";
            bottomVal = "我知道了";
        }
        new DiscountGoldDialog(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                data.myTitle = titleVal;
                data.myContent = contentVal;
                data.myOk = bottomVal;
                return data;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Status 5 opens another gold product screen and keeps this one open; status 2
                // closes this screen; other statuses only dismiss the dialog.
                if (inviteStatus == 5) {
                    //去其它界面
                    IntentManage.getInstance().toDrawGoldActivity();
                }
                if (inviteStatus == 2) {
                    getActivity().finish();
                }
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button closes this screen for every status except 5.
                if (inviteStatus == 5) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    getActivity().finish();
                }
            }
        }).create().show();
    }
}
