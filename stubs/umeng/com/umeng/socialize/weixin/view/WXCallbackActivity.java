/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize): the page WeChat returns to.
 * Shares here never reach WeChat, so nothing comes back; the page closes on a response.
 * Nothing leaves the machine.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回调页（wxapi.WXEntryActivity 继承它）
 */
public class WXCallbackActivity extends Activity {
    /**
     * 微信返回结果后关闭本页
     */
    public void onResp(BaseResp resp) {
        finish();
    }
}
