/*
 * Reuses the image grid adapter from the 16:9 package and overrides only getAspectRatio, returning
 * 1 for square cells.
 */
package com.app.framework.widget.images1and1;

import android.app.Activity;

import com.app.framework.widget.images16and9.Images16And9Adapter;

import java.util.List;

/**
 * 九宫格图片Adapter，多张图片按1:1正方形显示
 */
public class Images1And1Adapter extends Images16And9Adapter {

    public Images1And1Adapter(Activity activity, List<String> images, int numColumns) {
        super(activity, images, numColumns);
    }

    @Override
    protected float getAspectRatio() {
        return 1f;
    }
}
