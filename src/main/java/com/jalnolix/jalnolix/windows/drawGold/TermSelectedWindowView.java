/*
 * Lease term picker. setData fills a ListView through TermSelectItemAdapter with the RequestBean's
 * term list. A row click marks the term with the clicked id as selected, clears the rest and then
 * reports the whole bean with the row's tag. The cancel icon reports Default. The row listener is
 * attached to the adapter made in onInitView.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.app.data.bean.api.bill.BillLeaseDay;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.ladingBill.TermSelectItemAdapter;

import java.util.List;

/***
 * 租期选择
 */
public class TermSelectedWindowView extends AbsView<AbsListenerTag,RequestBean<List<BillLeaseDay>>> {

    private TermSelectItemAdapter mAdapter;
    private ListView mLv;
    /**
     * Count of terms taken from the last non-null setData. The click loop reads this many entries
     * from mData's list, so both must describe the same list.
     */
    private int size;

    public TermSelectedWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_term_select_cancel_iv);
        mLv=(ListView)findViewByIdNoClick(R.id.window_term_select_lv);
        mAdapter=new TermSelectItemAdapter(getActivity());
        mLv.setAdapter(mAdapter);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_term_select;
    }

    @Override
    public void setData(RequestBean<List<BillLeaseDay>> data, int position) {
        super.setData(data, position);
        if(data==null){
            return;
        }
        mAdapter.setList(data.getData());
        size=data.getData().size();
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {
        mAdapter.setListener(new AbsTagDataListener<BillLeaseDay, AbsListenerTag>() {
            @Override
            public void onClick(BillLeaseDay data, int position, AbsListenerTag tag) {
                for (int i = 0; i < size; i++) {
                    // Each term whose id equals the clicked term's id is flagged and the rest are
                    // cleared. For example, clicking id 2 among ids 1, 2 and 3 leaves only the
                    // second term selected.
                    if (mData.getData().get(i).getId() == data.getId()) {
                        mData.getData().get(i).setSelected(true);
                    } else {
                        mData.getData().get(i).setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The listener gets mData, not the clicked term; the chosen term is the one
                // flagged above.
                onTagDataClick(mData,mPosition,tag);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_term_select_cancel_iv:
                onTagDataClick(mData,mPosition,AbsListenerTag.Default);
                break;
        }
    }

}
