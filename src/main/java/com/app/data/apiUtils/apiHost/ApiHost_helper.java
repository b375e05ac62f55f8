/*
 * Builds URLs for FAQ lists, member messages, notices, and operation click or activation logging
 * by joining the host from ApiHost.getInstance().getApiUrlHost() with fixed paths. There are no
 * fields, so each result depends only on that host and any id passed in.
 */
package com.app.data.apiUtils.apiHost;

import com.app.data.apiUtils.ApiHost;

public class ApiHost_helper {

    /***
     * @Description: 查询App所有的常见问题（不分类）
     */
    public String helpFaqDisplayList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/help/faq/display/list";
    }



    /***
     * @Description: 查询App的所有常见问题的分类
     */
    public String helpFaqCategoryList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/help/faq/category/list";
    }

    /***
     * @Description: 重置密码成功或修改密码成功查询提示信息
     */
    public String findMemberInfoList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/memberInfo/findMemberInfoList";
    }

    /***
     * @Description: 根据用户ID查询信息数量
     */
    public String memberInfoExists(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/memberInfo/exists";
    }
    /***
     * @Description: 根据用户ID和消息ID修改消息已读未读
     */
    public String memberInfoUpdateStatus(String id){
        // The id is concatenated as the last segment with no encoding: "15" gives host +
        // "/msg/memberInfo/updateStatus/15", and a null id gives ".../updateStatus/null".
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/memberInfo/updateStatus/"+id;
    }

    /***
     * @Description: 查询公告
     */
    public String noticeList(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/notice/list";
    }
    /***
     * @Description: 查询公告内容
     */
    public String queryNoticeMById(String id){
        // The id is appended unencoded here too, after "/msg/notice/queryNoticeMById/".
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/notice/queryNoticeMById/"+id;
    }

    /***
     * @Description: 根据用户ID一键修改所有状态已读
     */
    public String updateAllStatus(){
        // Takes no id, so no message or member appears in this URL, unlike memberInfoUpdateStatus.
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/memberInfo/update/allStatus";
    }

    /***
     * @Description: 根据用户id查询我的消息列表（分页）
     */
    public String findMyMessage(){
        return  ApiHost.getInstance().getApiUrlHost() +"/msg/memberInfo/find/myMessage";
    }

    /***
     * @Description: 操作运营活动-获金/激活日志
     */
    public String memberUserActivation(){
        // This method and operationClick go to /member rather than the /help and /msg prefixes
        // used above.
        return  ApiHost.getInstance().getApiUrlHost() +"/member/memberUser/activation";
    }

    /***
     * @Description: 操作运营活动-点击量
     */
    public String operationClick(){
        return  ApiHost.getInstance().getApiUrlHost() +"/member/operation/add/click";
    }
}
