/*
 * Shows one invited friend as a row of three texts: a masked phone number, a bound-card status and
 * a registration date. The adapter calls setData on each bind, and setData clears the texts first,
 * so a reused row given a null item shows blank.
 */
package com.jalnolix.jalnolix.adapters.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.coupon.InvitationFriendsItemBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.StringUtils;
import com.jalnolix.jalnolix.R;

public class InvitationFriendsItemView extends AbsView<AbsListenerTag, InvitationFriendsItemBean> {

    private TextView mTv_num;
    private TextView mTv_status;
    private TextView mTv_time;

    public InvitationFriendsItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    protected void onInitView() {
        mTv_num = (TextView) findViewByIdNoClick(R.id.item_invitation_friends_detail_num_tv);

        mTv_status = (TextView) findViewByIdOnClick(R.id.item_invitation_friends_detail_status_tv);
        mTv_time = (TextView) findViewByIdOnClick(R.id.item_invitation_friends_detail_time_tv);
    }

    @Override
    public void onFormatView() {
        mTv_time.setText("");
        mTv_num.setText("");
        mTv_status.setText("");
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_invitation_friends_detail;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Order matters here: super.setData stores the item and position, onFormatView wipes the
     * previous item's texts, and only then does a null item return early.
     */
    @Override
    public void setData(InvitationFriendsItemBean t, int position) {
        super.setData(t, position);
        onFormatView();
        if (t == null) {
            return;
        }
        // Only the value 2 shows the bound text; 0, 1 or any other value shows the unbound text.
        if (t.getBindedCard()==2){
            mTv_status.setText("已绑卡");
        } else{
            mTv_status.setText("未绑卡");
        }

        mTv_num.setText(StringUtils.getHideString(t.getMobile(), 3, 4));

        mTv_time.setText(t.getRegisterDate());

    }
}
