/*
 * Lists business-introduction entries in a RecyclerView, each showing its title, and opens the
 * entry's link in a web screen when it is tapped. The constructor registers the adapter as its own
 * item click listener, so onItemClick handles every tap.
 */
package com.jalnolix.jalnolix.adapters.main;

import android.content.Context;
import android.view.View;

import com.app.data.bean.api.home.BusinessIntroduceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class GoldIntroductionAdapter extends CommonRvAdapter<BusinessIntroduceBean> implements BaseQuickAdapter.OnItemClickListener {
    public GoldIntroductionAdapter(Context context) {
        super(context, R.layout.item_rv_gold_introduction);
        setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void convert(CommonViewHolder helper, BusinessIntroduceBean item) {
        helper.setText(R.id.item_business_introduce_tv, item.getTitle())
                .setVisible(R.id.split_line_view, helper.getAdapterPosition() == mData.size() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mData directly, and 34 is passed to IntentManage unchanged.
        IntentManage.getInstance().toWebSafeGoldActivity(mData.get(position).getLink(), 34);

    }
}
