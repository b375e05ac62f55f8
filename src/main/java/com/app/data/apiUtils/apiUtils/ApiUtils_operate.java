/*
 * Wraps four member-task endpoints: the finished-task summary, the task list, starting a task, and
 * claiming its reward. Each method builds a fresh GET request from an ApiHost.getOperate() URL and
 * passes the result to the caller's JsonCallback asynchronously.
 */
package com.app.data.apiUtils.apiUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;

public class ApiUtils_operate {

    //获取会员任务完成情况
    public void findFinishNumber(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getOperate().findFinishNumber());
        request.execute(callback);
    }

    //查询会员任务列表
    public void findActivityTask(JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getOperate().findActivityTask());
        request.execute(callback);
    }

    //会员去完成
    public void toComplete(int taskType, JsonCallback callback) {
        // Both toComplete and toReceive identify the task only by the integer taskType, sent as a
        // query parameter on a GET request.
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getOperate().toComplete());
        request.params("taskType", taskType, new boolean[0]);
        request.execute(callback);
    }

    //会员任务完成领取
    public void toReceive(int taskType, JsonCallback callback) {
        GetRequest request = OkGoUtil.getRequest().get(ApiHost.getOperate().toReceive());
        request.params("taskType", taskType, new boolean[0]);
        request.execute(callback);
    }
}
