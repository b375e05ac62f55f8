/*
 * A popup form that either adds a new shipping address or edits an existing one and sends it to
 * the mall API. Passing an AddressBean selects edit mode (type 3005) and fills the fields from it.
 * Otherwise add mode (3004) starts with a new bean and fills the mobile field from the cached
 * user. The region picker writes ids and names into fields that saveAddress copies into the bean
 * once every input is filled in. A successful save posts a save_address event and dismisses the
 * popup. An add also marks the user as having a bound address and hands the bean, with its new id,
 * to the item callback.
 */
package com.jalnolix.jalnolix.windows.address;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.mall.AddressBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.data.RequestBean;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.db.model.DBUserModelUtil;
import com.app.framework.event.EventModel;
import com.app.framework.keyboard.KeyboardUtil;
import com.app.framework.utils.toast.ToastUtils;
import com.app.framework.widget.popwindows.scrollerView.cityPickerView.CityBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.app.MyApplication;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.template.popup.LayoutId;
import com.jalnolix.jalnolix.widgit.edit.EditTextBgDelete;
import com.jalnolix.jalnolix.windows.dialog.wheelPicker.pickutil.WheelPickerUtil;

import okhttp3.Call;
import okhttp3.Response;

@LayoutId(R.layout.pop_save_address)
public class SaveAddressPop extends BasePopup {

    /**
     * 3004 means add and 3005 means edit; saveAddress chooses the update call only for 3005.
     */
    private int typeVal;
    /**
     * Region ids, set from the bean in edit mode or by the picker; saveAddress refuses to send
     * until all three are non-empty.
     */
    private String provinceVal;
    private String cityVal;
    private String areaVal;
    private DBUserModel dbUserModel;
    private WheelPickerUtil wheelPickerUtil;
    @BindView(R.id.save_address_name)
    EditTextBgDelete saveAddressName;
    @BindView(R.id.save_address_mobile)
    EditTextBgDelete saveAddressMobile;
    @BindView(R.id.save_address_address_details)
    EditTextBgDelete saveAddressAddressDetails;
    @BindView(R.id.save_address_area)
    TextView saveAddressArea;
    @BindView(R.id.save_address_address_default)
    CheckBox mDefaultCb;

    /**
     * When true, the name and mobile fields are disabled after they are filled in, and add mode
     * takes the name from the user profile.
     */
    private boolean isMustSelf = false;//默认为不必须联系人跟联系人电话

    /**
     * The bean being edited, or a new one in add mode; saveAddress writes the form into it and
     * sends it.
     */
    private AddressBean changeBean;//修改的对象

    public SaveAddressPop(Context context) {
        this(context, false);
    }

    public SaveAddressPop(Context context, boolean isMustSelf) {
        this(context, isMustSelf, null);
    }

    public SaveAddressPop(Context context, AddressBean addressBean) {
        this(context, false, addressBean);
    }

    public SaveAddressPop(Context context, boolean isMustSelf, AddressBean addressBean) {
        super(context);
        setWidthRatio(0.8f);
        setOutSideDismiss(false);
        this.isMustSelf = isMustSelf;
        this.changeBean = addressBean;

        // The mode is chosen after changeBean is assigned, because the edit setup reads that bean
        // and the add setup replaces the null with a new one.
        if (null != addressBean) {
            updateAddressSetting();
        } else {
            addAddressSetting();
        }

        // Disabling comes after the fields are filled, so they keep the profile or bean values but
        // cannot be changed.
        if (isMustSelf) {
            saveAddressName.setEnabled(false);
            saveAddressMobile.setEnabled(false);
        }
    }

    /**
     * Set when an area is picked. In edit mode they start out as the existing bean's names, so
     * saveAddress keeps them if no new area is picked.
     */
    private String provinceName;
    private String cityName;
    private String areaName;

    private void addAddressSetting() {
        typeVal = 3004;
        changeBean = new AddressBean();
        dbUserModel = (DBUserModel) MyApplication.getInstance().getUserInfo_model();
        // Without a cached user the fields stay empty, but typeVal and changeBean are already set,
        // so saving still works.
        if (null == dbUserModel) return;

        if (isMustSelf) {
            // The name is filled in only when it must be the user's own; the mobile is always
            // filled from the profile.
            saveAddressName.setText(dbUserModel.getName());
        }

        saveAddressMobile.setText(dbUserModel.getMobile());

    }

    private void updateAddressSetting() {
        typeVal = 3005;
        provinceVal = changeBean.getProvince();
        cityVal = changeBean.getCity();
        areaVal = changeBean.getArea();
        provinceName = changeBean.getProvinceName();
        cityName = changeBean.getCityName();
        areaName = changeBean.getAreaName();
        // The checkbox mirrors the bean's default flag, and saveAddress writes it back as 1 or 0.
        mDefaultCb.setChecked(changeBean.isDefault());
        memberAddress();
    }

