/*
 * Wraps three notice endpoints from ApiHost.getFound(); each method opens a GET or POST through
 * OkGoUtil.getRequest() and runs it with the caller's JsonCallback, keeping no state between
 * calls. None of them adds request parameters, and updateStatus passes sponsorid to ApiHost, which
 * places it in the address, so its POST carries no fields.
 */
package com.app.data.apiUtils.apiUtils;

import com.app.data.apiUtils.ApiHost;
import com.app.data.callback.JsonCallback;
import com.app.framework.okgoUtil.OkGoUtil;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ApiUtils_found {

    /**
     * GET 头条列表
     *
     * @param callback
     */
    public void findTopLine(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getFound().findTopLine());
        get.execute(callback);
    }

    /**
     * POST 更新状态
     *
     * @param sponsorid
     * @param callback
     */
    public void updateStatus(String sponsorid, JsonCallback callback) {
        PostRequest post = OkGoUtil.getRequest()
                .post(ApiHost.getFound().updateStatus(sponsorid));
        post.execute(callback);
    }

    /**
     * GET 会员通知映射
     *
     * @param callback
     */
    public void noticeMemberMapping(JsonCallback callback) {
        GetRequest get = OkGoUtil.getRequest()
                .get(ApiHost.getFound().noticeMemberMapping());
        get.execute(callback);
    }
}
