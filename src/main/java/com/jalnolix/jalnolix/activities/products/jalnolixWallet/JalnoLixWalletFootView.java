/*
 * Footer shown below the product detail list. It lists the product's parameter rows with icons
 * that repeat in a cycle, and it routes taps to the safety page, the help center, the purchase
 * history and two H5 pages. The activity creates it, adds its view as the list footer, and calls
 * setData with the loaded product after each query. For product type 8, setData also hides the
 * example row, the introduction row and the divider.
 */
package com.jalnolix.jalnolix.activities.products.jalnolixWallet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.data.apiUtils.ApiHost;
import com.app.data.bean.api.products.ProductDetailBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.app.BaseApplication;
import com.app.framework.db.model.DBUserModel;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.listView.NoScrollListView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.products.ProductParamsAdapter;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class JalnoLixWalletFootView extends AbsView<AbsListenerTag, ProductDetailBean> {

    private NoScrollListView mLv;//列表
    private ProductParamsAdapter mAdapter;

    private RelativeLayout mRl_example,//稳健宝示例
                           mRl_introduce;//稳健宝介绍

    public JalnoLixWalletFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onInitView() {
        findViewByIdOnClick(R.id.activity_jalnolix_wallet_safeguard_rl);//安全保障

        findViewByIdOnClick(R.id.activity_jalnolix_wallet_question_rl);//常见问题

        findViewByIdOnClick(R.id.activity_jalnolix_wallet_records_rl);//历史抢购记录
        mLv = (NoScrollListView) findViewByIdNoClick(R.id.activity_jalnolix_wallet_lv);
        mAdapter = new ProductParamsAdapter(getActivity());
        mLv.setAdapter(mAdapter);

        mRl_example = (RelativeLayout) findViewByIdOnClick(R.id.activity_jalnolix_wallet_stable_example_rl);//稳健宝示例
        mRl_introduce = (RelativeLayout) findViewByIdOnClick(R.id.activity_jalnolix_wallet_stable_introduce_rl);//稳健宝介绍
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.jalnolix_walllet_footer_view;
    }

    @Override
    public void setData(ProductDetailBean data, int position) {
        super.setData(data, position);
        onFormatView();
        if (data == null) {
            // A null product leaves the list and rows as they were.
            return;
        }

        // A null or empty parameter list gives no icon rows; the type 8 hiding below still runs.
        int list_bean = ArrayUtils.listIsNull(data.getProductInfoBeanNewList()) ? 0 : data.getProductInfoBeanNewList().size();

        // 图标按三种依次循环
        for (int i = 0; i < list_bean; i++) {
            // Icons repeat every three rows: indices 0, 1, 2, 3, 4 get jiben, shouyi, qita, jiben,
            // shouyi.
            int intNum = i % 3;
            if (intNum == 0) {
                data.getProductInfoBeanNewList().get(i).setImgRes(R.mipmap.xq_jiben_icon);
            } else if (intNum == 1) {
                data.getProductInfoBeanNewList().get(i).setImgRes(R.mipmap.xq_shouyi_icon);
            } else {
                data.getProductInfoBeanNewList().get(i).setImgRes(R.mipmap.xq_qita_icon);
            }
        }


        // The adapter receives the product's own list, whose beans were just given their icon
        // resources.
        mAdapter.setList(data.getProductInfoBeanNewList());

        //隐藏稳健宝的东西
        if (data.getType() == 8) {
            //隐藏稳健宝示例
            if (!ArrayUtils.listIsNull(data.getProductPublicityBeans())) {//是稳健宝
                // The example row is hidden only when the product has publicity entries. The
                // introduction row and the divider are hidden for every type 8 product.
                mRl_example.setVisibility(View.GONE);
            }

            //隐藏稳健宝介绍
            mRl_introduce.setVisibility(View.GONE);

            //隐藏分割线
            findViewByIdNoClick(R.id.activity_jalnolix_wallet_footer_split).setVisibility(View.GONE);

        }

    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_jalnolix_wallet_safeguard_rl://安全保障
                IntentManage.getInstance().toSafetyInstanceActivity("app_security");
                break;
            case R.id.activity_jalnolix_wallet_question_rl://常见问题
                IntentManage.getInstance().toHelpCenterActivity();
                break;

            case R.id.activity_jalnolix_wallet_records_rl://历史购买抢购记录
                // A product and a non-empty id are both required; the id is the one the activity
                // copied from its intent.
                if (mData == null) {
                    return;
                }
                if (TextUtils.isEmpty(mData.getId())) {
                    return;
                }
                IntentManage.getInstance().toHistoryRecordsActivity(mData.getId());
                break;

            case R.id.activity_jalnolix_wallet_stable_example_rl://稳健宝示例

                if (getData() == null) {
                    return;
                }

                // Example: a product id of 42 gives the H5 host followed by
                // app-h5/rent/steady_gold.html?productId=42.
                String url = ApiHost.getInstance().getH5Url() + "app-h5/rent/steady_gold.html" + "?productId=" + getData().getId();
                IntentManage.getInstance().toWebSafeGoldActivity(url, 35);

                break;
            case R.id.activity_jalnolix_wallet_stable_introduce_rl://稳健宝介绍

                if (getData() == null) {
                    return;
                }

                // The invite code is appended only when a user model with a non-empty code exists.
                // Otherwise the parameter stays empty, as in
                // ?inviteCode=&app=ANDROID&appCode=ANDROID.
                String url2 = ApiHost.getInstance().getH5Url() + "app-h5/rent/steady_introduction.html" + "?inviteCode=";

                if (BaseApplication.getInstance().getUserInfo_model() != null) {
                    // The cast to DBUserModel is needed to read the invite code.
                    DBUserModel userInfo_model = (DBUserModel) BaseApplication.getInstance().getUserInfo_model();
                    if (!TextUtils.isEmpty(userInfo_model.getInviteCode())) {
                        url2 = url2 + userInfo_model.getInviteCode();
                    }
                }

                // With the code AB12, the final URL ends in
                // ?inviteCode=AB12&app=ANDROID&appCode=ANDROID.
                String url3 = url2 + "&app=ANDROID&appCode=ANDROID";

                IntentManage.getInstance().toWebSafeGoldActivity(url3, 35);
                break;
        }
    }

    @Override
    public void onFormatView() {


    }
}