    /**
     * 填充已有地址信息
     */
    private void memberAddress() {
        if (null == changeBean) return;

        if (!TextUtils.isEmpty((changeBean.getName()))) {
            saveAddressName.setText(changeBean.getName());
        }

        if (!TextUtils.isEmpty(changeBean.getMobile())) {
            saveAddressMobile.setText(changeBean.getMobile());
        }

        // The region line is shown only when the bean has an area id, built from the province,
        // city and area names joined by single spaces (names A, B and C show as "A B C").
        if (!TextUtils.isEmpty(changeBean.getArea())) {
            saveAddressArea.setText(changeBean.getProvinceName() + " " + changeBean.getCityName() + " " + changeBean.getAreaName());
        }

        if (!TextUtils.isEmpty(changeBean.getAddress())) {
            saveAddressAddressDetails.setText(changeBean.getAddress());
        }
    }

    @Override
    public void initView() {
        // The picker is built on the application's current activity, not on this popup's context.
        wheelPickerUtil = new WheelPickerUtil(MyApplication.getInstance().getCurrentActivity());
        wheelPickerUtil.setOnClickOkListener(new WheelPickerUtil.OnClickOkListener() {
            @Override
            public void onClickOk(CityBean privinceMessage, CityBean cityMessage, CityBean areaMessage) {
                // A pick replaces the region text and the ids and names used for saving; nothing
                // is sent until Save is pressed.
                saveAddressArea.setText(privinceMessage.getName() + " " + cityMessage.getName() + " " + areaMessage.getName());
                provinceVal = privinceMessage.getId();
                cityVal = cityMessage.getId();
                areaVal = areaMessage.getId();
                provinceName = privinceMessage.getName();
                cityName = cityMessage.getName();
                areaName = areaMessage.getName();

            }
        });

        saveAddressName.hideButton();
        saveAddressMobile.hideButton();
        saveAddressAddressDetails.hideButton();

    }


    @OnClick({R.id.save_address_close, R.id.save_address_save, R.id.save_address_area_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_address_close:
                dismiss();
                break;
            case R.id.save_address_area_layout:
                // Hides the soft keyboard before the wheel picker opens, but only when the popup's
                // context is an Activity.
                if (mContext instanceof Activity) {
                    KeyboardUtil.getInstance().hiddenKeyboard(v);
                }
                wheelPickerUtil.show();
                break;
            case R.id.save_address_save:
                saveAddress();

                break;
        }
    }

    private void saveAddress() {

        String name = saveAddressName.getText().toString();
        String mobile = saveAddressMobile.getText().toString();
        String address = saveAddressAddressDetails.getText().toString();

        // The checks run in screen order and stop at the first failure with a centered toast; the
        // mobile is only checked for being non-empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showCenter("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showCenter("请填写正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(saveAddressArea.getText().toString())) {
            ToastUtils.showCenter("请先选择地区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showCenter("请先设置地址");
            return;
        }
        // The region text can be filled while the ids are missing, for example an edit bean with
        // an area id but no province id, so the ids get their own check.
        if (TextUtils.isEmpty(provinceVal) || TextUtils.isEmpty(cityVal) || TextUtils.isEmpty(areaVal)) {
            ToastUtils.showCenter("请先设置地址");
            return;
        }

        changeBean.setName(name);
        changeBean.setMobile(mobile);
        changeBean.setProvince(provinceVal);
        changeBean.setCity(cityVal);
        changeBean.setArea(areaVal);
        changeBean.setAddress(address);
        changeBean.setIsDefault(mDefaultCb.isChecked() ? 1 : 0);
        changeBean.setProvinceName(provinceName);
        changeBean.setCityName(cityName);
        changeBean.setAreaName(areaName);

        // Edit mode updates the existing address, and any other typeVal creates a new one.
        if (typeVal == 3005) {
            // The callback casts mContext to Activity, so this path needs the popup to have been
            // built with an Activity context.
            ApiUtils.getMall().updateAddress(changeBean, new DialogCallback<RequestBean<String>>((Activity) mContext) {
                @Override
                public void onSuccess(RequestBean<String> s, Call call, Response response) {
                    showToast("保存成功");
                    onPostEvent(new EventModel<>("save_address", "save_address"));
                    dismiss();
                }
            });
        } else {
            ApiUtils.getMall().saveAddress(changeBean, new DialogCallback<RequestBean<Long>>((Activity) mContext) {
                @Override
                public void onSuccess(RequestBean<Long> s, Call call, Response response) {
                    // Marks the last logged-in user as having a bound address, now that one
                    // exists.
                    DBUserModelUtil.getInstance().updateLastLoginUserModel(
                            DBUserModelUtil.getInstance().
                                    getLastLoginUserModel().
                                    setBindAddress(1)
                    );//更新
                    showToast("保存成功");
                    onPostEvent(new EventModel<>("save_address", "save_address"));
                    // The id returned by the server is set on the bean only when a callback is
                    // registered and the response is non-null, and then the bean is passed to that
                    // callback.
                    if (onItemCallBack != null && s != null) {
                        changeBean.setId(s.getData());
                        onItemCallBack.onCallBack(changeBean);
                    }
                    dismiss();
                }
            });
        }
    }
}
