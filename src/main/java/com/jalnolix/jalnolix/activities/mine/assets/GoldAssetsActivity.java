/*
 * Shows the member's gold holdings as a total plus two blocks, fetched by myMemberGold each time
 * the screen resumes. The response is stored with setData, and onSetViewData renders from
 * getData() and assetsVisible: placeholders when no data is held, masked text when hidden,
 * otherwise the formatted values. The eye checkbox flips assetsVisible and re-renders from the
 * stored data without a new request. onClick routes the back, detail, notice and bottom tab views
 * to other screens or dialogs, with selling gated first on a bound bank card and then on a pay
 * password.
 */
package com.jalnolix.jalnolix.activities.mine.assets;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.MemberAssetsBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述：黄金资产界面
 **/

public class GoldAssetsActivity extends BaseActivity<MemberAssetsBean> {

    private RelativeLayout mRl_title;
    private TextView mTv_right, mTv_left, mTv_gram;
    private CheckBox mCb_eye;
    private ImageView mIv_notice;
    private TextView mTv_regular_name, mTv_regular_gram, mTv_regular_left_label, mTv_regular_left, mTv_regular_right_label, mTv_regular_right;
    private TextView mTv_current_name, mTv_current_gram, mTv_current_left_label, mTv_current_left, mTv_current_right_label, mTv_current_right;

    private EmptyView emptyView;
    /**
     * Whether amounts are shown; starts true, so values appear until the eye checkbox is
     * unchecked.
     */
    private boolean assetsVisible = true;

