/*
 * Drives the settings screen: onCreate runs the init hooks in a fixed order, and the views looked
 * up in onInitView are the ids that onClick dispatches on. The screen first shows the cached
 * mobile number, then fetches the avatar from the server, and fills in the cache size and version
 * name. Clicks clear the cache, check for a newer version, open other screens or log out. Two
 * request codes come back through onActivityResult: 1 for a picked avatar image, which is resolved
 * to a path, uploaded and saved to the profile, and 10086 for a return from the
 * unknown-app-install settings, which retries the update. The versionBean field carries the
 * version-check result across that round trip to updateApp.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiHost;
import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.VersionBean;
import com.app.data.bean.api.upload.UploadBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.AppActivityManager;
import com.app.framework.app.AppUserInfo;
import com.app.framework.app.BaseApplication;
import com.app.framework.cache.CacheManager;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.utils.LogUtils;
import com.app.framework.utils.permissionsUtils.GetPermissionsUtils;
import com.app.framework.utils.phone.PhoneInfo;
import com.app.framework.utils.toast.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.main.MainActivity2;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.utils.updateUtil.UpdateManager;
import com.jalnolix.jalnolix.utils.upload.UploadUtils;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends BaseActivity {
    /**
     * Views looked up in onInitView; mTv_cache is also rewritten when the cache is cleared, and
     * mHeadIv when an avatar upload is saved.
     */
    private TextView mTv_cache, mTv_version;
    private TextView mTv_login_out;
    private TextView mTv_phone;
    private SimpleDraweeView mHeadIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The hooks run in this order so that the views exist before onSetViewData and initMobile
        // write to them.
        onInitIntent();
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }

    /**
     * 获取上个页面带来的数据
     */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
    }

    /**
     * 初始化界面
     */
    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("设置");
        // The shared bottom button of the included layout is reused as the logout button; it is
        // enabled and relabelled here, and onClick matches its id.
        mTv_login_out = (TextView) findViewById(R.id.include_bottom_next_step_tv);
        mHeadIv = (SimpleDraweeView) findViewById(R.id.action_settings_head);
        mTv_login_out.setEnabled(true);
        mTv_login_out.setText("安全退出");
        //缓存
        mTv_cache = (TextView) findViewByIdNoClick(R.id.activity_setting_cache_tv);
        //关于版本
        mTv_version = (TextView) findViewByIdNoClick(R.id.activity_setting_version_tv);
        mTv_phone = (TextView) findViewById(R.id.activity_personal_center_phone_tv);
        // The return values are discarded; each of these row ids is matched by a case in onClick.
        findViewById(R.id.activity_setting_security_center_rl);
        findViewById(R.id.activity_personal_center_address_rl);
        findViewById(R.id.activity_security_center_login_rl);
        findViewById(R.id.activity_setting_u_gold_rl);
        findViewById(R.id.activity_setting_insurance_rl);
        findViewById(R.id.activity_setting_clear_cache_rl);
        findViewById(R.id.activity_setting_version_rl);
        findViewById(R.id.activity_setting_bank_card_rl);
        // Runs last, after mTv_phone and mHeadIv have been assigned, because both the local fill
        // and the network callback write to them.
        initMobile();

    }

    /**
     * 初始化手机号数据
     */
    private void initMobile() {
        DBUserModel userInfo_model = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
        // The locally stored mobile number is shown straight away; if there is no user model or
        // the number is empty, the phone text is left as the layout set it.
        if (userInfo_model != null && !TextUtils.isEmpty(userInfo_model.getMobile())) {
            ViewUtils.setAccountPhone(mTv_phone, userInfo_model.getMobile());
        }
        // Only the head image is used from the online user data, and errors are ignored, so on
        // failure the avatar simply stays unchanged.
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> dbUserModelRequestBean, Call call, Response response) {
                if (dbUserModelRequestBean == null || dbUserModelRequestBean.getData() == null)
                    return;
                mHeadIv.setImageURI(dbUserModelRequestBean.getData().getHeadImage());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void onInitData() {
        super.onInitData();
    }

    /**
     * 设置界面数据
     */
    @Override
    public void onSetViewData() {
        super.onSetViewData();
        // Both texts share one try, so if getTotalCacheSize throws, the version text is skipped as
        // well and the exception is only printed.
        try {
            mTv_cache.setText(CacheManager.getTotalCacheSize(getContext()));
            mTv_version.setText("V" + PhoneInfo.getInstance().getVersionName(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置点击事件
     */
    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    /**
     * 所有点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //修改资料
            case R.id.action_settings_head:
                // Image picker; request code 1 routes the chosen image to uploadImg in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.activity_setting_clear_cache_rl:
                // The toast is shown before clearing, and the label is then set to a fixed
                // "0.00MB" instead of being measured again.
                ToastUtils.showNoticeToast("缓存已清除", R.mipmap.tishi_zhengque_image);
                CacheManager.clearAllCache(getContext());
                mTv_cache.setText("0.00MB");
                break;
            case R.id.activity_setting_version_rl:
                ApiUtils.getUser().versionControl(new JsonCallback<RequestBean<VersionBean>>() {
                    @Override
                    public void onSuccess(RequestBean<VersionBean> versionBeanRequestBean, Call call, Response response) {
                        if (versionBeanRequestBean != null && versionBeanRequestBean.getData() != null) {
                            // Kept in the field so that updateApp can still read the download URL
                            // after the install-permission settings round trip.
                            versionBean = versionBeanRequestBean.getData();
                            // Only a strictly greater server value prompts an update: if
                            // NumberUtils.getVersion gives the server number a larger value than
                            // the installed version name, the dialog opens; equal or lower values
                            // show the up-to-date toast.
                            if (NumberUtils.getVersion(versionBeanRequestBean.getData().getNumber()) > NumberUtils.getVersion(PhoneInfo.getInstance().getVersionName(getContext()))) {
                                showUpdate();
                            } else {
                                showToast("当前已是最新版本");
                            }
                        } else {
                            // A missing response or missing data is reported the same way as being
                            // up to date.
                            showToast("当前已是最新版本");
                        }
                    }
                });
                break;
            case R.id.activity_setting_security_center_rl:
                IntentManage.getInstance().toSecurityCenterActivity();
                break;
            case R.id.activity_security_center_login_rl:
                IntentManage.getInstance().toSetLoginPasswordActivity();
                break;
            case R.id.activity_setting_insurance_rl:
                IntentManage.getInstance().toSafetyInstanceActivity("app_security");
                break;
            case R.id.activity_personal_center_address_rl:
                IntentManage.getInstance().toMyAddressActivity("PersonalCenter_MyAddress");
                break;
            case R.id.activity_setting_bank_card_rl:
                IntentManage.getInstance().toMyBankCardActivity();
                break;
            case R.id.activity_setting_u_gold_rl:
                IntentManage.getInstance().toUnderstandUsActivity();
                break;
            case R.id.include_bottom_next_step_tv:
                // When the logout callback fires, every activity except MainActivity2 is finished
                // first, and then the stored token is replaced with an empty string.
                ApiUtils.getUser().loginOut(BaseApplication.getInstance().getToken(), getActivity(), new AbsTagListener<String>() {
                    @Override
                    public void onClick(String s) {
                        AppActivityManager.getAppManager().finishOthersActivity(MainActivity2.class);
                        AppUserInfo.getInstance().setToken("");
                    }
                });
                break;
        }
    }

    /**
     * Turns a picked content URI into a file path by reading the MediaStore DATA column. It falls
     * back to uri.getPath() when the query returns no cursor, the column is absent or there are no
     * rows. The cursor is closed on the non-null branch before returning.
     */
    public String parseUri(Intent intent) {
        Uri uri = intent.getData();

        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA},
                null, null, null);

        if (cursor == null) {
            return uri.getPath();
        } else {
            String img_path = uri.getPath();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                img_path = cursor.getString(index);
            }
            cursor.close();
            return img_path;
        }

    }

    /**
     * The anonymous builder supplies the prompt and button texts through setItemData; only the
     * positive button leads on to updateApp.
     */
    private void showUpdate() {
        MyBuilder1Image1Text2Btn builder = new MyBuilder1Image1Text2Btn(getActivity()) {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData() {
                MyBuilder1Image1Text2BtnData myBuilderData = new MyBuilder1Image1Text2BtnData();
                myBuilderData.myContent = "是否升级为最新版本";
                myBuilderData.myOk = "是";
                myBuilderData.myCancel = "否";
                return myBuilderData;
            }
        };
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both read and write storage permissions are required. If either is missing, the
                // method returns without updating; the builder closes the dialog after this listener.
                if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showToast("请开启读写权限");
                    return;
                }
                if (!GetPermissionsUtils.getInstance().checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("请开启读写权限");
                    return;
                }
                // updateApp may open the install-permission settings and return early; the dialog
                // is dismissed after it in both cases.
                updateApp();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).create().show();
    }

    /**
     * Null until a version check succeeds with data; set in the version-check callback and read by
     * updateApp.
     */
    private VersionBean versionBean;

    private void updateApp() {
        // On API 26 and above, without permission to install packages, the settings screen is
        // opened and the update waits. A return with RESULT_OK and code 10086 calls this method
        // again, which checks the permission once more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isHasInstallPermissionWithO(getActivity())) {
            startInstallPermissionSettingActivity(getActivity());
            return;
        }
        // Without a stored check result there is no download URL, so nothing happens.
        if (versionBean == null) return;
        // Built with the activity and the URL from the last successful version check.
        UpdateManager update = new UpdateManager(getActivity(), versionBean.getUrl());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context counts as having no install permission.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        // The package: URI carries this activity's package name, so the settings screen opens on
        // this app's own entry.
        Uri packageURI = Uri.parse("package:" + SettingActivity.this.getPackageName());
        // Request code 10086 is the value matched in onActivityResult to retry updateApp.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) context).startActivityForResult(intent, 10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped for both request codes, so a cancelled pick
        // uploads nothing and does not retry the update.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10086:
                updateApp();
                break;
            case 1:
                uploadImg(data);
                break;
        }

    }

    private void uploadImg(Intent data) {
        // Chain: picked URI to path via parseUri, upload through UploadUtils, then updateInfo with
        // the resulting URL; a failure only shows a toast.
        new UploadUtils().uploadImg(parseUri(data)).setOnUploadListener(new UploadUtils.OnUploadListener() {
            @Override
            public void onError(Exception e) {
                showToast("上传失败");
            }

            @Override
            public void onSuccess(UploadBean uploadBean) {
                // The stored URL is the resource host plus the returned key, for example "R/" and
                // "a.jpg" give "R/a.jpg".
                String url = ApiHost.getResUrl() + uploadBean.getKey();
                updateInfo(url);
            }
        });
    }

    private void updateInfo(String url) {
        // The avatar view changes only after the server accepts the new URL; errors fall to
        // JsonCallback's default handling.
        ApiUtils.getUser().updateInfo(url, new JsonCallback<RequestBean<Object>>() {
            @Override
            public void onSuccess(RequestBean<Object> objectRequestBean, Call call, Response response) {
                LogUtils.e(url);
                mHeadIv.setImageURI(url);
            }
        });
    }
}
