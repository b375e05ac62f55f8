/*
 * Shows a gold product's detail page. onResume fetches the product by the id from the intent,
 * stores it as the activity data, and fills the title, header, footer, price bar and image list
 * through onSetViewData. When the product's settingPriceType is 1, a timer keeps fetching the
 * current price and passes it to onPriceChange, which rewrites the selling price and recomputes
 * the bottom-bar total. onPause cancels that timer, and each onResume starts a fresh query. The
 * buy button checks login, confirms the user with the server, and only then opens the order screen
 * with the loaded product.
 */
package com.jalnolix.jalnolix.activities.products.jalnolixWallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.timer.MyTimerUtils;
import com.app.framework.utils.timer.MyTimerUtils_Listener;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.shadow.ShadowContainer;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.products.SingleImageAdapter;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.listener.OnPriceChangeListener;

import okhttp3.Call;
import okhttp3.Response;

// 稳健黄金
public class JalnoLixWalletActivity extends BaseActivity<ProductDetailBean> implements OnPriceChangeListener {

    private JalnoLixWalletHeaderView headerView;

    private JalnoLixWalletFootView footView;

    private SingleImageAdapter mAdapter_detail;//图片详情

    private ShadowContainer mLl_bottom;//底部

    private EmptyView emptyView;

    private ListView mLv_detail;//产品详情

    private TextView mTv_tab_left;//价格

    private TextView mTv_tab_right;//立即购买

    /**
     * Bar total: the specification parsed as an integer × the selling price × goldNum, recomputed
     * in gramChangeController.
     */
    private double gramTotal;//克重的总数
    /**
     * Multiplier in gramTotal. It stays 0 until onSetViewData sets it to 1, which happens again on
     * every reload.
     */
    private int goldNum;//第一次不能为空

    private String titleName;//标题

    private ImageView mIv;//返回顶部

    private String productId;//产品id


    /**
     * Price-polling timer, created only for settingPriceType 1. Any existing one is cancelled
     * before a new one is made, and it is cleared in onPause, so no two run at once.
     */
    private MyTimerUtils timerUtils;//定时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalnolix_wallet);
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Without intent data both extras stay null, so onResume skips the query and the title
        // stays empty.
        if (getIntentData()) {
            productId = mIntentData.getStringExtra("Id");
            titleName = mIntentData.getStringExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        // Swipe refresh is turned off, so reloading happens only through onResume and the
        // empty-view retry.
        onInitSwipeRefreshLayout(R.id.include_swipeRefresh).setEnabled(false);
        if (!TextUtils.isEmpty(titleName)) {
            getTitleBar().setTitle(titleName);
        }
        mIv = (ImageView) findViewById(R.id.jalnolix_wallet_detail_back_top_iv);
        mIv.setVisibility(View.GONE);
        headerView = new JalnoLixWalletHeaderView(getActivity());//头布局
        footView = new JalnoLixWalletFootView(getActivity());//底布局

        mTv_tab_left = (TextView) findViewById(R.id.include_pay_insure_price_tv);//价格

        mTv_tab_right = (TextView) findViewById(R.id.include_pay_insure_buy_tv);//立即购买
        mTv_tab_right.setEnabled(true);//可以点击
        mLl_bottom = (ShadowContainer) findViewById(R.id.include_pay_insure_ll);//立即购买
        // The buy bar stays hidden until onSetViewData has product data to price.
        mLl_bottom.setVisibility(View.GONE);

        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

        mLv_detail = (ListView) findViewById(R.id.include_lv);//详情
        mAdapter_detail = new SingleImageAdapter(getActivity());
        mLv_detail.setAdapter(mAdapter_detail);
        // The header and footer are list header and footer views, so they scroll together with the
        // detail images.
        mLv_detail.addHeaderView(headerView.getConvertView());
        mLv_detail.addFooterView(footView.getConvertView());

    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        // Runs with data only after a successful query; without data the views keep their initial
        // state.
        if (getData() == null) {
            return;
        }
        emptyView.setEmptyViewType(EmptyView_Tag.GONE);
        // Resets the multiplier on every reload, so the total is always computed with goldNum 1
        // here.
        goldNum = 1;
        getTitleBar().setTitle(getData().getName());


        //判断是否是定时器
        if(getData().getSettingPriceType() == 1){

            // Timer-priced products go through ViewUtils.priceChangeLeft. The others get plain
            // text with the 元 suffix.
            gramChangeController(true);
        }else{
            gramChangeController(false);
        }


        headerView.setData(getData(), -1);
        footView.setData(getData(), -1);
        mLl_bottom.setVisibility(View.VISIBLE);

        mAdapter_detail.setList(getData().getImgDetails());
    }

