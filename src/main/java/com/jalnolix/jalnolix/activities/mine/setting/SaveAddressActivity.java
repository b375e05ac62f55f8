/*
 * Lets the signed-in user add a new shipping address or edit one passed in, then submits it
 * through the mall API. The intent's Type and Data extras decide the mode and seed the province,
 * city and area ids, which the wheel picker later replaces; these ids are kept apart from the area
 * text shown on screen. Setup runs in onCreate, but the save button stays hidden until the online
 * check in onResume succeeds and onSetViewData reveals it. Saving locks the inputs; success posts
 * a save_address event and closes the screen, while failure unlocks them for another try.
 */
package com.jalnolix.jalnolix.activities.mine.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.app.BaseApplication;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.dialog.MyBuilder1Image1Text2Btn;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.event.EventModel;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.popwindows.scrollerView.cityPickerView.CityBean;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.windows.dialog.wheelPicker.pickutil.WheelPickerUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SaveAddressActivity extends BaseActivity{

    private Toolbar mTb_title;
    private EditText mTv_name;
    private TextView mTv_phone,mTv_area;
    private EditText mEt_address;
    private TextView mTv_next;

    private DBUserModel dbUserModel;
    /**
     * Mode from the Type extra, 0 when absent. 3004 picks the add title in onInitView and 3005
     * picks the update request in saveAddress, so any other value shows the edit title and prefill
     * yet is saved as a new address.
     */
    private int typeVal;
    /**
     * Region ids sent with the address, not display names. They are seeded from the passed bean,
     * overwritten by each picker confirmation, and all three must be non-empty before a save.
     */
    private String provinceVal;
    private String cityVal;
    private String areaVal;
    /**
     * Address being edited, taken from the Data extra; a new-address save replaces it with a fresh
     * bean filled from the form.
     */
    private AddressBean changeBean;

    private WheelPickerUtil wheelPickerUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_address);
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Extras are read only when getIntentData returns true; otherwise typeVal stays 0 and the
        // region ids stay null.
        if (getIntentData()){
            typeVal = mIntentData.getIntExtra("Type", 0);
            changeBean = (AddressBean) mIntentData.getSerializableExtra("Data");
            if (changeBean != null){
                provinceVal = changeBean.getProvince();
                cityVal = changeBean.getCity();
                areaVal = changeBean.getArea();
            }
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        addTitleBar("");
        getTitleBar().getBgImage().setBackgroundColor(Color.TRANSPARENT);

        mTv_name = findViewById(R.id.activity_my_address_name_tv);
        mTv_name.setEnabled(true);

        mTv_phone = findViewById(R.id.activity_my_address_phone_tv);

        mTv_area = findViewById(R.id.activity_my_address_area_tv);
        mTv_area.setEnabled(true);

        mEt_address = findViewById(R.id.activity_my_address_address_et);
        mEt_address.setEnabled(true);

        mTv_next = findViewById(R.id.activity_save_address_next_step_tv);

        mTb_title = findViewById(R.id.activity_save_address_name_tb);
        // 3004: add a new address, otherwise edit the passed one
        if (typeVal == 3004){
            mTb_title.setTitle("添加地址");
        }else{
            mTb_title.setTitle("修改地址");
            // Prefill runs before onInitData, so the phone taken from the bean is then replaced by
            // the signed-in user's mobile whenever a user model is available.
            memberAddress();
        }
        mTv_next.setText("保存地址");
        mTv_next.setEnabled(true);
        // Starts hidden; onSetViewData shows it once the online check succeeds, and backStep skips
        // its discard prompt while it stays hidden.
        mTv_next.setVisibility(View.GONE);

        wheelPickerUtil = new WheelPickerUtil(getActivity());
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            dbUserModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
            if (dbUserModel == null) return;
            mTv_phone.setText(dbUserModel.getMobile());

            memberUser(dbUserModel.getId());
        }
    }

    @Override
    public void onSetViewData() {
        super.onSetViewData();

        mTv_area.setEnabled(true);
        mEt_address.setEnabled(true);
        mTv_next.setVisibility(View.VISIBLE);

        if (BaseApplication.getInstance().getUserInfo_model() != null) {
            dbUserModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
            if (dbUserModel == null) return;
            mTv_phone.setText(dbUserModel.getMobile());
        }
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View view, TitleBarView_Tag titleBarView_tag) {
                if (titleBarView_tag == TitleBarView_Tag.left){
                    backStep();
                }
            }
        });
        // The picker returns three CityBean levels. Their names joined by single spaces become the
        // visible text (names A, B and C show as "A B C"), while their ids go to the region fields
        // that the save sends.
        wheelPickerUtil.setOnClickOkListener(new WheelPickerUtil.OnClickOkListener() {
            @Override
            public void onClickOk(CityBean province, CityBean city, CityBean area) {
                mTv_area.setText(province.getName()+" "+city.getName()+" "+area.getName()+"");
                provinceVal = province.getId();
                cityVal = city.getId();
                areaVal = area.getId();
            }
        });
    }

    /**
     * Shared by the title bar's left button and the hardware back key. With the save button
     * visible and enabled, a form whose area and address are both empty closes at once, and
     * anything else asks for confirmation. When the button is hidden, or disabled during a save,
     * the screen simply closes.
     */
    private void backStep(){
        if (mTv_next.getVisibility() == View.VISIBLE && mTv_next.isEnabled()){
            if (TextUtils.isEmpty(mTv_area.getText().toString()) && TextUtils.isEmpty(mEt_address.getText().toString())){
                finish();
            }else {
                // Confirmation dialog on the application's current activity: the positive button
                // dismisses and finishes, and the negative one only dismisses, keeping the edits.
                new MyBuilder1Image1Text2Btn(BaseApplication.getInstance().getCurrentActivity()) {
                    @Override
                    public MyBuilder1Image1Text2BtnData setItemData() {
                        MyBuilder1Image1Text2BtnData myBuilder1Image1Text2BtnData = new MyBuilder1Image1Text2BtnData();
                        myBuilder1Image1Text2BtnData.myResId = -1;
                        myBuilder1Image1Text2BtnData.myContent = "确定要放弃此次编辑";
                        myBuilder1Image1Text2BtnData.myOk = "确定";
                        myBuilder1Image1Text2BtnData.myCancel = "取消";
                        myBuilder1Image1Text2BtnData.rightBtnBg = R.drawable.bg_590_d48_hori_gradient_r8_bottom_right;
                        myBuilder1Image1Text2BtnData.leftBtnBg = R.drawable.bg_jiaonang_d_eee_bottom_left_r8;
                        myBuilder1Image1Text2BtnData.contentColor = 0xff333333;
                        myBuilder1Image1Text2BtnData.contentSize = 16;
                        myBuilder1Image1Text2BtnData.isWebData = false;
                        return myBuilder1Image1Text2BtnData;
                    }
                }.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        getActivity().finish();
                    }
                }).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
            }
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_save_address_next_step_tv:{
                if (TextUtils.isEmpty(mTv_name.getText().toString())){
                    ToastUtils.showCenter("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mTv_phone.getText().toString())){
                    ToastUtils.showCenter("请先进行实名认证");
                    return;
                }
                if (TextUtils.isEmpty(mTv_area.getText().toString())){
                    ToastUtils.showCenter("请先选择地区");
                    return;
                }
                if (TextUtils.isEmpty(mEt_address.getText().toString())){
                    ToastUtils.showCenter("请先设置地址");
                    return;
                }
                if (TextUtils.isEmpty(provinceVal) || TextUtils.isEmpty(cityVal) || TextUtils.isEmpty(areaVal)){
                    ToastUtils.showCenter("请先设置地址");
                    return;
                }

                // Inputs and the button are locked before the request so a second tap cannot send
                // a duplicate; the error callbacks unlock them.
                mEt_address.setEnabled(false);
                mTv_area.setEnabled(false);
                mTv_name.setEnabled(false);
                mTv_next.setEnabled(false);
                //保存
                saveAddress(
                        mTv_name.getText().toString(),
                        mTv_phone.getText().toString(),
                        mEt_address.getText().toString()
                );
                break;
            }
            case R.id.activity_my_address_area_tv:{
                // Tapping the area field opens the wheel picker on the root view, and the choice
                // comes back through the onClickOk listener.
                wheelPickerUtil.show(mTv_area.getRootView());
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        login();
    }

    /**
     * Checks the session with the stored token on every resume. Only success reveals the save
     * button through onSetViewData; an error leaves the button as it was.
     */
    private void login(){
        ApiUtils.getUser().user_online(MyApplication.getInstance().getToken(), new JsonCallback<RequestBean<DBUserModel>>() {
            @Override
            public void onSuccess(RequestBean<DBUserModel> requestBean, Call call, Response response) {
                onSetViewData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void memberUser(String id){
    }

    /**
     * Copies the passed address into the form and skips blank fields. The area text is built from
     * the province, city and area names, but only when the bean's area id is non-empty.
     */
    private void memberAddress(){
        if (changeBean == null) return;
        if (!TextUtils.isEmpty(changeBean.getName()))
            mTv_name.setText(changeBean.getName());
        if (!TextUtils.isEmpty(changeBean.getMobile()))
            mTv_phone.setText(changeBean.getMobile());
        if (!TextUtils.isEmpty(changeBean.getArea()))
            mTv_area.setText(changeBean.getProvinceName()+" "+changeBean.getCityName()+" "+changeBean.getAreaName());
        if (!TextUtils.isEmpty(changeBean.getAddress()))
            mEt_address.setText(changeBean.getAddress());
    }

    /**
     * Uses the update call in mode 3005 and the save call otherwise, sending the region ids
     * already checked in onClick. The callbacks mirror each other: success hides the button, keeps
     * the inputs locked, toasts, posts the save_address event and finishes, while an error
     * re-enables everything and shows the button again.
     */
    private void saveAddress(String name, String mobile, String address){
        // 3005: update the existing address, otherwise create a new one
        if (typeVal == 3005){
            // The passed bean is edited in place, so fields the form does not edit are sent as
            // they were.
            changeBean.setName(name);
            changeBean.setMobile(mobile);
            changeBean.setProvince(provinceVal);
            changeBean.setCity(cityVal);
            changeBean.setArea(areaVal);
            changeBean.setAddress(address);
            ApiUtils.getMall().updateAddress(changeBean, new JsonCallback<RequestBean<String>>() {
                @Override
                public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                    mTv_next.setEnabled(true);
                    mTv_next.setVisibility(View.GONE);

                    mTv_area.setEnabled(false);
                    mEt_address.setEnabled(false);
                    mTv_name.setEnabled(false);

                    ToastUtils.showCenter("保存成功");
                    onPostEvent(new EventModel<>("save_address", "save_address"));
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mTv_next.setEnabled(true);
                    mTv_next.setVisibility(View.VISIBLE);

                    mEt_address.setEnabled(true);
                    mTv_area.setEnabled(true);
                    mTv_name.setEnabled(true);
                }
            });
        }else{
            changeBean = new AddressBean();
            changeBean.setName(name);
            changeBean.setMobile(mobile);
            changeBean.setProvince(provinceVal);
            changeBean.setCity(cityVal);
            changeBean.setArea(areaVal);
            changeBean.setAddress(address);
            ApiUtils.getMall().saveAddress(changeBean, new JsonCallback<RequestBean<String>>() {
                @Override
                public void onSuccess(RequestBean<String> requestBean, Call call, Response response) {
                    // A successful new save sets bindAddress to 1 on the last-login user model and
                    // stores it through updateLastLoginUserModel before the screen closes.
                    DBUserModelUtil.getInstance().updateLastLoginUserModel(DBUserModelUtil.getInstance().getLastLoginUserModel().setBindAddress(1));
                    mTv_next.setEnabled(true);
                    mTv_next.setVisibility(View.GONE);
                    mTv_area.setEnabled(false);

                    mEt_address.setEnabled(false);
                    mTv_name.setEnabled(false);

                    ToastUtils.showCenter("保存成功");
                    onPostEvent(new EventModel<>("save_address", "save_address"));
                    finish();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mTv_next.setEnabled(true);
                    mTv_next.setVisibility(View.VISIBLE);
                    mEt_address.setEnabled(true);
                    mTv_area.setEnabled(true);
                    mTv_name.setEnabled(true);
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:{
                backStep();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is built in onInitView, and the null check covers a destroy that happens
        // before that runs.
        if (wheelPickerUtil != null)
            wheelPickerUtil.clear();
    }
}
