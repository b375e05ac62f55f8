/*
 * Confirmation form. setData shows the holder's name and a masked ID number from DrawGoldData and
 * opens the keyboard on the phone field. The confirm text checks the typed phone number. If the
 * number is valid, it is stored in mData and One is reported; otherwise a toast is shown and
 * nothing is reported. The cancel icon reports Default. The container views are made clickable,
 * but no case in onClick handles them.
 */
package com.jalnolix.jalnolix.windows.drawGold;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.bean.api.assets.DrawGoldData;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.InputDecision;
import com.app.framework.utils.StringUtils;
import com.app.framework.utils.toast.ToastUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.ViewUtils;

public class DrawGoldWindowView extends AbsView<AbsListenerTag,DrawGoldData> {
    
    private TextView mTv_name,mTv_num,mTv_insure;
    private EditText mEt_phone;
    
    public DrawGoldWindowView(Activity context) {
        super(context);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.window_draw_gold_container);
        findViewByIdOnClick(R.id.window_draw_gold_ll);
        findViewByIdOnClick(R.id.window_draw_gold_cancel_iv);
        mTv_insure=(TextView)findViewByIdOnClick(R.id.window_draw_gold_tv);
        mTv_name=(TextView)findViewByIdNoClick(R.id.window_draw_gold_name_tv);
        mTv_num=(TextView)findViewByIdNoClick(R.id.window_draw_gold_num_tv);
        mEt_phone=(EditText)findViewByIdNoClick(R.id.window_draw_gold_phone_et);
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(final DrawGoldData data, int position) {
        super.setData(data, position);
        if(data==null){
            return;
        }
        // An empty name or ID leaves that text view showing whatever it had before.
        if(!TextUtils.isEmpty(data.getName())){
            mTv_name.setText(data.getName());
        }

        if(!TextUtils.isEmpty(data.getIDNum())){
            String id=data.getIDNum();
            // The text view never gets the raw ID, only what StringUtils.getHideString returns for
            // it with 8.
            mTv_num.setText(StringUtils.getHideString(id,8));
        }

        // This runs on every non-null setData, even when the name and ID are empty.
        ViewUtils.showKeyBoard(mEt_phone,3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_draw_gold_cancel_iv:
                onTagDataClick(mData, mPosition, AbsListenerTag.Default);
                break;
            case R.id.window_draw_gold_tv:
                // An empty field fails first; otherwise InputDecision.isPhoneNumber decides. Both
                // failures show the same toast.
                if(TextUtils.isEmpty(mEt_phone.getText().toString())||!InputDecision.isPhoneNumber(mEt_phone.getText().toString())){
                    ToastUtils.showNoticeToast("手机号码有误\n请重新输入");
                }else {
                    // The phone number is written into the shared bean before the tag is sent, so
                    // the listener reads it from mData.
                    mData.setPhone(mEt_phone.getText().toString());
                    onTagDataClick(mData, mPosition, AbsListenerTag.One);
                }

                break;

        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.window_draw_gold;
    }
}