    /*设置透明状态栏*/
    @Override
    public void onBeforeSetView(Bundle savedInstanceState) {
        super.onBeforeSetView(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older versions skip it and keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //添加透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /* 初始化 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_assets);
        onInitIntent();     //初始化意图
        onInitView();       //初始化View
        // onInitData is not called here; the request is made in onResume, which Android runs after
        // onCreate and again whenever the screen returns to the foreground, so balances are
        // fetched again after coming back from the sell or draw screens.
        onSetViewData();    //给View设置数据
        onInitClick();      //点击事件
    }

    /* 初始化意图 */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    /* 初始化View */
    @Override
    public void onInitView() {
        super.onInitView();

        mRl_title = (RelativeLayout) findViewById(R.id.gold_assets_title_rl);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin is the status bar height value plus 5 pixels, e.g. a value of 24 gives 29, so
        // the title clears the translucent status bar; the margin is applied on every API level,
        // not only where the flag was set.
        layoutParams.setMargins(0,  5 + PhoneInfo.getInstance().mIntZhuangTaiLanGaoDu, 0, 0);
        //设置布局的上边距，让出状态栏的高度
        mRl_title.setLayoutParams(layoutParams);

        mTv_right = (TextView) findViewById(R.id.include_bottom_tab_right_tv);
        mTv_left = (TextView) findViewById(R.id.include_bottom_tab_left_tv);

        mTv_left.setText("提金");
        mTv_right.setText("卖金");
        mTv_right.setEnabled(true);
        mTv_left.setTextColor(Color.WHITE);
        mTv_left.setBackgroundResource(R.drawable.bg_d8b_14e_hori_gradient);
        mTv_right.setBackgroundResource(R.drawable.bg_d_a33_vertical_gradient);
        mCb_eye = (CheckBox) findViewById(R.id.header_gold_assets_cb);
        mTv_gram = (TextView) findViewById(R.id.header_gold_assets_gram_tv);
        mIv_notice = (ImageView) findViewById(R.id.header_gold_assets_notice_iv);

        mTv_current_name = (TextView) findViewByIdNoClick(R.id.item_gold_assets_name_tv);
        mTv_current_left = (TextView) findViewByIdNoClick(R.id.item_gold_assets_accrual_yesterday_tv);
        mTv_current_left_label = (TextView) findViewByIdNoClick(R.id.item_gold_assets_accrual_yesterday_label_tv);
        mTv_current_right = (TextView) findViewByIdNoClick(R.id.item_gold_assets_accrual_total_tv);
        mTv_current_right_label = (TextView) findViewByIdNoClick(R.id.item_gold_assets_accrual_total_label_tv);
        mTv_current_gram = (TextView) findViewById(R.id.item_gold_assets_gram_tv);

        mTv_regular_name = (TextView) findViewByIdNoClick(R.id.gold_assets_regular_name_tv);
        mTv_regular_right = (TextView) findViewByIdNoClick(R.id.gold_assets_regular_accrual_yesterday_tv);
        mTv_regular_left_label = (TextView) findViewByIdNoClick(R.id.gold_assets_regular_accrual_yesterday_label_tv);
        mTv_regular_left = (TextView) findViewByIdNoClick(R.id.gold_assets_regular_accrual_total_tv);
        mTv_regular_right_label = (TextView) findViewByIdNoClick(R.id.gold_assets_accrual_total_label_tv);
        mTv_regular_gram = (TextView) findViewById(R.id.gold_assets_regular_gram_tv);
        emptyView = (EmptyView) findViewById(R.id.include_empty_view);

        // The returned views are not kept; these are the same ids that onClick switches on.
        findViewById(R.id.header_gold_assets_detail_tv);
        findViewById(R.id.gold_assets_accrual_next);
        findViewById(R.id.gold_assets_regular_next);
        findViewById(R.id.gold_assets_title_back_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求网络
        myMemberGold();
    }

    /* 给View设置数据 */
    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // With no data, as before the first successful response, placeholders are shown regardless
        // of assetsVisible.
        if(getData() == null){
            mTv_gram.setText("0.00000");
            mTv_current_left.setText("0.00000");
            mTv_current_right.setText("0.00000");
            mTv_current_gram.setText("0.00000");

            // The regular block's two amounts use two-decimal placeholders, while loaded values
            // for them go through keepNoDigits.
            mTv_regular_left.setText("0.00");
            mTv_regular_right.setText("0.00");
            mTv_regular_gram.setText("0.00000");
        }else {
            if(assetsVisible){
                mTv_gram.setText(NumberUtils.keepFiveDigits(getData().getTotalAmount()));
                mTv_current_left.setText(NumberUtils.keepFiveDigits(getData().getYestodayGram()));
                mTv_current_right.setText(NumberUtils.keepFiveDigits(getData().getTotalGram()));
                mTv_current_gram.setText(NumberUtils.keepFiveDigits(getData().getUsableAmount()));

                // mTv_regular_left shows getTotalBean and mTv_regular_right shows getFreezeBean;
                // in onInitView these fields are bound to the total and yesterday ids
                // respectively.
                mTv_regular_left.setText(NumberUtils.keepNoDigits(getData().getTotalBean()));
                mTv_regular_right.setText(NumberUtils.keepNoDigits(getData().getFreezeBean()));
                mTv_regular_gram.setText(NumberUtils.keepFiveDigits(getData().getFreezeAmount()));
            }else {
                // Hidden mode masks every value with the same six asterisks, so the mask does not
                // vary with the amount.
                mTv_gram.setText("******");
                mTv_current_left.setText("******");
                mTv_current_right.setText("******");
                mTv_current_gram.setText("******");

                mTv_regular_left.setText("******");
                mTv_regular_right.setText("******");
                mTv_regular_gram.setText("******");
            }
        }
    }

    /* 点击事件 */
    @Override
    public void onInitClick() {
        super.onInitClick();
        mCb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked){
                    //隐藏金额
                    assetsVisible = false;
                }else {
                    //显示金额
                    assetsVisible = true;
                }
                // Re-renders from the data already stored; no request is made.
                onSetViewData();
            }
        });
    }

    /* 点击方法 */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //左上角返回按钮
            case R.id.gold_assets_title_back_tv:
                finish();
                break;
            //管家钱包预期奖励明细
            case R.id.gold_assets_accrual_next:
                IntentManage.getInstance().toJalnoLixAccrualActivity();
                break;
            //定期理财预期奖励明细
            case R.id.gold_assets_regular_next:
                IntentManage.getInstance().toExpectReturnDetailActivity();
                break;
            //提金
            case R.id.include_bottom_tab_left_tv:
                IntentManage.getInstance().toDrawGoldActivity();
                break;
            //卖金
            case R.id.include_bottom_tab_right_tv:
                //是否绑定银行卡
                if(!IntentManage.getInstance().isBindCard()){
                    ViewUtils.showBindBankCardDialog();
                    return;
                }
                //是否设置支付密码
                if(!IntentManage.getInstance().isBindPayPassword()){
                    ViewUtils.showPayPasswordDialog();
                    return;
                }
                IntentManage.getInstance().toSellGoldActivity();
                break;
            //详情
            case R.id.header_gold_assets_detail_tv:
                IntentManage.getInstance().toGoldAssetsDetailActivity();
                break;
            //小提示
            case R.id.header_gold_assets_notice_iv:
                ViewUtils.showNoticeDialog("小提示", "黄金总资产=示例平台钱包克重+示例平台生金克重+示例平台生金奖励+示例平台钱包奖励", "我知道了", false);
                break;
        }
    }

    /*----------------------接口回调------------------------*/
    private void myMemberGold() {
        ApiUtils.getmAssets().getMemberAsset(new JsonCallback<RequestBean<MemberAssetsBean>>() {
            @Override
            public void onSuccess(RequestBean<MemberAssetsBean> body, Call call, Response response) {
                // A null body or null data leaves the previous data and the empty view as they
                // were.
                if(body != null && body.getData() != null){
                    setData(body.getData());
                    onSetViewData();
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Shows the network error view; tapping it calls myMemberGold again, and a later
                // success hides the view.
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag screenHintVisible) {
                        myMemberGold();
                    }
                });
            }
        });
    }
}
