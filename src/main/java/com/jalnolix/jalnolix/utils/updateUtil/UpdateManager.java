/*
 * Downloads an APK from a given URL while a progress dialog is shown, then launches the system
 * installer. Constructing the object starts everything: the constructor shows the dialog, and the
 * dialog code starts a worker thread that streams the file to external storage. The worker updates
 * the shared counters and posts messages to mHandler, which redraws the dialog and, on completion,
 * calls installApk. Cancelling sets interceptFlag, which the worker checks after each chunk.
 */
package com.jalnolix.jalnolix.utils.updateUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.framework.app.AppActivityManager;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager implements View.OnClickListener {
    // 下载中
    private static final int DOWN_UPDATE = 1;
    // 下载完成
    private static final int DOWN_OVER = 2;
    private String apkNames = "jalnoLix.apk";
    private String apkUrl;
    /**
     * The target folder is Download/ under external storage; the constructor appends apkNames to
     * build saveFileName, so every run reuses the same file path.
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download/";
    private Context mContext;
    private ProgressBar mProgress;

    private TextView updatePercentTextView, updateCurrentTextView, updateTotalTextView;

    /**
     * These three counters are written by the download thread and read by mHandler when it redraws
     * the dialog.
     */
    private int progress;
    private int apkLength;
    private int apkCurrentDownload;
    /**
     * 下载是否取消
     */
    private boolean interceptFlag = false;

    private String saveFileName;

    private Dialog noticeDialog;
    private Dialog downloadDialog;

    private Thread downLoadThread;

    /**
     * The constructor shows the dialog and starts the download at once, so it must run on a thread
     * with a Looper: mHandler binds to the constructing thread's Looper and touches views.
     */
    public UpdateManager(Context context, String url) {
        this.mContext = context;
        this.apkUrl = url;
        saveFileName = savePath + apkNames;
        showDownloadDialog();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    updatePercentTextView.setText("已完成 " + progress + "%");
                    try {
                        // Splits bytes into whole MB plus leftover KB; for 5,767,168 bytes, 5632
                        // KB gives currentTemp1 = 5 and currentTemp2 = 512, which is shown as
                        // 5.50MB.
                        int currentTemp1 = apkCurrentDownload / 1024 / 1024;
                        int currentTemp2 = (apkCurrentDownload / 1024) - (currentTemp1 * 1024);
                        int totalTemp1 = apkLength / 1024 / 1024;
                        int totalTemp2 = (apkLength / 1024) - (totalTemp1 * 1024);

                        updateCurrentTextView.setText(String.format("%.2f", currentTemp1 + currentTemp2 / 1024.0) + "MB/");
                        updateTotalTextView.setText(String.format("%.2f", totalTemp1 + totalTemp2 / 1024.0) + "MB");

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                case DOWN_OVER:
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    public void showDownloadDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在下载");
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.progress_down, null);
        mProgress = (ProgressBar)v.findViewById(R.id.progress);
        updatePercentTextView = (TextView)v.findViewById(R.id.updatePercentTextView);
        updateCurrentTextView = (TextView)v.findViewById(R.id.updateCurrentTextView);
        updateTotalTextView = (TextView)v.findViewById(R.id.updateTotalTextView);
        updatePercentTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        updateCurrentTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        updateTotalTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Dismisses the dialog and raises interceptFlag; the worker sees the flag after
                // its next chunk and deletes the partial file.
                dialog.dismiss();
                interceptFlag = true;
                AppActivityManager.getAppManager().finishActivity();
            }
        });
        downloadDialog = builder.create();
        // Back presses and outside taps cannot close the dialog, so the Cancel button, which also
        // stops the worker, is the only way for the user to leave.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        downloadApk();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            FileOutputStream fos = null;
            InputStream is = null;
            HttpURLConnection conn = null;
            try {

                File myTempFile = new File(savePath);
                if (!myTempFile.exists()) {
                    myTempFile.mkdirs();
                }

                File apkFile = new File(saveFileName);
                // An existing file is deleted; FileOutputStream then creates a fresh one and, with
                // append set to false, writes from byte 0.
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }else {
                    apkFile.delete();
                }

                fos = new FileOutputStream(apkFile,false);

                conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                conn.connect();

                // getContentLength gives -1 when the size is unknown; progress then stays 0, the
                // total reads 0.00MB because -1 / 1024 is 0, and completion is left to the
                // end-of-stream check after the loop.
                apkLength = conn.getContentLength();
                System.out.println();

                is = conn.getInputStream();
                apkCurrentDownload = 0;
                byte buf[] = new byte[1024];
                int len;

                while ((len = is.read(buf)) != -1) {

                    apkCurrentDownload += len;
                    if (apkLength > 0) {
                        // For example, 512,000 of 2,048,000 bytes gives 0.25 * 100 = 25 percent;
                        // the float cast keeps the division from truncating to 0.
                        progress = (int) (((float) apkCurrentDownload / apkLength) * 100);
                    }

                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    fos.write(buf, 0, len);
                    // Finishing here when the count matches the declared length leaves len
                    // positive, so the check after the loop does not post DOWN_OVER a second time.
                    if (apkCurrentDownload == apkLength) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        downloadDialog.dismiss();
                        break;
                    } else if (interceptFlag) {
                        apkFile.delete();
                        break;
                    }
                }

                fos.close();
                is.close();
                // Reached when the stream ends without the count matching apkLength, such as when
                // the length is unknown; interceptFlag keeps a cancelled run from installing.
                if (len == -1 && !interceptFlag) {
                    mHandler.sendEmptyMessage(DOWN_OVER);
                    downloadDialog.dismiss();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Waits three seconds on the worker before closing the dialog; the toast is posted
                // through mHandler because Toast.makeText needs a Looper thread.
                try {
                    Thread.sleep(3000);
                    downloadDialog.dismiss();

                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext,"更新失败", Toast.LENGTH_LONG).show();
                    }
                });
            } finally {
                // Closing again is harmless after the normal path and needed after an exception;
                // closeQuietly skips streams that were never opened.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }
    };


    /**
     * Prints an IOException instead of throwing it, so one failing close does not stop the
     * remaining cleanup, including conn.disconnect.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private void installApk() {
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(mContext, "com.jalnolix.jalnolix.fileprovider", apkfile);
            mContext.grantUriPermission(MyApplication.getInstance().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.parse("file://" + apkfile.toString());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());

        try {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
