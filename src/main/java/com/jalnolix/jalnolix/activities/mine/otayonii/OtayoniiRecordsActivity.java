/*
 * Shows a summary of collected and spent gold-bean totals above a two-page tab pager of income and
 * expense record lists. onCreate runs the init hooks in a fixed order: the tab layout and pager
 * are built and the statistics request is sent during onInitData, and the tab listener is attached
 * afterwards in onInitClick. The statistics response is stored through setData and drawn by
 * onSetViewData. The title bar's right button fetches notice articles for the "goldBean" module
 * and shows them in a dialog.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.coupon.OtayoniiAeestsBean;
import com.app.data.bean.api.products.ArticleContentBean;
import com.app.data.callback.DialogCallback;
import com.app.data.callback.JsonCallback;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.utils.textView.ViewLocation;
import com.app.framework.widget.titleBarView.TitleBarView_Listener;
import com.app.framework.widget.titleBarView.TitleBarView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.adapters.mine.OtayoniiRecordsPagerAdapter;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The generic type is the statistics bean kept through setData/getData and read by onSetViewData.
 */
public class OtayoniiRecordsActivity extends BaseActivity<OtayoniiAeestsBean> {

    private TabLayout myTab;
    private ViewPager mVp_detail;
    private TextView mTv_num_collected, mTv_gram_collected, mTv_num_uncollected, mTv_gram_uncollected;
    private OtayoniiRecordsPagerAdapter mPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otayonii_records);
        // Order matters: onInitClick uses myTab and mVp_detail, which are only assigned inside
        // onInitData via initMyTabLayout.
        onInitIntent();
        onInitView();
        onInitData();
        // At this point no response has arrived, so getData() is null and this call returns early;
        // the fields are filled again from the request callback.
        onSetViewData();
        onInitClick();
    }

    @Override
    public void onInitIntent()
    {
        super.onInitIntent();
    }

    @Override
    public void onInitView()
    {
        super.onInitView();
        addTitleBar("");
        // The right text view is made visible and given only an icon with empty text, so it acts
        // as a hint button handled in onInitClick.
        getTitleBar().getRightTextView().setVisibility(View.VISIBLE);
        TextViewUtils.setCompoundDrawables(getTitleBar().getRightTextView(), R.mipmap.title_xiaotishi_icon, "", ViewLocation.right);
        mTv_num_collected = findViewById(R.id.activity_my_otayonii_num_collected_tv);
        mTv_gram_collected = findViewById(R.id.activity_my_otayonii_gram_collected_tv);
        mTv_num_uncollected = findViewById(R.id.activity_my_otayonii_num_used_tv);
        mTv_gram_uncollected = findViewById(R.id.activity_my_otayonii_gram_used_tv);
    }

    @Override
    public void onInitData()
    {
        super.onInitData();
        initMyTabLayout();
        // This must follow initMyTabLayout, which is what assigns mVp_detail.
        mVp_detail.setVisibility(View.VISIBLE);
        memberStatistics();
    }

    private void memberStatistics() {
        // DialogCallback is built with the activity, and the result is applied only in onSuccess.
        ApiUtils.getCoupon().memberStatistics(new DialogCallback<RequestBean<OtayoniiAeestsBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OtayoniiAeestsBean> result, Call call, Response response) {
                // A null response leaves any earlier data and views untouched; a null getData() is
                // stopped later by onSetViewData's own null check.
                if(result==null){
                    return;
                }
                setData(result.getData());
                onSetViewData();
            }
        });
    }

    @Override
    public void onSetViewData()
    {
        super.onSetViewData();
        if(getData()==null){
            return;
        }
        // Bean counts and gram amounts are formatted with NumberUtils, and the gram lines get a
        // "≈" prefix and a gold-gram suffix.
        mTv_num_collected.setText(NumberUtils.keepNoDigits(getData().getIncomeBean()));
        mTv_gram_collected.setText("≈"+NumberUtils.keepFiveDigits(getData().getIncomeGram())+"克黄金");
        mTv_num_uncollected.setText(NumberUtils.keepNoDigits(getData().getOutgoBean()));
        mTv_gram_uncollected.setText("≈"+NumberUtils.keepFiveDigits(getData().getOutgoGram())+"克黄金");
    }

    @Override
    public void onInitClick()
    {
        super.onInitClick();
        getTitleBar().setListener(new TitleBarView_Listener() {
            @Override
            public void onClick(View v, TitleBarView_Tag tag) {
                // The left tag closes the screen and the right tag loads the "goldBean" notice
                // articles; any other tag does nothing.
                if(tag==TitleBarView_Tag.left){
                    finish();
                }
                if (tag==TitleBarView_Tag.right){
                    queryArticle("goldBean");
                }
            }
        });
        myTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab pages the pager to the same index and restyles the tab text; the
                // unselected tab is restyled back.
                mVp_detail.setCurrentItem(tab.getPosition());
                ViewUtils.tabTextChange(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewUtils.tabTextChange(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void queryArticle(String modular){
        ApiUtils.getProducts().queryArticle(modular, new JsonCallback<RequestBean<List<ArticleContentBean>>>() {
            @Override
            public void onSuccess(RequestBean<List<ArticleContentBean>> result, Call call, Response response) {
                // The dialog is shown only when the response holds a non-empty article list;
                // failures and empty lists show nothing.
                if(result!=null&& !ArrayUtils.listIsNull(result.getData())){
                    ViewUtils.showNoticeDialog(result.getData());
                }
            }
        });
    }

    private void initMyTabLayout(){
        // Type codes 1 and 2 are the same values the detail screen reads from its "Type" extra,
        // paired by index with the two tab titles.
        List<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        List<String> titleList = new ArrayList<>();
        titleList.add("收入");
        titleList.add("支出");
        myTab = findViewById(R.id.activity_otaynii_records_tl);
        mVp_detail = findViewById(R.id.activity_otayonii_records_vp);
        mPagerAdapter = new OtayoniiRecordsPagerAdapter(getContext(),getSupportFragmentManager(),typeList,titleList);
        mVp_detail.setAdapter(mPagerAdapter);
        myTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
        // must be set after this call.
        myTab.setupWithViewPager(mVp_detail);

        for (int i = 0; i < titleList.size(); i++) {
            // Both lists have two entries, so getTabAt(i) returns a tab for each index here.
            View view=mPagerAdapter.getTabItemView(i);
            TabLayout.Tab tab = myTab.getTabAt(i);
            tab.setCustomView(view);
        }
        // The tab listener is not attached until onInitClick, so the initial selection of tab 0
        // never triggers the text restyle; this posted call applies it once the view has been laid
        // out.
        myTab.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.tabTextChange(myTab.getTabAt(0),true);
            }
        });
        ViewUtils.reflex(myTab);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
    }
}
