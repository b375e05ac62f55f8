/*
 * Reply to task, quiz and treasure actions: result carries the viewing state coded 0 to 2, and
 * task carries the id returned when a quiz starts.
 */
package com.app.data.bean.api.assets;

import com.app.framework.data.AbsJavaBean;

/**
 * @description 看任务，答题，夺宝参与的返回信息
 */
public class TaskBean extends AbsJavaBean {

    /**
     * 0该用户尚未查看任务,1该用户当天以识别,2该用户当天未识别
     */
    private int result; // 看任务

    /**
     * 开始答题后返回的任务id
     */
    private String task; // 答题

    public int getResult() {
        return result;
    }

    public TaskBean setResult(int result) {
        this.result = result;
        return this;
    }

    public String getTask() {
        return task;
    }

    public TaskBean setTask(String task) {
        this.task = task;
        return this;
    }
}
