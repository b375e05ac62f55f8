/*
 * Row view for one record, showing a two-line label with the remark above the time and a signed
 * count whose sign and colour depend on the record type. A tap on the row is reported as a Default
 * tag with the current bean and position.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.data.bean.api.assets.OtayoniiRecordsBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

public class OtayoniiRecordsItemView extends AbsView<AbsListenerTag, OtayoniiRecordsBean> {

    private TextView mTv_name, mTv_num;

    public OtayoniiRecordsItemView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.item_otayonii_records_ll);
        mTv_name = findViewByIdNoClick(R.id.item_otayonii_records_title_tv);
        mTv_num = findViewByIdNoClick(R.id.item_otayonii_records_num_tv);
    }

    /**
     * Left empty because setData overwrites both texts whenever data is non-null.
     */
    @Override
    public void onFormatView() {

    }

    @Override
    public void setData(OtayoniiRecordsBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) return;
        // For remark "abc" and time "t", the text is abc, a line break, then t. The span below
        // covers indexes 0 to 3, which is just the remark. An empty or null remark gives a
        // zero-length span.
        String tipStr = data.getRemark() + "\n" + data.getAddTime();
        SpannableString spannableString = new SpannableString(tipStr);
        CharacterStyle characterStyle = new ForegroundColorSpan(0xff333333);
        // Darken the remark part, leaving the time line in the default color
        spannableString.setSpan(characterStyle, 0, TextUtils.isEmpty(data.getRemark()) ? 0 : data.getRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTv_name.setText(spannableString);

        //1增加 其他减少
        if (data.getType() == 1) {
            mTv_num.setTextColor(0xfff10800);
            mTv_num.setText("+" + NumberUtils.keepNoDigits(data.getGoldBean()) + "个");
        } else {
            mTv_num.setTextColor(0xff333333);
            mTv_num.setText("-" + NumberUtils.keepNoDigits(data.getGoldBean()) + "个");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_otayonii_records_ll) {
            onTagDataClick(mData, mPosition, AbsListenerTag.Default);
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.item_otayonii_records;
    }
}
