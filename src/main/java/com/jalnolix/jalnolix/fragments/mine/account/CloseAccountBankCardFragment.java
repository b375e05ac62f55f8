/*
 * Loads the member's bound bank cards and lists them with a BankAdapter. When the list is empty it
 * shows an add button instead. Both the row button and the add button go through changeBank, which
 * opens the bind screen either empty or filled from the chosen card. A "refresh" event reloads the
 * list. The adapter is created in initView and must exist before any result reaches setData.
 */
package com.jalnolix.jalnolix.fragments.mine.account;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mine.BankBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.fragment.BaseTemplateFragment;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定或解绑银行卡
 */
public class CloseAccountBankCardFragment extends BaseTemplateFragment<List<BankBean>> {


    @BindView(R.id.include_lv)
    RecyclerView mRecyclerView;

    @BindView(R.id.include_layout)
    View mLayout;

    @BindView(R.id.close_account_bank_add)
    View mAddTv;

    private CommonRvAdapter<BankBean> mBankAdapter;

    @Override
    protected void requestData() {
        // The "2" query argument is passed through unchanged; PayBankCardFragment makes the same
        // call with "1".
        ApiUtils.getUser().queryMemberBankCard("2", new DialogCallback<RequestBean<List<BankBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<BankBean>> bean, Call call, Response response) {
                if (bean != null && bean.getData() != null) {
                    // Publishes the card count under result "0" before the list is shown. When the
                    // response or its data is null, nothing is posted, the view is not updated and
                    // loadDataSuc is not called.
                    postEvent(new EventModel<>("0", bean.getData().size()));
                    setData(bean.getData());
                    onSetViewData();
                    loadDataSuc();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    @Override
    public void setData(List<BankBean> data) {
        super.setData(data);
        // Replaces the rows with the full new list. This dereferences mBankAdapter, so initView
        // must already have run.
        mBankAdapter.replaceData(data);
        // The add button is visible only when there are no cards. For example, 0 cards shows it
        // and 1 or more hides it.
        mAddTv.setVisibility(mBankAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initView() {
        openRefresh();
        mLayout.setBackgroundColor(getColor(R.color.gray_f8));
        mBankAdapter = new BankAdapter(mContext);
        mRecyclerView.setAdapter(mBankAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only clicks on views registered through addOnClickListener in the adapter arrive here,
        // which means the change/unbind button.
        mBankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_close_account_bank_change) {
                    changeBank(mBankAdapter.getData(position));
                }
            }
        });
    }

    /**
     * 跳转更换银行卡
     */
    private void changeBank(BankBean bean) {
        // A null card opens the bind screen with no id, name or ID number. The add button uses
        // this path.
        if (bean == null) {
            IntentManage.getInstance().toBindCloseAccountCardActivity(null, null, null);
        } else {
            IntentManage.getInstance().toBindCloseAccountCardActivity(bean.getId(), bean.getName(), bean.getIdCard());
        }
    }

    @Override
    @OnClick({R.id.close_account_bank_add})
    public void onClick(View view) {
        if (view.getId() == R.id.close_account_bank_add) {//绑定
            changeBank(null);
        }
    }

    @Override
    public void onEventMainThread(EventModel model) {
        // Any other event result is ignored.
        if ("refresh".equals(model.getResult())) {
            onRefresh();
        }
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frg_close_account_bank_card;
    }


}
