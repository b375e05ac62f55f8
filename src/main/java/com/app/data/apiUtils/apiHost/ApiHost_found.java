/*
 * Builds URLs for the home-page scrolling notice line and for notice read-state endpoints under
 * /msg, by appending fixed paths to the host from ApiHost.getInstance().getApiUrlHost().
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_found {

    /***
     * @Description: 首页滚动条
     */
    public String findTopLine(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/notice/findTopLine";
    }

    /***
     * @Description: 根据memberInfoId修改已读未读状态
     */
    public String updateStatus(String  memberInfoId){
        // memberInfoId is appended unencoded: "9" gives host +
        // "/msg/noticeMemberMapping/updateStatus/9".
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/noticeMemberMapping/updateStatus/"+memberInfoId;
    }

    /***
     * @Description: 发现页最新公告新消息
     */
    public String noticeMemberMapping(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/noticeMemberMapping/exists";
    }
}
