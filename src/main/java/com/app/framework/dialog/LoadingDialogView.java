/*
 * Finds the loading layout's image view by id, so LoadingDialog can load and reset the animation
 * on it.
 */
package com.app.framework.dialog;

import android.view.View;

import com.app.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoadingDialogView {
    public SimpleDraweeView mIv = null;

    public LoadingDialogView(View view) {
        mIv = (SimpleDraweeView) view.findViewById(R.id.loading_iv);
    }

}
