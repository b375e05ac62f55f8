/*
 * Shows a three-page swipeable intro of full-screen bundled images, where tapping the last page
 * opens the main screen and closes this one. onCreate calls onInitView, onInitData, onSetViewData
 * and onInitClick in that order, so the views list is built and the adapter set before anything
 * else runs. MyPagerAdapter serves pages straight from that list. On the first run a protocol
 * dialog is shown once, tracked by a boolean in the "invest_first_show_protocol" preferences.
 */
package com.jalnolix.jalnolix.activities.launcher;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.framework.activity.BaseActivity;
import com.app.framework.dialog.MyBuilder1Image1Text2BtnData;
import com.app.framework.sharedPreferences.MySpUtils;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.windows.dialog.protocol.ProtocolDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Built once in onInitView; its order is the page order.
     */
    private List<View> views;
    private ViewPager viewPager;//ViewPager和List集合
    @Override
    public void onCreate(Bundle savedInstanceStaten) {
        super.onCreate(savedInstanceStaten);
        setContentView(R.layout.activity_guide);
        onInitView();
        onInitData();
        onSetViewData();
        onInitClick();
    }
    @Override
    public void onInitView() {
        super.onInitView();
        viewPager = (ViewPager) findViewById(R.id.activity_guide_pager);
        views = new ArrayList<View>();
        // Fixed at three pages: indexes 0 and 1 get plain images, and index 2 also gets the click
        // that leaves the guide.
        for (int i = 0; i < 3; i++) {
            ImageView img1=new ImageView(getActivity());
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            img1.setLayoutParams(params1);
            // FIT_XY stretches each image to fill the page regardless of its aspect ratio.
            img1.setScaleType(ImageView.ScaleType.FIT_XY);
            if(i==0){
                img1.setImageResource(R.mipmap.guide_one);
            }else if(i==1){
                img1.setImageResource(R.mipmap.guide_two);
            }
            if(i==2){
                img1.setImageResource(R.mipmap.guide_three);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出进入主页
                        IntentManage.getInstance().toMainActivity(GuideActivity.this);
                        getActivity().finish();
                    }
                });
            }
            views.add(img1);
        }
        viewPager.setAdapter(new MyPagerAdapter());
    }
    @Override
    public void onInitData() {
        super.onInitData();
        //首次显示协议
        MySpUtils mSputil = new MySpUtils("invest_first_show_protocol");
        boolean invest_first_show_protocol = mSputil.getBoolean("invest_first_show_protocol");
        // The flag is written right after show(), so the dialog appears only once however it is
        // dismissed.
        if (!invest_first_show_protocol) {
            ProtocolDialog protocolDialog = new ProtocolDialog(this) {
                @Override
                public MyBuilder1Image1Text2BtnData setItemData() {
                    return null;
                }
            };
            protocolDialog.create().show();
            mSputil.putBoolean("invest_first_show_protocol", true);

        }
    }
    @Override
    public void onSetViewData() {
        super.onSetViewData();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count follows the list size, so each view added in onInitView becomes a page.
            return views.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A position always returns the same View instance; destroyItem removes it from the
            // container so it can be added again when the page comes back.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // page key.
            return view == object;
        }

    }

}
