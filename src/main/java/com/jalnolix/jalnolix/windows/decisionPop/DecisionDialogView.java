/*
 * Holds the decision dialog's image, content text and bottom buttons, looked up once from the
 * inflated layout.
 */
package com.jalnolix.jalnolix.windows.decisionPop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolix.jalnolix.R;

public class DecisionDialogView {
    /** 底部登录 **/
    public TextView mTv_bottom_one = null;
    /** 提示内容 **/
    public TextView mTv_content = null;
    /** 底部注册 **/
    public TextView mTv_bottom_two = null;
    /** 底部第三个按钮 **/
    public TextView mTv_bottom_three = null;
    /** 进来的状态图 **/
    public ImageView mIv = null;

    /**
     * A missing id leaves its field null, and a view of another type makes its cast throw
     * ClassCastException.
     */
    public DecisionDialogView(View view){
        mTv_bottom_three = (TextView) view.findViewById(R.id.window_decision_bottom_three_tv);
        mTv_bottom_two = (TextView) view.findViewById(R.id.window_decision_bottom_two_tv);
        mTv_bottom_one = (TextView) view.findViewById(R.id.window_decision_bottom_one_tv);
        mTv_content = (TextView) view.findViewById(R.id.window_decision_content_tv);
        mIv = (ImageView) view.findViewById(R.id.window_decision_iv);

    }
}
