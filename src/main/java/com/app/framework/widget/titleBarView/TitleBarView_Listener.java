package com.app.framework.widget.titleBarView;

import android.view.View;

/**
 * 标题栏点击回调
 */
public interface TitleBarView_Listener {

    /**
     * @param view 被点击的View
     * @param tag  被点击的位置
     */
    void onClick(View view, TitleBarView_Tag tag);
}
