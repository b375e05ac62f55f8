package com.jalnolix.jalnolix.app;

import com.app.data.apiUtils.ApiPublicHeaderParams;
import com.app.framework.app.BaseApplication;
import com.app.framework.okgoUtil.OkGoUtil;
import com.app.framework.utils.toast.ToastStyle;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用Application：初始化图片加载、网络请求公共参数和Toast样式
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //图片加载
        Fresco.initialize(this);
        //网络请求的公共请求头和参数（token等每次请求时读取）
        OkGoUtil.getInit().initOkGo(ApiPublicHeaderParams.getInstance());
        //Toast样式
        com.hjq.toast.ToastUtils.init(this, new ToastStyle(this));
    }
}
