/*
 * Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this project: a callback that reads
 * the response as a picture.
 */
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertSuccess(Response response) throws Exception {
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap == null) throw new IllegalStateException("图片解析失败");
            return bitmap;
        } finally {
            response.close();
        }
    }
}
