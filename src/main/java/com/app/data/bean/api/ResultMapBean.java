/*
 * Groups four int flags in one object, read and written through fluent setters that return the
 * bean for chaining.
 */
package com.app.data.bean.api;

import com.app.framework.data.AbsJavaBean;

public class ResultMapBean extends AbsJavaBean {
    /**
     * None of the four flags is range checked or tied to the others, so several may hold the same
     * value at once, and each reads 0 until set.
     */
    private int finishFlag;
    private int subscribeFlag;
    private int waitTakeFlag;
    private int cancelFlag;

    public int getFinishFlag() {
        return finishFlag;
    }

    public ResultMapBean setFinishFlag(int finishFlag) {
        this.finishFlag = finishFlag;
        return this;
    }

    public int getSubscribeFlag() {
        return subscribeFlag;
    }

    public ResultMapBean setSubscribeFlag(int subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
        return this;
    }

    public int getWaitTakeFlag() {
        return waitTakeFlag;
    }

    public ResultMapBean setWaitTakeFlag(int waitTakeFlag) {
        this.waitTakeFlag = waitTakeFlag;
        return this;
    }

    public int getCancelFlag() {
        return cancelFlag;
    }

    public ResultMapBean setCancelFlag(int cancelFlag) {
        this.cancelFlag = cancelFlag;
        return this;
    }
}
