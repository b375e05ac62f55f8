/*
 * Builds URLs for activity tasks by appending paths under "/activity/activityTask/" to the host
 * from ApiHost.getInstance().getApiUrlHost(). Fetching tasks, counting finished ones, toComplete
 * and toReceive each have their own endpoint, and nothing here keeps state between calls.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_operate {

    /***
     * @Description: 活动任务
     */
    public String findActivityTask(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/activityTask/findActivityTask";
    }

    /***
     * @Description: 完成任务数量
     */
    public String findFinishNumber(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/activityTask/findFinishNumber";
    }

    /***
     * @Description: 任务去完成
     */
    public String toComplete(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/activityTask/toComplete";
    }



    /***
     * @Description: 任务去领取
     */
    public String toReceive(){
        return  ApiHost.getInstance().getApiUrlHost() +"/activity/activityTask/toReceive";
    }
}
