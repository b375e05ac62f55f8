/*
 * Builds the home footer as a view holder. It has a horizontal goods strip that stays hidden until
 * setGoodsList gets a non-empty list, three clickable rows for customer service, the platform
 * introduction and the safety page, and two parts whose visibility follows flags in a
 * PlatformGramBean. setData only calls onFormatView, which is empty, so the footer's content comes
 * from setGoodsList and viewControl.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.data.bean.api.home.HomeBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mine.PlatformGramBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.horizontalListView.HorizontalListView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mall.GoodsHorizontalAdapter;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

import java.util.List;

public class HomeFootView extends AbsView<AbsListenerTag, HomeBean> {

    private HorizontalListView mLv_goods;

    private GoodsHorizontalAdapter mAdapter;

    private View mView_goods;
    private View mView_about;
    private TextView mTv_customer_time;

    /**
     * 构造方法
     *
     * @param activity 上下文
     */
    public HomeFootView(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.fragment_home_footer_view;
    }

    @Override
    protected void onInitView() {
        mLv_goods = (HorizontalListView) findViewByIdNoClick(R.id.fragment_u_gold_goods_lv);
        mAdapter = new GoodsHorizontalAdapter(getActivity());
        mLv_goods.setAdapter(mAdapter);

        mView_goods = findViewByIdNoClick(R.id.fragment_home_footer_mall_ll);
        // Hidden from the start, so an empty footer shows no goods block until a list arrives.
        mView_goods.setVisibility(View.GONE);

        // These three rows are registered for clicks and handled in onClick; the time text and the
        // platform section are not.
        findViewByIdOnClick(R.id.home_footer_customer_ll);
        mTv_customer_time = (TextView) findViewByIdNoClick(R.id.home_footer_customer_time_tv);
        findViewByIdOnClick(R.id.home_footer_about_ll);
        findViewByIdOnClick(R.id.home_footer_safe_ll);
        mView_about = findViewByIdNoClick(R.id.home_footer_platform_ll);
    }

    @Override
    public void setData(HomeBean data, int tag) {
        super.setData(data, tag);
        onFormatView();
    }

    @Override
    public void onFormatView() {
    }

    public void setGoodsList(List<GoodsBean> list) {
        // For a null or empty list, the current adapter is cleared and the goods block is hidden.
        if (ArrayUtils.listIsNull(list)) {
            mAdapter.setList(null);
            mView_goods.setVisibility(View.GONE);
        } else {
            mView_goods.setVisibility(View.VISIBLE);
            // Each non-empty list gets a fresh adapter, so no rows from an earlier call remain in
            // the strip.
            mAdapter = new GoodsHorizontalAdapter(getActivity());
            mLv_goods.setAdapter(mAdapter);
            mAdapter.setList(list);
            mLv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the list passed to this call, so the clicked position maps to the
                    // rows this adapter shows.
                    GoodsBean item = list.get(position);
                    // An item flagged as "more" opens no detail page; it reports tag One to the
                    // owner's listener instead.
                    if (item != null && item.isMore()) {
                        onTagClick(AbsListenerTag.One);
                    } else if (item != null) {
                        IntentManage.getInstance().toGoodsDetailActivity(item.getId(), "GoodDetail");
                    }
                }
            });
        }
    }

    public void viewControl(PlatformGramBean platformGramBean) {
        // A null bean leaves both parts as they are.
        if (platformGramBean == null) return;
        if (platformGramBean.getAboutUsTag() == 1) {
            mView_about.setVisibility(View.VISIBLE);
        } else {
            mView_about.setVisibility(View.GONE);
        }
        if (platformGramBean.getCustomerServiceScheduleTag() == 1) {
            mTv_customer_time.setVisibility(View.VISIBLE);
            // For example, with am time "9:00-12:00" and pm time "13:00-18:00" the text is "（工作日
            // 9:00-12:00 13:00-18:00 ）".
            mTv_customer_time.setText("（工作日 " + platformGramBean.getAmTime() + " " + platformGramBean.getPmTime() + " ）");
        } else {
            mTv_customer_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickView() {

    }

    /**
     * 点击事件
     *
     * @param view 当前点击的view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_footer_customer_ll://联系客服
                // The number comes from the customer_phone_num string resource and is passed to
                // ViewUtils.doCallPhone.
                ViewUtils.doCallPhone(getContext().getResources().getString(R.string.customer_phone_num));
                break;
            case R.id.home_footer_about_ll://平台简介
                IntentManage.getInstance().toUnderstandUsActivity();
                break;
            case R.id.home_footer_safe_ll://安全保障
                IntentManage.getInstance().toSafetyInstanceActivity("app_security");
                break;
        }
    }
}
