/*
 * Runs the gold lease-back order screen: the user picks one of their bills, a lease term and an
 * optional coupon, and then confirms with a payment password to place the order. onCreate runs the
 * intent, view and data setup in order, and a bill passed in the Intent is preselected and locked.
 * Choosing a bill fetches the agreement, the lease price and, the first time, the term list.
 * Choosing a term then fetches the discount, the recommended coupons and the server time, and
 * recomputes the reward total. The fields selectedBill, selectedTerm, selectedCoupon, termData and
 * bonusList carry the choices between callbacks, and changing the bill clears everything chosen
 * after it.
 */
package com.jalnolix.jalnolix.activities.leaseGold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.data.bean.api.bill.BillDetailBean;
import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.data.bean.api.bill.LeasebackAgreement;
import com.app.data.bean.api.coupon.CashBonusItemBean;
import com.app.data.bean.api.pay.PayWindowBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.utils.times.MyTimes;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.drawGold.BillSelectPopWindow;
import com.jalnolix.jalnolix.windows.drawGold.TermSelectPopWindow;
import com.jalnolix.jalnolix.windows.goldSelectedPop.BonusSelectedPopWindow;
import com.jalnolix.jalnolix.windows.payPasswordWindow.PayPopWindow;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen that collects bill, term and coupon choices and submits them through tbillLeaseback. Each
 * network callback writes into the shared fields below and refreshes the matching views.
 */
public class LeaseGoldActivity extends BaseActivity
{
    private LinearLayout mLl_rewards, mLl_number;
    private LinearLayout mLl_coupon, mLl_discount;
    private LinearLayout mLl_agreement;

    private TextView mTv_number, mTv_number_lab;
    private TextView mTv_gram;
    private TextView mTv_time;
    private TextView mTv_source;
    private TextView mTv_term;
    private TextView mTv_term_lab;

    private TextView mTv_rewards, mTv_rewards_ins;
    private TextView mTv_coupon_title, mTv_coupon_time, mTv_end_time;
    private TextView mTv_discount, mTv_discount_ins;
    private TextView mTv_lease_price;
    private TextView mTv_lease;
    private TextView mTv_pay_rewards;

    private TextView mTv_order_agreement;
    private CheckBox mCb_agreement;


    /**
     * Kept so showTermSelectPop can refuse to open a second term window while one is showing.
     */
    private TermSelectPopWindow selectWindow;
    private BonusSelectedPopWindow mBonusWindow;

    /**
     * Order matters here: onInitIntent must fill selectedBill before onInitView, because
     * onInitView uses it to decide whether to lock the bill and fill in its details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_lease);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 方法名：onInitIntent
     * 描述：初始化Intent,获取通过Intent传递过来的参数
     */
    @Override
    public void onInitIntent()
    {
        // When getIntentData returns true, the extra stored under "Data" is cast to
        // BillDetailBean. This preselects the bill, and the rest of setup treats a non-null
        // selectedBill as the preselected case.
        super.onInitIntent();
        if (getIntentData())
        {
            selectedBill = (BillDetailBean) mIntentData.getSerializableExtra("Data");
        }
    }

