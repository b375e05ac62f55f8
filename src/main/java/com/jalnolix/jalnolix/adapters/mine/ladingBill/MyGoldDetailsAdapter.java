/*
 * Binds gold detail rows into the item_rv_gold_details layout, showing the title, the rent amount
 * and one time field. The type fixed at construction picks both that time's value and its label:
 * type 1 shows the end time under "预计到账时间", and any other value shows the remit time under "打款时间".
 */
package com.jalnolix.jalnolix.adapters.mine.ladingBill;

import android.content.Context;

import com.app.data.bean.api.mine.GoldDetailsItemBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

public class MyGoldDetailsAdapter extends CommonRvAdapter<GoldDetailsItemBean> {

    /**
     * Chooses between end time (1) and remit time (anything else) for every row, and cannot be
     * changed after construction.
     */
    private int type;

    public MyGoldDetailsAdapter(Context context,int type) {
        super(context, R.layout.item_rv_gold_details);
        this.type = type;
    }

    @Override
    protected void convert(CommonViewHolder holder, GoldDetailsItemBean bean) {
        holder.setText(R.id.gold_details_title,bean.getTitle())
                .setText(R.id.gold_details_rent,bean.getRentAmount())
                .setText(R.id.gold_details_time,type == 1 ? bean.getEndTime() : bean.getRemitTime())
                .setText(R.id.gold_details_time_title,type == 1 ? "预计到账时间":"打款时间");
    }
}
