/*
 * A second type name over CountDownBindCardView with no members of its own. Each of its three
 * constructors forwards its arguments unchanged to the matching parent constructor.
 */
package com.app.framework.widget.countDownTimerView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 验证码倒计时圆环按钮。绘制、计时和属性（R.styleable.CountDownView）都与
 * CountDownBindCardView 相同，按钮文字为“发送验证码”/“重新发送”
 */
public class CountDownView extends CountDownBindCardView {

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
