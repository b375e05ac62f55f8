package com.app.framework.widget.aSingleTextView;

import android.view.View;

/**
 * 单行文字控件点击回调
 */
public interface ASingleTextView_I {

    /**
     * @param view 被点击的View
     * @param type 被点击的位置
     */
    void onClick(View view, ASingleTextView_Type type);
}
