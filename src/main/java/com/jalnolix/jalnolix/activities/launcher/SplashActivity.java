/*
 * Holds a splash screen for two seconds, then opens GuideActivity on the first launch or the main
 * screen on later ones. onCreate reads the "not_first_run" flag and starts the stat service. Each
 * onResume posts one delayed message to the handler and onPause removes it, so leaving early
 * cancels navigation and coming back restarts the full wait. The handler performs the navigation
 * and finishes the splash screen.
 */
package com.jalnolix.jalnolix.activities.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.app.framework.activity.BaseActivity;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ScreenUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class SplashActivity extends BaseActivity {
    /**
     * Read once in onCreate; it is not refreshed after permissionDone writes the preference.
     */
    private boolean not_first_run;
    private MySpUtils mSputil;
    /**
     * Holds the cropped result of scaleImage.
     */
    private Bitmap finallyBitmap;

    /**
     * 跳转首页的消息
     */
    private int GO_HOME = 314;
    /**
     * Message id that opens GuideActivity; only the what values tell the two messages apart.
     */
    private int GO_NEXT = 315;
    /**
     * 闪屏页面停留时间
     */
    private int SPLASH_DELAY_TIME = 2000;

    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so messages are handled on the main looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (GO_HOME == msg.what) {
                //跳入主界面
                IntentManage.getInstance().toMainActivity(SplashActivity.this);
                finish();
            } else if (GO_NEXT == msg.what) {
                //进入引导页
                Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_guide_pager_view);
        mSputil = new MySpUtils("not_first_run");
        not_first_run = mSputil.getBoolean("not_first_run");
        // A failure to start statistics is only logged and does not stop the splash flow.
        try {
            //初始化Mta
            StatService.startStatService(this, "黄金守卫兽平台mta key",
                    "3.4.3");
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    private void permissionDone() {
        //APP第一次启动判断
        if (not_first_run) {
            handler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_TIME);
        } else {
            mSputil.putBoolean("not_first_run", true).commit();
            handler.sendEmptyMessageDelayed(GO_NEXT, SPLASH_DELAY_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; onPause removes the pending message, so only one is queued.
        toNext();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing both ids cancels whichever one is pending, so no navigation happens while the
        // screen is in the background.
        handler.removeMessages(GO_HOME);
        handler.removeMessages(GO_NEXT);
    }

    private void toNext() {
        permissionDone();
    }

    /**
     * Builds a drawable that fills the window: the image is scaled to cover one dimension and the
     * other dimension is cropped equally on both sides.
     */
    private Drawable scaleImage(Activity context, int drawableId) {
        Point windowSize = new Point();
        context.getWindow().getWindowManager().getDefaultDisplay()
                .getSize(windowSize);
        Bitmap originImage = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (originImage == null) {
            return null;
        }
        int imageHeight = originImage.getHeight();
        int imageWidth = originImage.getWidth();
        /**
         * 原始图片的宽高比
         */
        float imageC = imageWidth * 10000 / imageHeight;
        /**
         * 当前屏幕的宽高比
         */
        float windowC = windowSize.x * 10000 / windowSize.y;
        // Ratios are computed in int arithmetic scaled by 10000 before becoming floats. E.g. a
        // 1080x1920 window gives 5625 and a 750x1624 image gives 4618, so the relatively wider
        // window takes this full-width branch.
        if (windowC > imageC) {
            /**
             * 满宽
             */
            int scale = Math.round(windowSize.x * 1f * imageHeight / imageWidth);
            Bitmap imageScale = Bitmap.createScaledBitmap(originImage, windowSize.x, scale, false);

            // In that example the image scales to 1080 by round(1080*1624/750) = 2339. If
            // ScreenUtil reports a height of 1920, y is (2339-1920)/2 = 209 and the crop keeps
            // 2339 - 418 = 1921 rows starting at row 209.
            int y = (imageScale.getHeight() - ScreenUtil.getScreenHeight(getContext())) / 2;
            finallyBitmap = Bitmap.createBitmap(imageScale,0,y,imageScale.getWidth(),imageScale.getHeight() - 2 * y);
            // The intermediate bitmap is recycled only when the crop produced a separate bitmap.
            if(!finallyBitmap.equals(imageScale)){
                imageScale.recycle();
                System.gc();
            }
        } else {
            /**
             * 满高
             */
            int scale = Math.round(imageWidth * 1f * windowSize.y / imageHeight);
            Bitmap imageScale = Bitmap.createScaledBitmap(originImage, scale, windowSize.y, false);

            // Full-height branch: the image is scaled to the window height and equal margins are
            // trimmed from the left and right.
            int x = (imageScale.getWidth() - ScreenUtil.getScreenWidth(getContext()))/2;
            finallyBitmap = Bitmap.createBitmap(imageScale,x,0,imageScale.getWidth() - 2 * x,imageScale.getHeight());

            if(!finallyBitmap.equals(imageScale)){
                imageScale.recycle();
                System.gc();
            }
        }
        Drawable drawable = new BitmapDrawable(getContext().getResources(), finallyBitmap);
        return drawable;

    }

    /**
     * 启动页的时候  不能点击返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        // Keys other than back fall through to the base handling.
        return super.onKeyDown(keyCode, event);
    }
}
