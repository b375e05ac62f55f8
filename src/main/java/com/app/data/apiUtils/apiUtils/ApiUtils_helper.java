/*
 * Wraps the help, message and notice endpoints from ApiHost.getHelper(). Each method builds a GET,
 * POST or PUT through OkGoUtil.getRequest(), adds its arguments as named parameters or leaves
 * ApiHost to place them in the address, and runs it with the caller's JsonCallback. Nothing is
 * stored between calls, so the methods can be called in any order, and no argument is checked here
 * before it is sent.
 */
package com.app.data.apiUtils.apiUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_helper {
    /* **********************************************************************
     ****************************   1.help模块   ****************************
     *********************************************************************** */

    /**
     * help/faq/display/list  常见问题-搜索列表
     * @param title	常见问题标题
     * @param category	常见问题分类
     */
    public void helpFaqDisplayList(String title, String category, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().helpFaqDisplayList());

        // Both filters are added as given; unlike the optional parameters in the bill and coupon
        // classes, an empty title or category is not left out here.
        get.params("title", title);
        get.params("category", category);
        get.execute(callback);
    }


    /**
     * 常见问题分类列表
     */
    public void helpFaqCategoryList(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().helpFaqCategoryList());

        get.execute(callback);
    }


    /**
     * GET message/list 消息列表
     * @param page
     */
    public void findMemberInfoList(int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().findMemberInfoList());

        get.params("pageNum", page);
        // Messages use a page size of 30, against 10 for noticeList, so the same page number
        // covers a different range of rows in the two lists.
        get.params("pageSize", 30);
        get.execute(callback);
    }


    /**
     * message/exists
     * 是否包含未读消息
     */
    public void memberInfoExists(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().memberInfoExists());

        get.execute(callback);
    }


    /**
     * PUT message/update/all/status
     * 一键已读
     */
    public void updateAllStatus(JsonCallback callback) {
        // This is the only PUT in this class, chained straight to execute, and it sends no
        // parameters.
        OkGoUtil.getRequest()
                .put(ApiHost.getHelper().updateAllStatus())
                .execute(callback);
    }


    /**
     * message/update/status/{id}
     * 消息已读
     * @param id
     */
    public void memberInfoUpdateStatus(String id, JsonCallback callback) {
        // The message id is built into the address by ApiHost rather than sent as a parameter, so
        // this POST carries no fields.
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getHelper().memberInfoUpdateStatus(id));

        post.execute(callback);
    }


    /**
     * GET notice/list 公告
     */
    public void noticeList(int page, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().noticeList());

        get.params("pageNum", page);
        get.params("pageSize", 10);

        get.execute(callback);
    }


    /**
     * GET notice/list 公告，取第一页前 5 条
     */
    public void noticeList(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().noticeList());

        get.params("pageNum", 1);
        get.params("pageSize", 5);

        get.execute(callback);
    }


    /**
     * GET query/notice/by/id 公告
     */
    public void queryNoticeMById(String id, JsonCallback callback) {
        // As with memberInfoUpdateStatus, id is placed into the address, not the query.
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().queryNoticeMById(id));

        get.execute(callback);
    }


    /**
     * 我的消息列表
     */
    public void findMyMessage(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().findMyMessage());
        get.execute(callback);
    }


    /**
     * 用户激活
     */
    public void memberUserActivation(String uuid, JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getHelper().memberUserActivation());
        get.params("uuid", uuid);
        get.execute(callback);
    }

    /**
     * operation/click 统计应用市场点击
     */
    public void operationClick(int source, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getHelper().operationClick());
        // The source argument is sent under the key type.
        post.params("type", source);
        post.execute(callback);
    }
}
