/*
 * Shows one business introduction as a single clickable text, using the item_business_introduce
 * layout. setData writes the bean's title into that text. A tap first reports the item to the
 * adapter with tag Default, then opens a web screen through IntentManage with the bean's link.
 */
package com.jalnolix.jalnolix.adapters.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.home.BusinessIntroduceBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

@SuppressWarnings("ALL")
public class BussinessIntroduceItemView extends AbsView<AbsListenerTag, BusinessIntroduceBean> {

    private TextView mTv_content;

    public BussinessIntroduceItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_business_introduce;
    }

    @Override
    protected void onInitView() {
        // The text view is both the display and the click target, which is why onClick matches its
        // id.
        mTv_content = (TextView) findViewByIdOnClick(R.id.item_business_introduce_tv);
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onFormatView() {
    }

    @Override
    public void setData(BusinessIntroduceBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (null == data) {
            return;
        }
        // String concatenation turns whatever getTitle returns into text, so a null title shows as
        // the word null rather than as empty.
        mTv_content.setText("" + data.getTitle());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_business_introduce_tv) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
            // This runs after the callback, so listeners are notified before the new screen
            // starts.
            IntentManage.getInstance().toWebSafeGoldActivity(mData.getLink(), 34);
        }
    }
}
