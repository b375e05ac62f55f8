/*
 * Carries two integer counters, one for unfinished tasks and one finish number. Each setter
 * returns this, so both values can be set in one chained expression.
 */
package com.app.data.bean.api.operate;

import com.app.framework.data.AbsJavaBean;

public class OperateNumBean extends AbsJavaBean {

    private int noFinishTask;

    private int finishNumber;

    public int getNoFinishTask() {
        return noFinishTask;
    }

    public OperateNumBean setNoFinishTask(int noFinishTask) {
        this.noFinishTask = noFinishTask;
        return this;
    }

    public int getFinishNumber() {
        return finishNumber;
    }

    public OperateNumBean setFinishNumber(int finishNumber) {
        this.finishNumber = finishNumber;
        return this;
    }
}
