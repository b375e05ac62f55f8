/*
 * Shows the member's shipping addresses loaded from the mall API. A tapped row can be picked and
 * handed back to the caller, and rows can be deleted after a confirmation prompt, edited, or added
 * through SaveAddressPop. The intent fields typeVal, idName and selectedBean steer the flow:
 * idName filters the list request and the popup flag, and typeVal decides whether rows can be
 * picked and whether the reloaded rows get selection marks. Every exit goes through backStep,
 * which sets result code 3002, posts an event typed with typeVal, and finishes. A delete or a
 * "save_address" event runs getAddressData again, and that call replaces the list or shows the
 * empty view.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.event.EventModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.app.framework.widget.listView.VerticalRefreshLayout;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mine.setting.MyAddressAdapter;
import com.jalnolix.jalnolix.template.widget.PromptDialog;
import com.jalnolix.jalnolix.utils.intent.IntentManage_Tag;
import com.jalnolix.jalnolix.windows.address.SaveAddressPop;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：  我的地址 <br>
 */
public class MyAddressActivity
        extends BaseActivity<List<AddressBean>> {

    private VerticalRefreshLayout mVrl;
    private RecyclerView mLv;

    private MyAddressAdapter mMyAddressAdapter;
    private EmptyView mEmptyView;

    private TextView mTv_next;

    /**
     * Caller tag from the intent. "PersonalCenter_MyAddress" turns off row picking,
     * "GoodsOrder_MyAddress" turns on selection marks after each load, and the value is also used
     * as the event type posted on exit.
     */
    private String typeVal;
    /**
     * Cleared in setDefault and set back to true when any of the three requests ends, whether it
     * succeeds or fails.
     */
    private boolean clickable = true;
    /**
     * Starts as the "Data" extra, is replaced by the tapped row or by the matching reloaded item,
     * and is returned to the caller in backStep.
     */
    private AddressBean selectedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // The intent is read before the data load because getAddressData sends idName and reads
        // typeVal and selectedBean.
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    /**
     * Sent with the list request, and whether it is empty sets the boolean flag given to every
     * SaveAddressPop.
     */
    private String idName;

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // If this returns false, all three intent fields stay null.
        if (getIntentData()) {
            typeVal = mIntentData.getStringExtra("Type");
            idName = mIntentData.getStringExtra(IntentManage_Tag.Name);
            selectedBean = (AddressBean) mIntentData.getSerializableExtra("Data");
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("我的地址");
        mTv_next = (TextView) findViewById(R.id.activity_my_address_next_step_tv);
        mTv_next.setText("添加地址");
        mTv_next.setEnabled(true);

        // 获取下拉刷新控件
        mVrl = onInitSwipeRefreshLayout(R.id.activity_my_address_srl);
        // The list and the empty view both start hidden; the first response decides which one
        // appears.
        mVrl.setVisibility(View.GONE);
        mLv = (RecyclerView) findViewById(R.id.activity_my_address_lv);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));

        mMyAddressAdapter = new MyAddressAdapter(getActivity());
        mLv.setAdapter(mMyAddressAdapter);

        mEmptyView = (EmptyView) findViewById(R.id.include_empty_view);
        mEmptyView.setVisibility(View.GONE);
    }
    @Override
    public void onInitData() {
        super.onInitData();
        getAddressData();
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // An empty list leaves the adapter's current rows in place, since getAddressData shows the
        // empty case through the empty view instead.
        if (ArrayUtils.listIsNull(getData())){
            return;
        }
        mMyAddressAdapter.replaceData(getData());
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View vi, TitleBarView_Tag type) {
                if (type == TitleBarView_Tag.left) {
                    backStep();
                }
            }
        });

        // A long press opens the same delete prompt as the delete button and returns false, so the
        // click is not reported as consumed.
        mMyAddressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean data = mMyAddressAdapter.getData(position);
                delAddress(data);
                return false;
            }
        });

        // 监听子控件的点击事件
        mMyAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete and edit buttons are matched by id, and any other child view that
                // reports a click counts as picking the address.
                switch (view.getId()) {
                    case R.id.item_rv_address_del:
                        delAddress(mMyAddressAdapter.getData(position));
                        break;
                    case R.id.item_rv_address_edit:
                        editAddress(mMyAddressAdapter.getData(position));
                        break;
                    default:
                        setSelectAddress(mMyAddressAdapter.getData(position));
                        break;

                }
            }
        });
    }

    private void delAddress(AddressBean bean) {
        PromptDialog dialog = new PromptDialog(getContext(), "是否删除该收货地址");
        dialog.mCancelTv.setText("否");
        dialog.mConfirmTv.setText("是");
        dialog.show();
        // The delete request is sent only after the user confirms.
        dialog.setOnDialogConfirmListener(() -> setDelete(bean));
    }

    private void editAddress(AddressBean bean) {
        // Passing the bean opens the popup on an existing address, unlike the add button in
        // onClick.
        SaveAddressPop addressPop = new SaveAddressPop(getContext(), !TextUtils.isEmpty(idName),bean);
        addressPop.show();
    }

    private void setSelectAddress(AddressBean bean) {
        //收件信息
        if (!typeVal.equals("PersonalCenter_MyAddress")) {
            selectedBean = bean;
            // Marks only the row whose id matches the tapped one, clears the rest, then leaves at
            // once through backStep.
            for (int i = 0; i < mMyAddressAdapter.getItemCount(); i++) {
                mMyAddressAdapter.getData(i).setSelected(mMyAddressAdapter.getData(i).getId()==bean.getId());
            }
            mMyAddressAdapter.notifyDataSetChanged();
            backStep();
        }
    }

    /**
     * Used by the title-bar back button, the back key and row picking. The "Data" extra is added
     * only when an address is selected, while code 3002 and the event are always sent.
     */
    private void backStep() {
        Intent intent = new Intent();
        if (selectedBean != null) {
            intent.putExtra("Data", selectedBean);
        }
        getActivity().setResult(3002, intent);

        onPostEvent(new EventModel(typeVal, selectedBean));
        finish();
    }

    /**
     * Sends the default-address request and reloads the list on success.
     */
    private void setDefault(AddressBean bean) {
        if (clickable) {
            clickable = false;
        }
        ApiUtils.getMall().defaultAddress(bean, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> data, Call call, Response response) {
                getAddressData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
            }
        });
    }

    private void setDelete(AddressBean data) {
        // On success it reloads the list and posts a "DeleteAddress" event carrying the deleted
        // id.
        ApiUtils.getMall().deleteAddress(data.getId(), new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
                getAddressData();
                onPostEvent(new EventModel("DeleteAddress", data.getId()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_my_address_next_step_tv:
                SaveAddressPop address = new SaveAddressPop(getContext(),!TextUtils.isEmpty(idName));
                address.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /***
     * 获取地址列表
     * **/
    private void getAddressData() {
        ApiUtils.getMall().memberAddressList(idName,new DialogCallback<RequestBean<List<AddressBean>>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<List<AddressBean>> data, Call call, Response response) {
                clickable = true;
                mTv_next.setVisibility(View.VISIBLE);
                // A null body or an empty list shows the empty-address image, hides the list and
                // stores an empty list.
                if (data == null || ArrayUtils.listIsNull(data.getData())) {
                    mEmptyView.setEmptyNODataImage("收货地址空空\n速去添加，商品安全到家"
                            ,R.mipmap.dizhi_kongdizhi_image);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mVrl.setVisibility(View.GONE);
                   setData(new ArrayList<>());
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mVrl.setVisibility(View.VISIBLE);
                    // In order mode every item becomes selectable, and only the one matching
                    // selectedBean's id is selected. For example, with selectedBean id 7 and ids
                    // 5, 7, 9, only 7 is marked, and selectedBean is switched to that fresh item.
                    if (typeVal.equals("GoodsOrder_MyAddress")) {
                        for (AddressBean item : data.getData()) {
                            item.setSelectable(true);
                            if (selectedBean != null && item.getId() == selectedBean.getId()) {
                                item.setSelected(true);
                                selectedBean = item;
                            } else {
                                item.setSelected(false);
                            }
                        }
                    }
                    setData(data.getData());
                    onSetViewData();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                clickable = true;
                // A failure shows the network image, and tapping the empty view calls onRefresh.
                mEmptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
                mEmptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onRefresh();
                    }
                });
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backStep so the result and event are set. Other keys return
        // false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backStep();
            return true;
        }
        return false;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }

        // A "save_address" event reloads the list.
        if (!TextUtils.isEmpty(event.eventType) && event.eventType.equals("save_address")) {
            getAddressData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
