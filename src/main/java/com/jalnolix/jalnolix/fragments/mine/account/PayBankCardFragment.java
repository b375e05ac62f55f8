/*
 * Lists the cards used for top-up and lets the user unbind one. requestData fetches the cards,
 * posts their count and hands them to onSetViewData, which fills the adapter and sets the row
 * click listener. A row click opens a confirmation dialog. Confirming calls the unbind API, and on
 * success onRefresh reloads the list. updateEmptyView maps each outcome to an empty-view state: no
 * card, network error with a retry, or hidden.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 只是充值的银行卡
 */
public class PayBankCardFragment extends BaseTemplateFragment<List<BankBean>> {

    @BindView(R.id.include_lv)
    RecyclerView mLv_content;

    /**
     * The adapter is built at construction with whatever mContext holds then. initView replaces it
     * with a new adapter that it attaches to the list.
     */
    private BankAdapter mBankAdapter = new BankAdapter(mContext);

    @Override
    protected void requestData() {
        // Passes "1" as the query argument, while CloseAccountBankCardFragment passes "2" to the
        // same call.
        ApiUtils.getUser().queryMemberBankCard("1", new DialogCallback<RequestBean<List<BankBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<BankBean>> bean, Call call, Response response) {
                // An empty list clears the shown cards and shows the "no card" view.
                if (bean != null && bean.getData() != null) {
                    // Posts the count under result "0" in the other fragment and "1" here, so
                    // listeners can tell the two lists apart.
                    postEvent(new EventModel<>("1", bean.getData().size()));
                    setData(bean.getData());
                    onSetViewData();
                    // A non-empty list maps to state 2, which hides the empty view. For example, 3
                    // cards gives 2 and 0 cards gives 0.
                    updateEmptyView(bean.getData().isEmpty() ? 0 : 2);
                } else {
                    updateEmptyView(0);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a failed request shows the retry state.
                updateEmptyView(1);
            }
        });
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Without data the old rows and the old click listener stay in place.
        if (getData() == null) {
            return;
        }
        mBankAdapter.replaceData(getData());
        // The listener is set again on every data update, and each new one replaces the previous
        // one.
        mBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doCallPhone(mBankAdapter.getData(position));
            }
        });
    }

    /*
     * 解绑咨询对话框
     */
    public void doCallPhone(BankBean data) {
        // The dialog is attached to the application's current activity, not to this fragment's own
        // activity.
        new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()) {

            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData localMyBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
                localMyBuilder1Image1Text2BtnData.myResId = -1;
                localMyBuilder1Image1Text2BtnData.myContent = "确认要解绑此银行卡吗？";
                localMyBuilder1Image1Text2BtnData.myOk = "确认解绑";
                localMyBuilder1Image1Text2BtnData.myCancel = "取消解绑";
                localMyBuilder1Image1Text2BtnData.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom_right;
                localMyBuilder1Image1Text2BtnData.leftBtnBg = R.drawable.bg_jiaonang_d_eee_bottom_left_r8;
                localMyBuilder1Image1Text2BtnData.contentColor = 0xFF333333;
                localMyBuilder1Image1Text2BtnData.contentSize = 16;
                localMyBuilder1Image1Text2BtnData.isWebData = false;
                return localMyBuilder1Image1Text2BtnData;
            }

        }.setPositiveButton(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The unbind request is sent before the dialog closes, and its result arrives
                // later in its own callback.
                unBandBankCard(data);
                dialog.dismiss();
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); // 取消解绑
            }
        }).create().show();
    }

    private void unBandBankCard(BankBean bean) {
        // The card's sign number is read before the call, because the callback's own bean
        // parameter hides the card parameter inside onSuccess.
        ApiUtils.getUser().unBandBankCard(bean.getSignNo(), new DialogCallback<RequestBean<String>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                // Any non-null payload counts as success and reloads the list. A null response or
                // null data leaves the list as it is.
                if (bean != null && bean.getData() != null) {
                    onRefresh();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        openRefresh();
        mBankAdapter = new BankAdapter(mContext);
        mLv_content.setAdapter(mBankAdapter);
        mLv_content.setLayoutManager(new LinearLayoutManager(mContext));

        findViewById(R.id.pay_bank_add);
    }

    /**
     * 0 shows the no-card image, 1 shows the network-error image with a tap to retry, and 2 hides
     * the empty view. Any other value changes nothing.
     */
    private void updateEmptyView(int type) {

        switch (type) {
            case 0:
                emptyView.setEmptyNODataImage("还未绑定银行卡", R.mipmap.wujilu_image);
                break;
            case 1:
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                // The retry listener is set only for the error state, and a tap calls onRefresh.
                emptyView.setListener(tag -> onRefresh());
                break;
            case 2:
                emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                break;
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pay_bank_add) {
            // Opens a web page titled for adding a bank card instead of a screen inside the app.
            IntentManage.getInstance().toWebBannerActivity("添加银行卡", "https://testmobile.reapal.com/mobile/agreement/toSignCard");
        }
    }
}
