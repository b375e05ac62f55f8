/*
 * Shows one gold-bean record, fetched by its order number from the intent. The "Type" extra picks
 * the screen title and the row labels: 1 labels the record as income and 2 as expense. The request
 * fills the six content rows through setData and onSetViewData. Otherwise it switches the empty
 * view to a no-data message, or on a network error to a retry message whose click sends the
 * request again.
 */
package com.jalnolix.jalnolix.activities.mine.otayonii;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.assets.OtayoniiDetailBean;
import com.app.data.callback.DialogCallback;
import com.app.framework.abs.AbsListener.AbsTagListener;
import com.app.framework.activity.BaseActivity;
import com.app.framework.data.RequestBean;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;

import okhttp3.Call;
import okhttp3.Response;

public class OtayoniiRecordsDetailActivity extends BaseActivity<OtayoniiDetailBean> {

    private EmptyView emptyView;
    private TextView mTv_title1, mTv_title2,mTv_title3,mTv_title4,mTv_title5,mTv_title6;
    private TextView mTv_content1,mTv_content2,mTv_content3,mTv_content4,mTv_content5,mTv_content6;
    /**
     * Order number from the "Id" extra, sent as the key of the detail request.
     */
    private String orderNo;
    /**
     * Set from the "Type" extra, defaulting to 1 when the extra is absent; it stays 0 if
     * getIntentData() is false.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otayonii_records_detail);
        // onInitIntent must run first, because onInitView reads type and onInitData sends orderNo.
        onInitIntent();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public void onInitIntent()
    {
        super.onInitIntent();
        if (getIntentData()) {
            orderNo=mIntentData.getStringExtra("Id");
            type=mIntentData.getIntExtra("Type",1);
        }
    }
    @Override
    public void onInitView()
    {
        super.onInitView();
        mTv_title1 = findViewById(R.id.activity_otayonii_records_detail_title1_tv);
        mTv_title2 = findViewById(R.id.activity_otayonii_records_detail_title2_tv);
        mTv_title3=findViewById(R.id.activity_otayonii_records_detail_title3_tv);
        mTv_title4= findViewById(R.id.activity_otayonii_records_detail_title4_tv);
        mTv_title5=findViewById(R.id.activity_otayonii_records_detail_title5_tv);
        mTv_title6=findViewById(R.id.activity_otayonii_records_detail_title6_tv);
        mTv_content1=findViewById(R.id.activity_otayonii_records_detail_content1_tv);
        mTv_content2=findViewById(R.id.activity_otayonii_records_detail_content2_tv);
        mTv_content3=findViewById(R.id.activity_otayonii_records_detail_content3_tv);
        mTv_content4=findViewById(R.id.activity_otayonii_records_detail_content4_tv);
        mTv_content5=findViewById(R.id.activity_otayonii_records_detail_content5_tv);
        mTv_content6=findViewById(R.id.activity_otayonii_records_detail_content6_tv);
        // Rows 1 and 5 share the same labels for both types, so they are set before the type
        // branch.
        mTv_title1.setText("订单流水号");
        mTv_title5.setText("操作时间");
        emptyView = findViewById(R.id.include_empty_view);
        // Only 1 and 2 are handled; any other value adds no title bar and leaves labels 2, 3, 4
        // and 6 as the layout defines them.
        if (type==1){
            addTitleBar("金豆收入详情");
            mTv_title2.setText("金豆收入说明");
            mTv_title3.setText("收入金豆数量");
            mTv_title4.setText("预估获得黄金");
            mTv_title6.setText("金豆到账时间");
        }else if (type==2){
            addTitleBar("金豆支出详情");
            mTv_title2.setText("金豆支出说明");
            mTv_title3.setText("支出金豆数量");
            mTv_title4.setText("预计可兑黄金");
            mTv_title6.setText("黄金到账时间");
        }

    }

    @Override
    public void onInitData()
    {
        super.onInitData();
        ApiUtils.getmAssets().beanRcordsDetail(orderNo, new DialogCallback<RequestBean<OtayoniiDetailBean>>(getActivity()) {
            @Override
            public void onSuccess(RequestBean<OtayoniiDetailBean> result, Call call, Response response) {
                // Both the wrapper and its payload must be non-null before the empty view is
                // hidden and the rows are filled; otherwise the no-data message is shown.
                if(result!=null&&result.getData()!=null){
                    emptyView.setEmptyViewType(EmptyView_Tag.GONE);
                    setData(result.getData());
                    onSetViewData();
                }else{
                    emptyView.setEmptyNODataImage("没有数据",R.mipmap.wuwangluo_image);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                emptyView.setEmptyNODataImage("网络有点问题，点击重新加载",R.mipmap.wuwangluo_image);
                // The retry listener calls onInitData again, which sends a new request with the
                // same orderNo; each failure installs the listener again.
                emptyView.setListener(new AbsTagListener<EmptyView_Tag>() {
                    @Override
                    public void onClick(EmptyView_Tag tag) {
                        onInitData();
                    }
                });
            }
        });
    }

    @Override
    public void onSetViewData()
    {
        super.onSetViewData();
        // Guards against calls made before a successful response has stored data.
        if(getData()==null){
            return;
        }
        mTv_content1.setText(getData().getOrderNO());
        mTv_content2.setText(getData().getRemark());
        // The bean count and gold grams are formatted with NumberUtils, with units appended; the
        // order number, remark and both times are shown as the server returns them.
        mTv_content3.setText(NumberUtils.keepNoDigits(getData().getGoldBean())+"个");
        mTv_content4.setText(NumberUtils.keepFiveDigits(getData().getGoldGram())+"克");
        mTv_content5.setText(getData().getAddTime());
        mTv_content6.setText(getData().getSuccessTime());
    }

    @Override
    public void onInitClick()
    {
        super.onInitClick();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {

        }
    }
}
