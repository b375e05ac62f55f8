/*
 * Receives WeChat responses in the wxapi package and passes each one unchanged to Umeng's
 * WXCallbackActivity.
 */
package com.jalnolix.jalnolix.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }
}
