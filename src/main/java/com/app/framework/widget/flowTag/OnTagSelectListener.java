package com.app.framework.widget.flowTag;

import java.util.List;

/**
 * 标签选中回调
 */
public interface OnTagSelectListener {

    /**
     * @param parent       标签布局
     * @param selectedList 选中标签的位置
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
