/*
 * Walks the user through a tap-to-advance tutorial made of remote PNG screenshots, one of three
 * sequences chosen by the "Type" extra (30 buy, 31 lease, 32 coupon). onInitView loads the first
 * image of the chosen sequence. When an image arrives, setImageUrl sizes the view to the screen
 * width, stores the scale factor and attaches a touch listener. Each tap release is mapped into
 * image coordinates by onTouchArea and tested by isEffectArea against hard-coded rectangles for
 * the step held in stepCount, and hits advance through setEffectEvent. On a final step three
 * buttons go to IntentManage.toDrawGoldActivity, restart or close, and when the "Data" extra
 * equals 1, leaving first passes through an overlay-permission check.
 */
package com.jalnolix.jalnolix.activities.launcher;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.framework.activity.BaseActivity;
import com.app.framework.app.AppActivityManager;
import com.app.framework.app.BaseApplication;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.WindowUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.List;

public class BeginnerUseActivity extends BaseActivity {
    private SimpleDraweeView mIv;
    /**
     * Screen width in pixels, read once in onInitView; every loaded image is stretched to this
     * width.
     */
    private int screenW;
    /**
     * Set from NumberUtils.divideNum(screenW, imageWidth) each time a final image is set;
     * isLastEffectArea scales both the x and the y bounds of every rectangle by this one value.
     */
    private float scaleX;

    /**
     * Current step as a path fragment equal to one entry of the three step arrays; all step logic
     * compares it with equals, so it must always hold one of those array values.
     */
    private String stepCount;
    /**
     * Guide selector: 30, 31 and 32 pick the buy, lease and coupon sequences; any other value
     * loads no image and so never attaches a touch listener.
     */
    private int typeVal;

    /**
     * Taken from the "Data" extra, default 0; only the value 1 turns on the overlay-permission
     * flow when leaving a final step.
     */
    private int beginnerGift;
    private String versionStr = "app-3.5.0";
    /**
     * Prefix of every image URL; setImageUrl always receives imgHost + step fragment + ".png".
     */
    private static final String imgHost = "黄金守卫兽平台引导页地址";
    /**
     * Six buy steps. Instance fields initialise in textual order, so versionStr must stay declared
     * above these arrays or the paths would contain "null".
     */
    private String[] buyStepCount = {"ios/x/buyGold/" + versionStr + "/1", "ios/x/buyGold/" + versionStr + "/2", "ios/x/buyGold/" + versionStr + "/3", "ios/x/buyGold/" + versionStr + "/4", "ios/x/buyGold/" + versionStr + "/5", "ios/x/buyGold/" + versionStr + "/6"};
    /**
     * Four lease steps; the last entry is the final page with three buttons.
     */
    private String[] leaseStepCount = {"ios/x/leaseback/" + versionStr + "/1", "ios/x/leaseback/" + versionStr + "/2", "ios/x/leaseback/" + versionStr + "/3", "ios/x/leaseback/" + versionStr + "/4",};
    /**
     * Three coupon steps; the last entry is the final page with three buttons.
     */
    private String[] couponStepCount = {"ios/x/coupon/" + versionStr + "/1", "ios/x/coupon/" + versionStr + "/2", "ios/x/coupon/" + versionStr + "/3",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beginner_use);
        // Order matters: onInitIntent must set typeVal before onInitView picks the first image
        // from it.
        onInitIntent();
        onInitView();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // These defaults stand when getIntentData() is false; typeVal 1 matches no guide, so
        // nothing is shown.
        typeVal = 1;
        stepCount = buyStepCount[0];
        if (getIntentData()) {
            typeVal = mIntentData.getIntExtra("Type", 1);
            beginnerGift = mIntentData.getIntExtra("Data", 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitView() {
        super.onInitView();
        setSwipeBackEnable(false);
        mIv = (SimpleDraweeView) findViewById(R.id.activity_beginner_use_iv);
        screenW = ScreenUtil.getScreenWidth(getContext());
        // Each branch resets stepCount to the first entry of its sequence before loading it, so
        // later comparisons start from index 0.
        if (typeVal == 30) {
            stepCount = buyStepCount[0];
            setImageUrl(imgHost + stepCount + ".png");
        } else if (typeVal == 31) {
            stepCount = leaseStepCount[0];
            setImageUrl(imgHost + stepCount + ".png");
        } else if (typeVal == 32) {
            stepCount = couponStepCount[0];
            setImageUrl(imgHost + stepCount + ".png");
        }

    }

    private void setImageUrl(String url) {
        // The same LayoutParams object is captured, changed in the callback and set again so the
        // view is laid out at the new size.
        final ViewGroup.LayoutParams layoutParams = mIv.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // A null info leaves the size, scale and touch listener from any previous image in
                // place.
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                layoutParams.width = screenW;
                // Height keeps the image's aspect ratio at screen width, e.g. a 750x1624 image on
                // a 1080-wide screen gives 1080*1624/750 = 2338.56, truncated to 2338.
                layoutParams.height = (int) ((float) (screenW * imageHeight) / imageWidth);
                mIv.setLayoutParams(layoutParams);
                scaleX = NumberUtils.divideNum(screenW, imageWidth);
                // A new listener replaces the old one on each load; taps before the first image
                // finishes do nothing because no listener exists yet.
                mIv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only the release triggers a step, and returning true consumes every
                        // event so the view keeps receiving the whole gesture.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onTouchArea(event);
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Failure is only logged: stepCount has already moved to the new step, and the
                // listener and scaleX from the last loaded image stay in effect.
                throwable.printStackTrace();
            }
        };
        // Decoding is capped by ResizeOptions of 1080 by 2339 pixels; the displayed size is set by
        // the listener above.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(1080, 2339)).build();
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setControllerListener(controllerListener)
                .build();
        mIv.setController(draweeController);
    }

