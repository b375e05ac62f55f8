/*
 * Shows a full-screen loading dialog whose only content is an animated image. The base builder's
 * create() inflates the layout and sizes the window, then calls initView here. initView binds the
 * image view, points it at an auto-playing local resource through Fresco, and resets the image
 * when the dialog is dismissed. It also turns off window dimming so the screen behind stays
 * undarkened.
 */
package com.app.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.app.framework.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;

/**
 * 加载中弹出框
 */
public abstract class LoadingDialog extends MyBaseBuilder {

    private MyBuilder1Image1Text2BtnData itemData = null;
    private MyBuilder1Image1Text2BtnEditListener mEditListener = null;

    public LoadingDialog(Context context) {
        super(context);
        // setItemData runs inside this constructor, before any subclass constructor body, so an
        // override cannot rely on the subclass's own fields being set yet.
        this.itemData = setItemData();
    }

    @Override
    public int setResource() {
        return R.layout.dialog_loading;
    }

    private LoadingDialogView mDialogView = null;

    @Override
    public MyBaseDialog initView(MyBaseDialog dialog, View view) {
        mDialogView = new LoadingDialogView(view);

        // The URI uses the local-resource scheme with the resource id as its path, which is how
        // Fresco addresses app resources; auto-play starts the animation as soon as it loads.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(R.mipmap.ic_jiazaizhong + "").build())
                .setAutoPlayAnimations(true)
                .build();
        mDialogView.mIv.setController(controller);
        mDialogView.mIv.setVisibility(View.VISIBLE);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resetting the drawee's URI on dismiss detaches the animated image from the view
                // once the dialog closes.
                mDialogView.mIv.setImageURI("");
            }
        });


        // Replaces the content the base builder added with the same view, so the view ends up as
        // the dialog's only content.
        dialog.setContentView(view);
        // A dim amount of 0 leaves the screen behind the loading image fully visible.
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }

    public abstract MyBuilder1Image1Text2BtnData setItemData();
}