    /**
     * 方法名：onInitView
     * 描述：初始化View
     */
    @Override
    public void onInitView()
    {
        super.onInitView();
        addTitleBar("黄金回租");
        mTv_pay_rewards = (TextView) findViewById(R.id.activity_gold_lease_pay_rewards_tv);
        mTv_number_lab = (TextView) findViewById(R.id.activity_gold_lease_number_lab_tv);
        mTv_number = (TextView) findViewById(R.id.activity_gold_lease_number_tv);
        mLl_number = (LinearLayout) findViewById(R.id.activity_gold_lease_number_ll);
        mTv_gram = (TextView) findViewById(R.id.activity_gold_lease_gram_tv);
        mTv_time = (TextView) findViewById(R.id.activity_gold_lease_time_tv);
        mTv_source = (TextView) findViewById(R.id.activity_gold_lease_source_tv);

        mLl_rewards = (LinearLayout) findViewById(R.id.activity_gold_lease_rewards_ll);
        mTv_rewards = (TextView) findViewById(R.id.activity_gold_lease_rewards_tv);
        mTv_rewards_ins = (TextView) findViewById(R.id.activity_lease_gold_rewords_ins_tv);

        mTv_term = (TextView) findViewById(R.id.activity_gold_lease_term_tv);
        mTv_lease = (TextView) findViewById(R.id.activity_gold_lease_tv);
        mTv_term_lab = (TextView) findViewById(R.id.activity_gold_lease_term_lab_tv);
        mTv_lease_price = (TextView) findViewById(R.id.activity_gold_lease_price_tv);

        mLl_coupon = (LinearLayout) findViewById(R.id.activity_gold_lease_coupon_ll);
        mTv_coupon_title = (TextView) findViewById(R.id.activity_gold_lease_coupon_title_tv);
        mTv_coupon_title.setTextColor(0xFF666666);
        mTv_coupon_title.setClickable(false);
        mTv_coupon_time = (TextView) findViewById(R.id.activity_gold_lease_coupon_time_tv);
        mTv_end_time = (TextView) findViewById(R.id.activity_gold_lease_end_time_tv);

        mLl_discount = (LinearLayout) findViewById(R.id.activity_gold_lease_discount_ll);
        mTv_discount = (TextView) findViewById(R.id.activity_gold_lease_discount_tv);
        mTv_discount_ins = (TextView) findViewById(R.id.activity_gold_lease_discount_ins_tv);

        mLl_agreement = (LinearLayout) findViewById(R.id.activity_regular_order_agreement_ll);
        // The agreement row stays hidden until a bill is chosen; setBillInfo shows it again. The
        // two contract views are hidden here and never shown again in this class.
        mLl_agreement.setVisibility(View.GONE);
        mTv_order_agreement = (TextView) findViewById(R.id.activity_regular_order_agreement_tv);
        findViewById(R.id.activity_regular_order_contract_agreement_tv).setVisibility(View.GONE);
        findViewById(R.id.activity_regular_order_contract_tv).setVisibility(View.GONE);
        mCb_agreement = (CheckBox) findViewById(R.id.activity_regular_order_agreement_cb);
        // The agreement box starts checked, so the lease button only blocks the order if the user
        // unchecks it.
        mCb_agreement.setChecked(true);

        // With a preselected bill, the drawable is removed and the bill number view is disabled,
        // so the bill cannot be swapped. setBillInfo then fills in the details and starts the
        // first term fetch.
        if (selectedBill != null)
        {
            getTitleBar().setTitle("回租提单");
            mTv_number.setCompoundDrawables(null, null, null, null);
            mTv_number.setEnabled(false);
            setBillInfo();
        }
    }

    /**
     * 方法名：onInitData
     * 描述：初始化数据
     */
    @Override
    public void onInitData()
    {
        super.onInitData();
        // queryArticle also runs from setBillInfo during onInitView, so a preselected bill sends
        // the agreement request twice; each response sets the same two fields.
        if (selectedBill != null)
        {
            queryArticle();
        }
        // Loads the gold price into currentPrice, which getCouponAmount uses. Until this response
        // arrives, currentPrice stays 0.
        setCurrentPrice();//获取当前的金价
    }

