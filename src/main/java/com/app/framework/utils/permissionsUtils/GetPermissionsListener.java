package com.app.framework.utils.permissionsUtils;

/**
 * 权限申请结果回调
 */
public interface GetPermissionsListener {

    /**
     * 权限已获取
     *
     * @param flag 请求码，见 GetPermissionsUtils.request_permissions_*
     */
    void onPermissionsOk(int flag);

    /**
     * 权限被拒绝
     *
     * @param flag   请求码
     * @param errMsg 提示文字
     */
    void onPermissionsErr(int flag, String errMsg);
}
