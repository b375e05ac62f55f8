package com.jalnolix.jalnolix.activities.main;

/**
 * Description：fragment跳转切换监听
 */

public interface MainFragmentChangeListener {
    /**
     * 底部栏目替换显示
     */
    void toFragment(int position);

}
