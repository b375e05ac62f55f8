/*
 * Shows a beginner guide: a list of four image-and-title rows that slides in from the left, plus a
 * skip control. Opening the screen reports operation 2 to the server when logged in, and skipping
 * reports 7. If the activity was started with the extra "Data" equal to 1, skipping also checks
 * the overlay permission. When it is granted, a popup window is shown through WindowUtils and the
 * activity finishes; otherwise the system overlay settings open and the check runs again in
 * onActivityResult. Without that flag, skipping just finishes.
 */
package com.jalnolix.jalnolix.activities.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.WindowUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新手引导
 */
public class BeginnerGuideActivity extends BaseActivity {
    private ListView mLv;
    private List<Map<String, Object>> list_map;
    /**
     * 1 turns on the overlay-permission step when skipping. Any other value, including the default
     * 0 when there is no intent data or no "Data" extra, leaves it off.
     */
    private int beginnerGift;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beginner_guide);
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();

    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            beginnerGift = mIntentData.getIntExtra("Data", 0);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        findViewById(R.id.activity_beginner_pass_tv);
        mLv = (ListView) findViewById(R.id.activity_beginner_guide_lv);

        list_map = new ArrayList<Map<String, Object>>();
        int[] pic_list = {
                R.mipmap.xinshou_maijin_image,
                R.mipmap.xinshou_huizu_image,
                R.mipmap.xinshou_youhuiquan_image,
                R.mipmap.xinshou_gengduo_image
        };
        String[] title_list = {"我要买金", "我要回租", "查看优惠券", "了解更多"};
        // Rows are built by index, so title_list needs at least as many entries as pic_list; both
        // hold four, giving four rows in this order.
        for (int i = 0, len = pic_list.length; i < len; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", title_list[i]);
            map.put("pic", pic_list[i]);
            list_map.add(map);
        }
        SimpleAdapter simpleAdapter;
        // SimpleAdapter pairs keys and view ids by position: "title" fills the title TextView, and
        // the int under "pic" is set as the ImageView's image resource.
        simpleAdapter = new SimpleAdapter(getActivity(), list_map, R.layout.item_beginner_guide,
                new String[]{"title", "pic"},
                new int[]{R.id.activity_beginner_guide_title_tv, R.id.activity_beginner_guide_iv});
        mLv.setAdapter(simpleAdapter);

        // 加载动画
        Animation am = AnimationUtils.loadAnimation(getContext(),
                R.anim.wrm_slide_in_from_left);
        // 设置动画的持续时间
        am.setDuration(600);
        // 加载Listview的动画控制器
        LayoutAnimationController lac = new LayoutAnimationController(am);
        // 设置每项之间的延迟（动画时长的0.8倍）
        lac.setDelay(0.8f);
        // 设置动画的播放的顺序
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // 设置 Listview的layoutAnimation属性为我们set好的 LayoutAnimationController；
        mLv.setLayoutAnimation(lac);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Reports the guide as viewed as soon as it opens.
        operateClick(2);
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    /**
     * 2 查看新手指导
     * 7 新手指导-跳过
     */
    private void operateClick(int operateType) {
        // Nothing is sent unless isLoginNoToActivity returns true.
        if (!IntentManage.getInstance().isLoginNoToActivity()){
            return;
        }

        // The reply is not used; the empty onSuccess only satisfies the callback.
        ApiUtils.getHelper().operationClick(operateType, new JsonCallback<RequestBean<String>>() {
            @Override
            public void onSuccess(RequestBean<String> bean, Call call, Response response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activity_beginner_pass_tv) {//跳过
            operateClick(7);

            if (beginnerGift == 1) {
                //新手有礼，开启悬浮窗权限授权
                startInstallPermissionSettingActivity(getContext());
            }

            // With the gift flag, the permission path finishes the activity itself once the popup
            // is shown. The isFinishing check skips a second finish.
            if (beginnerGift != 1 && getActivity() != null && !getActivity().isFinishing())
                finish();

        }
    }

    /**
     * 悬浮窗权限：已开启则显示悬浮窗，否则跳转设置页
     */
    private void startInstallPermissionSettingActivity(Context context) {
        // Without a context the permission cannot be checked, so the screen just closes.
        if (context == null){
            finish();
            return;
        }
        // Starts true so that below Android 6.0 (M), where no check runs, the popup is shown
        // directly.
        boolean isOpen=true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppOpsManager aom = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                if (aom != null) {
                    int mode = aom.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),context.getPackageName());
                    // On 8.0 (O) and up, the overlay counts as allowed if canDrawOverlays says so
                    // or the app op is MODE_ALLOWED or MODE_IGNORED. A missing AppOpsManager
                    // counts as not allowed.
                    isOpen=Settings.canDrawOverlays(context)||mode == AppOpsManager.MODE_ALLOWED||mode == AppOpsManager.MODE_IGNORED;
                } else {
                    isOpen=false;
                }
            }else if (!Settings.canDrawOverlays(context)) {
                isOpen=false;

            }
        }


        if(!isOpen){
            Uri packageURI = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    packageURI);
            // The activity stays open while settings are shown. 10086 is the request code that
            // onActivityResult matches to run this check again.
            getActivity().startActivityForResult(intent,10086);
        }else {
            WindowUtils.showPopupWindow(context);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks on return from settings. If the permission is now granted, the popup shows and
        // the activity finishes; if not, the settings screen opens again.
        if (requestCode == 10086) {
            startInstallPermissionSettingActivity(getContext());
        }
    }
}
