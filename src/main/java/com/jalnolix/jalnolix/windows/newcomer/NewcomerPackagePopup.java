/*
 * Popup that keeps a URL given at construction and offers two actions. The close button only
 * dismisses the popup. Tapping the icon opens the stored URL in the web banner screen and then
 * dismisses.
 */
package com.jalnolix.jalnolix.windows.newcomer;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

@LayoutId(R.layout.window_newcomer_package)
public class NewcomerPackagePopup extends BasePopup {

    private String url;


    public NewcomerPackagePopup(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.newcomer_close, R.id.newcomer_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newcomer_close:
                dismiss();
                break;
            case R.id.newcomer_icon:
                // The url is passed on exactly as it was given to the constructor, and this method
                // does not check it for null.
                IntentManage.getInstance().toWebBannerActivity("", url);
                dismiss();
        }
    }
}