    /**
     * 查询我的黄金（提单）
     */
    private void tbillCenterList()
    {
        // Fetches the user's bills the first time the bill number is tapped. The result is cached
        // in billBean, so later taps reuse it and skip the request. An empty list shows a toast
        // instead of the picker.
        ApiUtils.getBill().tbillCenterList(new JsonCallback<RequestBean<BillCenterBean>>()
        {
            @Override
            public void onSuccess(RequestBean<BillCenterBean> responseBean, Call call, Response response)
            {
                if (responseBean != null && responseBean.getData() != null &&
                        !ArrayUtils.listIsNull(responseBean.getData().getDataList()))
                {
                    billBean = responseBean.getData();
                    showBillSelectPop();
                } else
                {
                    ToastUtils.showCenter("你暂时还没有提单");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * In-flight guard for tbillLeaseday. It is set before the request and cleared in both
     * callbacks, so repeated taps during one request send only one call.
     */
    private boolean hasTermData = false;//避免重复点击 重复获取数据

    /**
     * 获取回租期限的接口
     */
    private void tbillLeaseday(String billNo)
    {
        if (hasTermData)
        {
            return;
        }
        hasTermData = true;
        // Clearing firstBill here means setBillInfo only fetches terms automatically once. After
        // that, terms are fetched when the term view is tapped while termData is null.
        firstBill = false;//为了防止 第一次页面初始化 多次加载回租期限数据 添加的布尔标记
        ApiUtils.getBill().tbillLeaseday(billNo, new DialogCallback<RequestBean<List<BillLeaseDay>>>(getActivity())
        {
            @Override
            public void onSuccess(RequestBean<List<BillLeaseDay>> responseBean, Call call, Response response)
            {
                hasTermData = false;
                if (responseBean != null && !ArrayUtils.listIsNull(responseBean.getData()))
                {
                    // A zero-day entry with zero yearly income is inserted at index 0 as a "no
                    // term" choice. setTermInfo and the lease button both treat leaseDay 0 as
                    // nothing selected. The list returned by getData must accept add for this to
                    // work.
                    BillLeaseDay temp = new BillLeaseDay();
                    temp.setLeaseDay(0);
                    temp.setYearsIncome(0.0);
                    responseBean.getData().add(0, temp);
                    termData = responseBean;
                    // The picker opens through mTv_term.post, which queues it on the view's
                    // message queue; posting from the callback opens the term window without a
                    // further tap after the fetch.
                    mTv_term.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            showTermSelectPop();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {
                super.onError(call, response, e);
                hasTermData = false;
            }
        });
    }

    /**
     * 方法名：onSetViewData
     * 描述：设置View的数据
     */
    @Override
    public void onSetViewData()
    {
        super.onSetViewData();
    }

    /**
     * 方法名：onInitClick
     * 描述：初始化View的点击事件
     */
    @Override
    public void onInitClick()
    {
        super.onInitClick();
    }

    /**
     * 方法名：onClick
     * 描述：处理View的点击事件的回调
     */
    @Override
    public void onClick(View view)
    {
        // Each case checks its preconditions in order and returns early with a toast, so the later
        // checks assume the earlier ones passed.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.activity_regular_order_agreement_tv://查看回租协议
                // protocolIdVal is only set once queryArticle succeeds, so tapping the agreement
                // before then does nothing.
                if (TextUtils.isEmpty(protocolIdVal))
                {
                    return;
                }
                IntentManage.getInstance().toWebDetailActivity("cpxy", protocolIdVal);
                break;
            case R.id.activity_gold_lease_number_tv://提单编号
                // Clearing the guard lets a term fetch run for the newly chosen bill even if an
                // earlier request never returned.
                hasTermData = false;//恢复成未点击
                if (billBean == null)
                {
                    tbillCenterList();
                } else
                {
                    showBillSelectPop();
                }
                break;
            case R.id.activity_gold_lease_coupon_title_tv://选择优惠券

                // The coupon row becomes clickable only in setCouponInfo, after coupons were
                // found. These checks still stop the picker if the bill or term is missing.
                if (selectedBill == null)
                {
                    ToastUtils.showNoticeToast("请先选择提单");

                    return;
                } else if (selectedTerm == null)
                {
                    ToastUtils.showNoticeToast("请先选择回租期限");
                    return;
                }
                showCouponSelectPop();

                break;
            case R.id.activity_gold_lease_term_tv://回租期限
            {

                if (selectedBill == null)
                {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }
                // termData is fetched once per bill and then reused for later taps.
                if (termData == null)
                {
                    tbillLeaseday(selectedBill.getOrderNO());
                } else
                {
                    showTermSelectPop();
                }
            }
            break;
            case R.id.activity_gold_lease_tv://回租按钮
            {
                if (selectedBill == null)
                {
                    ToastUtils.showNoticeToast("请先选择提单");
                    return;
                }
                // A term of 0 days is the placeholder entry inserted in tbillLeaseday, so choosing
                // it counts as no term.
                if (selectedTerm == null || selectedTerm.getLeaseDay() == 0)
                {
                    ToastUtils.showNoticeToast("请先选择回租期限");
                    return;
                }

                if (!mCb_agreement.isChecked())
                {
                    ToastUtils.showNoticeToast("请先勾选回租协议");
                    return;
                }

                // The order is not sent here. showPayPop collects the password and its listener
                // calls tbillLeaseback.
                showPayPop();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 黄金回租下单接口
     */
    private void tbillLeaseback(String password)
    {

        // An empty couponId is sent when no coupon is chosen. Otherwise the numeric id is turned
        // into a string by concatenation.
        String couponId = "";
        if (selectedCoupon != null)
        {
            couponId = selectedCoupon.getId() + "";
        }
        // The term is identified by its id, narrowed to int, not by its day count. selectedBill
        // and selectedTerm are non-null here because the lease button checks both before opening
        // the password window.
        ApiUtils.getBill().tbillLeaseback(selectedBill.getOrderNO(), (int) (selectedTerm.getId()), couponId,
                password, new JsonCallback<RequestBean<String>>()
                {
                    @Override
                    public void onSuccess(RequestBean<String> responseBean, Call call, Response response)
                    {
                        // payClick is reset in both callbacks, so the password window accepts
                        // another submit after either a success or a failure.
                        payClick = true;
                        if (payPopWindow != null && payPopWindow.isShowing())
                        {
                            payPopWindow.dismiss();
                        }
                        // The result screen gets the order data string and the bill's total grams.
                        // responseBean.getData() is dereferenced without a check.
                        IntentManage.getInstance().
                                toBillResultActivity
                                        (21, responseBean.getData().toString(), selectedBill.getTotalGram(), 0);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        payClick = true;
                    }
                });

    }

    /**
     * Cached bill list; it is replaced by whatever the bill picker hands back.
     */
    private BillCenterBean billBean;
    private List<ArticleContentBean> articleList;
    /**
     * Lease price per gram from leasePrice(). This class only displays it and never uses it in a
     * calculation.
     */
    private float leasePrice;//回租价格

    /**
     * Latest gold price, used to turn a coupon's discount into a money amount. It is 0 until
     * setCurrentPrice succeeds.
     */
    private float currentPrice;
    /**
     * Number of term entries, set in showTermSelectPop and used as the loop bound in setTermInfo,
     * so setTermInfo relies on the picker having been built from the current termData.
     */
    private int size;

    /**
     * Agreement id used to open the agreement page; empty or null until queryArticle succeeds.
     */
    private String protocolIdVal;

    /**
     * 查询回租协议的接口
     */
    private void queryArticle()
    {
        // Needs a bill with a product id, since the agreement is looked up by product.
        if (selectedBill == null || TextUtils.isEmpty(selectedBill.getProductId()))
        {
            return;
        }
        ApiUtils.getBill().findProtocol(selectedBill.getProductId(), 2,
                new JsonCallback<RequestBean<LeasebackAgreement>>()
                {
                    @Override
                    public void onSuccess(RequestBean<LeasebackAgreement> responseBean, Call call, Response response)
                    {
                        if (responseBean != null && responseBean.getData() != null)
                        {
                            // The agreement name is shown wrapped in 《》 brackets, and its id is
                            // stored for the agreement tap.
                            mTv_order_agreement.setText("《" + responseBean.getData().getProtocolName() + "》");
                            protocolIdVal = responseBean.getData().getProtocolId();
                        }
                    }
                });
    }

    private BillSelectPopWindow billSelectWindow;
    private BillDetailBean selectedBill;
    private BillLeaseDay selectedTerm;
    /**
     * True until the first tbillLeaseday call, so only the first bill, whether preselected or
     * picked, opens the term list automatically.
     */
    private boolean firstBill = true;//第一次加载的时候 加载回租期限数据

    /**
     * 展示提单选择弹窗
     */
    private void showBillSelectPop()
    {
        // Returns early while the picker is already showing, so a second window is never stacked
        // on the first.
        if (billSelectWindow != null && billSelectWindow.isShowing())
        {
            return;
        }
        billSelectWindow = new BillSelectPopWindow(getActivity());
        billSelectWindow.setPopData(billBean);
        billSelectWindow.setListener(new AbsTagDataListener<BillCenterBean, AbsListenerTag>()
        {

            @Override
            public void onClick(BillCenterBean data, int position, AbsListenerTag tag)
            {
                // The picker returns the whole list with selection flags, and it replaces the
                // cache so the flags carry over the next time the picker opens.
                billBean = data;
                //重新选择提单后清空已选的回租期限
                mTv_term.setHint("请选择回租期限");
                mTv_term.setText("");
                mTv_term_lab.setTextColor(0xFF666666);
                mTv_rewards.setText("");
                mLl_rewards.setVisibility(View.GONE);
                mTv_rewards_ins.setVisibility(View.GONE);

                mLl_agreement.setVisibility(View.GONE);

                mTv_coupon_title.setText("当前无可用优惠券");
                mTv_coupon_title.setClickable(false);

                mLl_coupon.setVisibility(View.GONE);
                mLl_discount.setVisibility(View.GONE);

                // Clearing termData forces the next term tap to fetch terms for the new bill
                // instead of showing the old bill's terms.
                bonusList = null;
                selectedTerm = null;
                termData = null;
                selectedCoupon = null;

                // The first item flagged as selected becomes the new bill, and its five fields are
                // copied into a new BillDetailBean. If no item is flagged, selectedBill keeps its
                // previous value.
                for (int i = 0; i < data.getDataList().size(); i++)
                {
                    BillCenterItemBean item = data.getDataList().get(i);
                    if (item.isSelected())
                    {
                        selectedBill = new BillDetailBean();
                        selectedBill.setAddTime(item.getAddTime());
                        selectedBill.setSource(item.getSource());
                        selectedBill.setTotalGram(item.getTotalGram());
                        selectedBill.setOrderNO(item.getOrderNO());
                        selectedBill.setProductId(item.getProductId());
                        break;
                    }
                }
                setBillInfo();
            }
        });
        billSelectWindow.showAtLocation(mTv_lease);
    }

    private RequestBean<List<BillLeaseDay>> termData;

    /**
     * 展示回租期限选择弹窗
     */
    private void showTermSelectPop()
    {
        if (selectWindow != null && selectWindow.isShowing())
        {
            return;
        }
        selectWindow = new TermSelectPopWindow(getActivity());
        selectWindow.setPopData(termData);
        // size is fixed when the picker opens, and setTermInfo loops over that many entries.
        size = termData.getData().size();
        selectWindow.setListener(new AbsTagDataListener<RequestBean<List<BillLeaseDay>>, AbsListenerTag>()
        {

            @Override
            public void onClick(RequestBean<List<BillLeaseDay>> data, int position, AbsListenerTag tag)
            {
                // The picker updates the selection flags on termData itself; setTermInfo then
                // reads the flags back instead of using position.
                setTermInfo();
            }
        });
        selectWindow.showAtLocation(mTv_lease);
    }

    /**
     * 设置选取提单后的view更新
     */
    private void setBillInfo()
    {
        if (selectedBill == null)
        {
            return;
        }
        // Each bill choice refreshes the agreement and the lease price, because both depend on the
        // bill's product and order number.
        queryArticle();//协议查询
        leasePrice();//回租价格
        mTv_number.setText(selectedBill.getOrderNO());
        // The gram weight goes through keepFiveDigits for display, with 克 (grams) appended.
        mTv_gram.setText(NumberUtils.keepFiveDigits(selectedBill.getTotalGram()) + "克");
        mTv_time.setText(selectedBill.getAddTime());
        mTv_source.setText(selectedBill.getSource());
        mLl_number.setVisibility(View.VISIBLE);
        mLl_agreement.setVisibility(View.VISIBLE);
        if (firstBill)//如果是第一次加载
        {
            tbillLeaseday(selectedBill.getOrderNO());//回租期限
        }
    }

    /**
     * 设置选择期限后的view的更新
     */
    private void setTermInfo()
    {
        for (int i = 0; i < size; i++)
        {
            // The loop does not break, so if several entries are flagged the last one wins. If
            // none is flagged, selectedTerm keeps its previous value.
            boolean isSecetedTerm = termData.getData().get(i).isSelected();
            if (isSecetedTerm)
            {
                selectedTerm = termData.getData().get(i);
            }
        }
        // Choosing the zero-day placeholder goes through the same reset as changing the bill. The
        // term, rewards, agreement and coupon views are cleared, and the reward total is shown as
        // zero.
        if (selectedTerm == null || selectedTerm.getLeaseDay() == 0)
        {
            mTv_term.setHint("请选择回租期限");
            mTv_term.setText("");
            mTv_term_lab.setTextColor(0xFF666666);
            mTv_rewards.setText("");
            mLl_rewards.setVisibility(View.GONE);
            mTv_rewards_ins.setVisibility(View.GONE);

            mLl_agreement.setVisibility(View.GONE);

            mTv_coupon_title.setText("当前无可用优惠券");
            mTv_coupon_title.setClickable(false);
            mLl_coupon.setVisibility(View.GONE);

            mLl_discount.setVisibility(View.GONE);

            bonusList = null;
            selectedCoupon = null;

            mTv_pay_rewards.setText("奖励 " + StringUtils.getRMB() + "0.00");


            return;
        }
        mTv_term.setText("回租" + selectedTerm.getLeaseDay() + "天");
        mTv_term_lab.setTextColor(0xFF333333);
        //回租期限选取之后奖励只有回租收益
        mTv_rewards.setText(NumberUtils.keepTwoDigits(selectedTerm.getIncomeAmount()) + "元");
        mLl_rewards.setVisibility(View.VISIBLE);
        mTv_rewards_ins.setVisibility(View.VISIBLE);

        // The next three requests all depend on the chosen term, and setPayRewards runs at once
        // with any coupon already cleared by couponRecommend.
        leasebackDiscount();//优惠金额

        couponRecommend();//优惠券推荐接口

        currentTime();//设置当前的时间
        setPayRewards();//设置奖励数额
    }

    private PayPopWindow payPopWindow;
    private boolean payClick = true;

    /**
     * 展示支付密码弹窗
     */
    private void showPayPop()
    {
        // A new password window is built on every lease tap, and the field keeps only the latest
        // one so tbillLeaseback can dismiss it.
        payPopWindow = new PayPopWindow(getActivity());
        payPopWindow.setPopData(new PayWindowBean());

        payPopWindow.setListener(new AbsTagDataListener<PayWindowBean, AbsListenerTag>()
        {
            @Override
            public void onClick(PayWindowBean data, int position, AbsListenerTag tag)
            {
                // Only tag Two counts as a password submit. payClick blocks further submits until
                // the current order request returns.
                if (tag == AbsListenerTag.Two)
                {
                    if (data == null || !payClick)
                    {
                        return;
                    }
                    payClick = false;
                    tbillLeaseback(data.getPassword());
                }
            }
        });
        payPopWindow.showAtLocation(mTv_lease);

        mTv_lease.setEnabled(true);
    }

    /**
     * 获取回租优惠金额数据
     */
    private void leasebackDiscount()
    {
        // The discount row is hidden first, so an old value disappears if the new term gets no
        // discount or the request fails.
        mLl_discount.setVisibility(View.GONE);
        if (selectedBill == null || selectedTerm == null)
        {
            return;
        }
        ApiUtils.getPay().leasebackDiscount(selectedBill.getOrderNO(), selectedTerm.getLeaseDay(),
                new JsonCallback<RequestBean<String>>()
                {
                    @Override
                    public void onSuccess(RequestBean<String> responseBean, Call call, Response response)
                    {
                        if (responseBean != null && !TextUtils.isEmpty(responseBean.getData()))
                        {
                            // Code 200 with a positive amount is shown as a cash-back sum in 元
                            // with two decimals. Code 201 is shown as 金豆 (gold beans) with no
                            // decimals. Any other code or a non-positive amount leaves the row
                            // hidden.
                            if (responseBean.getCode() == 200 && NumberUtils.keepTwoDigitsFloat(responseBean.getData())
                                    > 0)//回租返现
                            {
                                String str = NumberUtils.keepTwoDigits(responseBean.getData()) + "元";
                                mTv_discount_ins.setText("本次回租达到" + selectedTerm.getLeaseDay() + "天，" +
                                        "满足专享优惠条件，将为您优惠" + str + "，奖励将在您完成回租后发放");
                                mLl_discount.setVisibility(View.VISIBLE);
                                mTv_discount.setText(str);
                            } else if (responseBean.getCode() == 201 && NumberUtils.keepTwoDigitsFloat(responseBean
                                    .getData()) > 0)//回租奖豆
                            {
                                String str = NumberUtils.keepNoDigits(responseBean.getData()) + "金豆";
                                mTv_discount_ins.setText("本次回租达到" + selectedTerm.getLeaseDay() + "天，" +
                                        "满足专享优惠条件，将为您奖励" + str + "，奖励将在您完成回租后发放");
                                mLl_discount.setVisibility(View.VISIBLE);
                                mTv_discount.setText(str);
                            }
                        }
                    }
                });
    }

    private List<CashBonusItemBean> bonusList;//可用优惠券列表
    private CashBonusItemBean selectedCoupon;

    /**
     * 优惠券推荐接口
     */
    private void couponRecommend()
    {
        // The coupon row is reset to "no coupon available" and made non-clickable before the
        // request. If the response is empty, that state remains and no coupon is sent with the
        // order.
        mLl_coupon.setVisibility(View.VISIBLE);
        mTv_coupon_title.setCompoundDrawables(null, null, null, null);
        mTv_coupon_title.setText("当前无可用优惠券");
        mTv_coupon_title.setTextColor(0xFFDDDDDD);
        mTv_coupon_title.setClickable(false);
        bonusList = null;
        selectedCoupon = null;
        // The bill's gram total is narrowed to float for the request, together with a fixed 0, the
        // lease days and the product id.
        float leaseGram = NumberUtils.doubleToFloat(selectedBill.getTotalGram());
        ApiUtils.getCoupon().couponRecommend(leaseGram, 0,
                selectedTerm.getLeaseDay(), selectedBill.getProductId(), new JsonCallback<RequestBean<List<CashBonusItemBean>>>(getActivity())
                {
                    @Override
                    public void onSuccess(RequestBean<List<CashBonusItemBean>> responseBean, Call call,
                                          Response response)
                    {
                        if (responseBean == null || ArrayUtils.listIsNull(responseBean.getData()))
                        {
                            return;
                        }
                        bonusList = responseBean.getData();
                        // The first recommended coupon is selected by default, and its flag is set
                        // so the picker shows it as chosen.
                        bonusList.get(0).setSelected(true);//默认选择第一张优惠券
                        selectedCoupon = bonusList.get(0);
                        setCouponInfo(0);//设置优惠券选取之后的view变化
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * 展示优惠券弹窗
     */
    private void showCouponSelectPop()
    {
        if (mBonusWindow != null && mBonusWindow.isShowing())
        {
            return;
        }
        mBonusWindow = new BonusSelectedPopWindow(getActivity());
        // The picker works on bonusList itself, and the position it returns indexes that same list
        // in setCouponInfo.
        mBonusWindow.setPopData(bonusList);
        mBonusWindow.setListener(new AbsTagDataListener<List<CashBonusItemBean>, AbsListenerTag>()
        {
            @Override
            public void onClick(List<CashBonusItemBean> data, int position, AbsListenerTag tag)
            {
                setCouponInfo(position);//设置优惠券选取之后的view变化
            }
        });
        mBonusWindow.showAtLocation(mTv_lease.getRootView());
    }

    /**
     * 设置选择优惠券后的页面变化
     */
    private void setCouponInfo(int position)
    {
        // position must be a valid index into bonusList. The label shows the coupon's money value,
        // computed from its discount and currentPrice, with a marker drawable on its right.
        selectedCoupon = bonusList.get(position);
        mLl_coupon.setVisibility(View.VISIBLE);
        TextViewUtils.setCompoundDrawables(mTv_coupon_title, R.mipmap.jiaobiaohuise_image, "+" + NumberUtils.keepTwoDigits(
                NumberUtils.getCouponAmount(selectedCoupon.getDiscountAmount(), currentPrice)) + "元", ViewLocation
                .right);
        mTv_coupon_title.setTextColor(0xFFF10800);
        mTv_coupon_title.setClickable(true);

        // The reward total is recomputed so it includes the newly chosen coupon.
        setPayRewards();
    }

    /**
     * 回租价格
     */
    private void leasePrice()
    {
        if (selectedBill == null)
        {
            return;
        }
        ApiUtils.getBill().leasePrice(selectedBill.getOrderNO(), new JsonCallback<RequestBean<String>>(getActivity())
        {
            @Override
            public void onSuccess(RequestBean<String> responseBean, Call call, Response response)
            {
                if (responseBean != null && responseBean.getData() != null)
                {
                    // The price string is parsed through BigDecimal and then narrowed to float.
                    // The label shows two decimals followed by 元/克 (yuan per gram).
                    leasePrice = NumberUtils.toBigDecimal(responseBean.getData()).floatValue();
                    mTv_lease_price.setText(NumberUtils.keepTwoDigits(leasePrice) + "元/克");
                }
            }
        });
    }

    /**
     * 设置奖励
     */
    private void setPayRewards()
    {
        // The total is the term income plus the coupon's money value, each added only if present.
        // For example, an income of 12.5 with a coupon worth 3.2 passes 15.7 to keepTwoDigits,
        // after the currency prefix.
        double amount = 0;
        if (selectedTerm != null)
        {
            amount += selectedTerm.getIncomeAmount();
        }
        if (selectedCoupon != null)
        {
            amount += NumberUtils.getCouponAmount(selectedCoupon.getDiscountAmount(), currentPrice);
        }
        mTv_pay_rewards.setText("奖励 " + StringUtils.getRMB() + NumberUtils.keepTwoDigits(amount));
    }

    /**
     * 获取当前金价
     */
    private void setCurrentPrice()
    {
        ApiUtils.getProducts().current_price(new JsonCallback<RequestBean<String>>()
        {
            @Override
            public void onSuccess(RequestBean<String> responseBean, Call call, Response response)
            {
                // Blank or missing data leaves currentPrice at its previous value.
                if (responseBean == null || TextUtils.isEmpty(responseBean.getData()) || responseBean.getData() == null)
                {
                    return;
                }
                currentPrice = NumberUtils.toBigDecimal(responseBean.getData()).floatValue();
            }
        });
    }

    /**
     * 获取接口返回的当前时间
     */
    private void currentTime()
    {
        if (selectedTerm == null)
        {
            return;
        }
        // The start date comes from the server instead of the device clock. The end date passes
        // leaseDay + 1 to getDayDistance, so a 30-day term passes 31.
        ApiUtils.getBill().currentTime(new JsonCallback<RequestBean<String>>(getActivity())
        {
            @Override
            public void onSuccess(RequestBean<String> responseBean, Call call, Response response)
            {
                if (responseBean != null && !TextUtils.isEmpty(responseBean.getData()))
                {
                    mTv_coupon_time.setText(responseBean.getData());
                    mTv_end_time.setText(MyTimes.formatDayZero(MyTimes.getDayDistance(responseBean.getData(),
                            selectedTerm.getLeaseDay() + 1)));
                }
            }
        });
    }

    @Override
    public void onEventMainThread(EventModel eventModel)
    {
        super.onEventMainThread(eventModel);
        if (eventModel == null)
        {
            return;
        }
        // Closes this screen when an event described as "bill_result" arrives, unless it is
        // already finishing.
        if (!TextUtils.isEmpty(eventModel.getDesc()) && eventModel.getDesc().equals("bill_result"))
        {
            if (!isFinishing())
            {
                finish();
            }
        }
    }
}