    //改变克重布局
    // @true 有特殊动画 false 没有
    private void gramChangeController(boolean mBoolean) {
        // Writes goldNum back onto the bean, so the order screen opened from the buy button
        // receives the same count.
        getData().setGramNum(goldNum);
        if (TextUtils.isEmpty(getData().getSpecification())) {
            gramTotal = 0;
        } else {
            // Example: specification "10", selling price 300.5 and goldNum 1 give 10 × 300.5 × 1 =
            // 3005.0, which is shown through keepTwoDigits. The specification must be an integer
            // string, because Integer.parseInt throws on values such as "2.5".
            gramTotal = Integer.parseInt(getData().getSpecification()) * getData().getSellingPrice() * goldNum;
        }
        if (mBoolean) {
            ViewUtils.priceChangeLeft(mTv_tab_left, NumberUtils.keepTwoDigits(gramTotal));
        } else {
            mTv_tab_left.setText(NumberUtils.keepTwoDigits(gramTotal) + "元");
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        mLv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The back-to-top icon shows only when the list is scrolled to its very end. At
                // the top, or anywhere in between, it is hidden.
                if (firstVisibleItem == 0) {//判断顶部
                    mIv.setVisibility(View.GONE);
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {//判断底部

                    // The last item can be in view yet only partly visible. Its bottom edge must
                    // line up with the list height before the icon appears.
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

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.include_pay_insure_buy_tv://购买

                if (getData() == null) {
                    return;
                }
                //判断是否登录并签约
                if (checkLoginAndContract()) {
                    return;
                }

                // Disabled while the online check is pending, so repeated taps don't send more
                // requests. Both callbacks enable it again.
                mTv_tab_right.setEnabled(false);//点击后禁用
                ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
                    @Override
                    public void onSuccess(RequestBean<DBUserModel> RequestBean, Call call, Response response) {
                        mTv_tab_right.setEnabled(true);//可以点击

                        // Only a successful online check opens the order screen; on error the user
                        // stays on this page.
                        IntentManage.getInstance().toGoldBuyInsureActivity(getData());//下单
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mTv_tab_right.setEnabled(true);//可以点击
                    }
                });

                break;

            case R.id.jalnolix_wallet_detail_back_top_iv://返回顶部

                // Turning stackFromBottom on and then off again is used to jump the list back to
                // its first row.
                if (!mLv_detail.isStackFromBottom()) {
                    mLv_detail.setStackFromBottom(true);
                }
                mLv_detail.setStackFromBottom(false);
                mIv.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 注释：判断是否登录并签约
     *
     * @return true 没有登录或签约
     */
    private boolean checkLoginAndContract() {
        // Inverts IntentManage.isLoginToDOActivity(), so a false from it becomes true here and
        // blocks the purchase.
        return !IntentManage.getInstance().isLoginToDOActivity();//登录跳转
    }

    /**
     * 查询商品内容通过Id
     */
    private void query_productById(String productId) {
        ApiUtils.getProducts().query_productById(productId, new DialogCallback<RequestBean<ProductDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<ProductDetailBean> RequestBean, Call call, Response response) {
                // A missing body or missing data shows the no-data image and leaves any loaded
                // data as it was.
                if (RequestBean == null || RequestBean.getData() == null) {
                    emptyView.setEmptyNODataImage("没有数据", R.mipmap.wuwangluo_image);
                    return;
                }
                setData(RequestBean.getData());
                // The intent's product id is written onto the bean, and the footer's records and
                // example links read it from there.
                getData().setId(productId);
                onSetViewData();


                //判断是否是定时器
                if(getData().getSettingPriceType() == 1){
                    /**
                     * 定时器
                     */
                    if (timerUtils != null) {
                        // A timer left from an earlier resume is stopped first, so only one polls
                        // at a time.
                        timerUtils.cancel();
                        timerUtils = null;
                    }
                    timerUtils = new MyTimerUtils(true, new MyTimerUtils_Listener() {
                        @Override
                        public void onRun(int mIndexNum) {
                            getCurrentPrice();//价格改变
                        }
                    });
                    // Both arguments are 5 × 1000 × 3 = 15000.
                    timerUtils.schedule(5 * 1000 * 3, 5 * 1000 * 3);

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTitleBar().setVisibility(View.VISIBLE);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // Retry re-runs the same query with the same id. A later success hides this view
                // again through onSetViewData.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag mTag) {
                        query_productById(productId);
                    }
                });

            }
        });
    }

    @Override
    public void onPriceChange(String price) {//价格变动
        // Ignored when the price is empty, when no product is loaded, or when settingPriceType is
        // anything other than 1.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (getData() == null) {
            return;
        }
        if (getData().getSettingPriceType() == 1) {//1，定时器 2，回调
            // Double.parseDouble throws on non-numeric text, so the price from the server must be
            // a plain number.
            getData().setSellingPrice(Double.parseDouble(price));


            //更新头布局的价格
            gramChangeController(true);//更改克重布局

            if (headerView != null) {
                // The header re-reads the selling price just stored on the shared bean.
                headerView.changePrice();
            }

        }
    }

    @Override
    public void onPause() {
        // No price requests run while the page is in the background. The query made in onResume
        // creates a new timer.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (!TextUtils.isEmpty(productId)) {
            // Runs on every resume, including the first one after onCreate, so the product and
            // price are reloaded when the user returns from other screens.
            query_productById(productId);
        }
        super.onResume();
    }

    /**
     * 注释：价格定时更新
     */
    private void getCurrentPrice() {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> RequestBean, Call call, Response response) {
                // Empty responses are dropped, and onPriceChange checks the price type again
                // before applying the price.
                if (RequestBean == null || TextUtils.isEmpty(RequestBean.getData())) {
                    return;
                }
                onPriceChange(RequestBean.getData());

            }
        });
    }
}
