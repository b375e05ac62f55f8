/*
 * Uploads one image file in two network steps: it first asks the API for an upload token through
 * ApiUtils, then posts the file and that token as a multipart form to the upload URL from ApiHost
 * using the shared OkHttp client. Results from both steps go to one OnUploadListener. Each result
 * is posted through MyHandler to the main looper, so the listener runs on the UI thread. The
 * listener field is read when the posted task runs, so a result posted while no listener is set is
 * dropped. uploadImg returns this so setOnUploadListener can be chained onto it.
 */
package com.jalnolix.jalnolix.utils.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.upload.UploadBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.http.GsonConvert;
import com.app.framework.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtils {
    private MyHandler mHandler = new MyHandler();

    public UploadUtils uploadImg(String path) {
        return uploadImg(new File(path));
    }

    /**
     * Returns immediately; the upload itself starts only from the token request's success
     * callback.
     */
    public UploadUtils uploadImg(final File file) {
        ApiUtils.getUser().getUploadToken(new JsonCallback<RequestBean<UploadToken>>() {
            @Override
            public void onSuccess(RequestBean<UploadToken> data, Call call, Response response) {
                // The token from the response's data object is passed straight on. A response with
                // no data object would make this chained call throw.
                uploadImgToQiNiu(file, data.getData().getUptoken());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Token request failures reach the listener the same way as upload failures.
                callbackError(e);
            }
        });
        return this;
    }

    /**
     * Funnels every failure here: a failed token request, a failed upload call, an unreadable body
     * or a non-2xx status. Each ends in a main-thread call to onError.
     */
    private void callbackError(final Exception e) {
        mHandler.post(() -> {
            if (null != onUploadListener) {
                onUploadListener.onError(e);
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImgToQiNiu(File file, String token) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // The file's bytes become the part body, and the form media type is reused as its content
        // type.
        RequestBody body = RequestBody.create(MultipartBody.FORM, file);
        String filename = file.getName();
        //第一个参数是传给服务器的  key值 ，第二个是 文件名
        requestBody.addFormDataPart("file", filename, body).
                addFormDataPart("token", token);
        Request.Builder requestBuilder = new Request.Builder();
        Request request = requestBuilder.url(ApiHost.getInstance().uploadUrl())
                .post(requestBody.build()).build();
        OkHttpClientUtils.okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackError(e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json;
                try {
                    // The body can be read only once, so it is read into a string before the
                    // status check. A read failure goes to the listener and ends the callback.
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackError(e);
                    return;
                }
                LogUtils.e(json);
                // Any status outside 200–299 becomes an IOException that carries the code. For
                // example, a 413 reply yields "Upload failed with HTTP 413", and no UploadBean is
                // built.
                if (!response.isSuccessful()) {
                    callbackError(new IOException("Upload failed with HTTP " + response.code()));
                    return;
                }
                // JSON parsing and bitmap decoding run inside the main-thread task, and only when
                // a listener is set at that moment.
                mHandler.post(() -> {
                        if (null != onUploadListener) {
                            UploadBean uploadBean = GsonConvert.fromJson(json, UploadBean.class);
                            // The local file is decoded only to read its size. originUrl becomes
                            // the absolute path plus "?width/height", e.g.
                            // "/sdcard/a.jpg?1080/1920", or the bare path if decoding fails. The
                            // bitmap is recycled right after.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (null != bitmap) {
                                uploadBean.setOriginUrl(file.getAbsolutePath() + "?" + bitmap.getWidth() + "/" + bitmap.getHeight());
                                bitmap.recycle();
                            } else {
                                uploadBean.setOriginUrl(file.getAbsolutePath());
                            }
                            onUploadListener.onSuccess(uploadBean);
                        }
                });
            }
        });
    }

    public void uploadImg(List<File> files) {

    }

    /**
     * Shape of the token response's data object. Only uptoken is read, in the success callback
     * above.
     */
    class UploadToken {
        private String uptoken;

        public String getUptoken() {
            return uptoken;
        }

        public void setUptoken(String uptoken) {
            this.uptoken = uptoken;
        }
    }


    /**
     * One listener serves both upload steps; setting a new one replaces the old.
     */
    private OnUploadListener onUploadListener;

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public interface OnUploadListener {
        void onSuccess(UploadBean uploadBean);

        void onError(Exception e);
    }

    /**
     * Bound to the main looper, so every posted listener call runs on the UI thread, whichever
     * thread the network callback uses.
     */
    class MyHandler extends Handler {
        public MyHandler() {
            super(Looper.getMainLooper());
        }
    }
}