    private void onTouchArea(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] touchPoint = new float[2];
        // The inverse of the view's image matrix converts the view-space touch point into the
        // drawable's own coordinates before hit testing.
        Matrix imageMatrix = mIv.getImageMatrix();
        Matrix invertMatrix = new Matrix();
        imageMatrix.invert(invertMatrix);
        invertMatrix.mapPoints(touchPoint, new float[]{x, y});
        // Truncating to int before the comparison means a point at 561.9 is tested as 561.
        if (isEffectArea((int) touchPoint[0], (int) touchPoint[1])) {
            setEffectEvent();
        }
    }

    private void setEffectEvent() {
        // Only the matching sequence is scanned, and the loop stops before the last index, so a
        // final step never advances here. E.g. with stepCount equal to buyStepCount[2] the loop
        // finds i = 2, moves to buyStepCount[3] and loads its image.
        if (typeVal == 30) {
            int len = buyStepCount.length;
            for (int i = 0; i < len - 1; i++) {
                if (stepCount.equals(buyStepCount[i])) {
                    stepCount = buyStepCount[i + 1];
                    setImageUrl(imgHost + buyStepCount[i + 1] + ".png");
                    break;
                }
            }
        }
        if (typeVal == 31) {
            int len = leaseStepCount.length;
            for (int i = 0; i < len - 1; i++) {
                if (stepCount.equals(leaseStepCount[i])) {
                    stepCount = leaseStepCount[i + 1];
                    setImageUrl(imgHost + leaseStepCount[i + 1] + ".png");
                    break;
                }
            }

        }
        if (typeVal == 32) {
            int len = couponStepCount.length;
            for (int i = 0; i < len - 1; i++) {
                if (stepCount.equals(couponStepCount[i])) {
                    stepCount = couponStepCount[i + 1];
                    setImageUrl(imgHost + couponStepCount[i + 1] + ".png");
                    break;
                }
            }
        }
    }

    /**
     * 判断是否进入下一步或者跳转
     */
    private boolean isEffectArea(int x, int y) {
        // Rectangles are {left, right, top, bottom} in a 750 by 1624 image space and are scaled by
        // scaleX in isLastEffectArea.
        List<int[]> normalEffectArea = new ArrayList<>();
        List<int[]> lastEffectArea = new ArrayList<>();
        // Non-final steps fill normalEffectArea. The first rectangle spans the whole image, so any
        // tap strictly inside the image bounds advances, whatever the smaller rectangles hold.
        if (stepCount.equals(buyStepCount[0])) {//购买黄金第一步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 580, 640});
            normalEffectArea.add(new int[]{20, 520, 700, 1050});
        } else if (stepCount.equals(buyStepCount[1])) {//购买黄金第二步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{20, 520, 300, 890});
        } else if (stepCount.equals(buyStepCount[2])) {//购买黄金第三步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{10, 530, 1048, 1120});
        } else if (stepCount.equals(buyStepCount[3])) {//购买黄金第四步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{10, 530, 300, 1010});
        } else if (stepCount.equals(buyStepCount[4])) {//购买黄金第五步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{0, 540, 1048, 1120});
        } else if (stepCount.equals(buyStepCount[5])) {//购买黄金第六步
            // Final steps fill lastEffectArea in the fixed order lastStepEvent relies on: index 0
            // leaves for the draw-gold screen, 1 restarts, 2 closes.
            lastEffectArea.add(new int[]{175, 575, 1060, 1140});//前往画金
            lastEffectArea.add(new int[]{175, 575, 1180, 1260});//重新开始引导
            lastEffectArea.add(new int[]{175, 575, 1300, 1380});//关闭引导
            // Handled here directly; normalEffectArea stays empty, so the method returns false and
            // setEffectEvent is not called.
            lastStepEvent(lastEffectArea, x, y);
        } else if (stepCount.equals(leaseStepCount[0])) {//租金第一步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 815, 875});
        } else if (stepCount.equals(leaseStepCount[1])) {//租金第二步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 717, 777});
        } else if (stepCount.equals(leaseStepCount[2])) {//租金第三步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 859, 920});
        } else if (stepCount.equals(leaseStepCount[3])) {//租金第四步
            lastEffectArea.add(new int[]{175, 575, 1018, 1098});//前往画金
            lastEffectArea.add(new int[]{175, 575, 1138, 1218});//重新开始引导
            lastEffectArea.add(new int[]{175, 575, 1260, 1340});//关闭引导
            lastStepEvent(lastEffectArea, x, y);
        } else if (stepCount.equals(couponStepCount[0])) {//优惠券第一步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 518, 578});
        } else if (stepCount.equals(couponStepCount[1])) {//优惠券第二步
            normalEffectArea.add(new int[]{0, 750, 0, 1624});//整张图片区域
            normalEffectArea.add(new int[]{390, 520, 423, 483});
        } else if (stepCount.equals(couponStepCount[2])) {//优惠券第三步
            lastEffectArea.add(new int[]{175, 575, 1132, 1212});//前往画金
            lastEffectArea.add(new int[]{175, 575, 1252, 1332});//重新开始引导
            lastEffectArea.add(new int[]{175, 575, 1374, 1454});//关闭引导
            lastStepEvent(lastEffectArea, x, y);
        }
        // Returns true on the first rectangle that contains the point.
        if (!ArrayUtils.listIsNull(normalEffectArea)) {
            int len = normalEffectArea.size();
            for (int i = 0; i < len; i++) {
                if (isLastEffectArea(x, y, normalEffectArea.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void lastStepEvent(List<int[]> lastEffectArea, int x, int y) {
        if (!ArrayUtils.listIsNull(lastEffectArea)) {
            // The first button opens the draw-gold screen and closes any BeginnerGuideActivity
            // before this screen decides whether to finish.
            if (isLastEffectArea(x, y, lastEffectArea.get(0))) {
                IntentManage.getInstance().toDrawGoldActivity();
                AppActivityManager.getAppManager().finishActivity(BeginnerGuideActivity.class);
                if (beginnerGift == 1) {
                    // With beginnerGift == 1, the overlay permission flow runs before this screen
                    // closes.
                    startInstallPermissionSettingActivity(BaseApplication.getInstance().getContext());
                    // If the permission was already present, the call above has finished this
                    // activity. Otherwise settings was opened, and this screen stays alive to
                    // receive the result in onActivityResult.
                    if (!isFinishing()) {
                        return;
                    }
                }
                finish();
            } else if (isLastEffectArea(x, y, lastEffectArea.get(1))) {
                // Restart returns to the first step of the current sequence.
                if (typeVal == 30) {
                    stepCount = buyStepCount[0];
                    setImageUrl(imgHost + buyStepCount[0] + ".png");
                } else if (typeVal == 31) {
                    stepCount = leaseStepCount[0];
                    setImageUrl(imgHost + leaseStepCount[0] + ".png");
                } else if (typeVal == 32) {
                    stepCount = couponStepCount[0];
                    setImageUrl(imgHost + couponStepCount[0] + ".png");
                }
            } else if (isLastEffectArea(x, y, lastEffectArea.get(2))) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    finish();
                }
            }
        }
    }

    private boolean isLastEffectArea(int x, int y, int[] area) {
        // Strict inequalities exclude the edges. With scaleX 1.44 the rectangle {390, 520, 580,
        // 640} becomes 561, 748, 835 and 921 after truncation, so it accepts x from 562 to 747 and
        // y from 836 to 920.
        return x > (int) ((float) area[0] * scaleX)
                && x < (int) ((float) area[1] * scaleX)
                && y > (int) ((float) area[2] * scaleX)
                && y < (int) ((float) area[3] * scaleX);
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }


    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // No view id has a case, so clicks reach only the base class.
        switch (view.getId()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on the last step of any guide runs the permission flow when beginnerGift ==
                // 1. The back key is always consumed and closes the screen, unless settings was
                // opened and its result is still awaited.
                if (stepCount.equals(leaseStepCount[3]) || stepCount.equals(couponStepCount[2]) || stepCount.equals(buyStepCount[5])) {
                    if (beginnerGift == 1) {
                        startInstallPermissionSettingActivity(BaseApplication.getInstance().getContext());
                        return true;
                    }
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    finish();
                }
                return true;
        }
        // Keys other than back are reported as not handled, without passing through the base
        // class.
        return false;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        boolean bool = false;
        // Overlay permission counts as granted below API 23 and on API 23 to 25 follows
        // canDrawOverlays alone. On API 26 and above the app-op mode is also read, and
        // MODE_IGNORED counts as granted as well as MODE_ALLOWED.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    int result = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
                    bool = Settings.canDrawOverlays(context) || result == AppOpsManager.MODE_ALLOWED
                            || result == AppOpsManager.MODE_IGNORED;
                }
            } else {
                bool = Settings.canDrawOverlays(context);
            }
        } else {
            bool = true;
        }
        if (!bool) {
            //若没有权限，打开设置页面获取
            Uri packageURI = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageURI);
            getActivity().startActivityForResult(intent, 10086);
        } else {
            // With the permission present, the popup window is shown through WindowUtils and this
            // screen closes.
            WindowUtils.showPopupWindow(context);
            if (getActivity() != null && !getActivity().isFinishing()) {
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from settings repeats the check whatever resultCode says. A still-missing
        // permission opens settings again; a granted one shows the popup and finishes.
        if (requestCode == 10086) {
            startInstallPermissionSettingActivity(getContext());
        }
    }
}
