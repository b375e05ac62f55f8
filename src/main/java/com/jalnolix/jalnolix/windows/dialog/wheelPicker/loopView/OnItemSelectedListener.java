package com.jalnolix.jalnolix.windows.dialog.wheelPicker.loopView;

/**
 * LoopView 滚动停止在新的一项上时回调
 */
public interface OnItemSelectedListener {
    /**
     * @param index 停下时居中的条目位置
     */
    void onItemSelected(int index);
}
