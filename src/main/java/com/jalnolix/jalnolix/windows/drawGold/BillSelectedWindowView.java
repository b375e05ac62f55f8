/*
 * Content of a pop-up for picking one bill. setData shows the bean's data list in a ListView
 * through BillSelectItemAdapter. A row click marks that row selected, clears every other row and
 * then reports the row's tag to the listener. The cancel icon reports Default. onClickView
 * attaches the row listener to the adapter created in onInitView, so it depends on onInitView
 * having run first.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.app.data.bean.api.bill.BillCenterBean;
import com.app.data.bean.api.bill.BillCenterItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.BillSelectItemAdapter;

public class BillSelectedWindowView extends AbsView<AbsListenerTag,BillCenterBean> {

    private BillSelectItemAdapter mAdapter;
    private ListView mLv;


    public BillSelectedWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_bill_select_cancel_iv);
        mLv=(ListView)findViewByIdNoClick(R.id.window_bill_select_lv);
        mAdapter=new BillSelectItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
    }

    @Override
    public void setData(final BillCenterBean data, int position) {
        super.setData(data, position);
        if(data==null){
            return;
        }
        // A null bean returns early above, leaving the adapter with its previous rows.
        mAdapter.setList(mData.getDataList());
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {

        mAdapter.setListener(new AbsTagDataListener<BillCenterItemBean, AbsListenerTag>() {
            @Override
            public void onClick(BillCenterItemBean data, int position, AbsListenerTag tag) {

                // The flags are set before the tag is reported, so the listener, which gets the
                // whole bean rather than the clicked row, can find the choice by its selected
                // flag.
                notifyList(data);



                onTagDataClick(mData,mPosition,tag);
            }
        });

    }

    /***
     * 单选的实现方式
     * 先在数据刷新选择框,同时刷新列表
     * 实现选择并刷新的效果
     * @param data
     */
    private void notifyList(BillCenterItemBean data){
        // A row without an order number changes no flags, but the click is still reported
        // afterwards.
        if(TextUtils.isEmpty(data.getOrderNO())){
            return;
        }
        int dataSize = mData.getDataList().size();
        for(int i = 0;i<dataSize;i++){
            // Rows are matched by order number, so if two rows share one, both end up selected.
            if(data.getOrderNO().equals(mData.getDataList().get(i).getOrderNO())){
                mData.getDataList().get(i).setSelected(true);
            }else{
                mData.getDataList().get(i).setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_bill_select_cancel_iv:
                onTagDataClick(mData,mPosition,AbsListenerTag.Default);
                break;
        }
    }


    @Override
    protected int getConvertViewId() {
        return R.layout.window_bill_select;
    }
}
