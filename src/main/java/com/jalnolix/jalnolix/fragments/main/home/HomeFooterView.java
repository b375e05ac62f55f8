/*
 * Provides a footer layout that inflates layout_main_home_footer into itself and makes two image
 * items open the platform introduction page or the safety page.
 */
package com.jalnolix.jalnolix.fragments.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.intent.IntentManage;

public class HomeFooterView extends LinearLayout implements View.OnClickListener {


    public HomeFooterView(Context context) {
        super(context);
        // Every constructor runs init, so the layout and click handlers exist however the view is
        // created.
        init();
    }

    public HomeFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

         private void init(){
        inflate(getContext(), R.layout.layout_main_home_footer, this);

       // Both items send their clicks to onClick, which tells them apart by view id.
       findViewById(R.id.iv_know_item).setOnClickListener(this:: onClick);
       findViewById(R.id.iv_safe_item).setOnClickListener(this:: onClick);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_know_item:
                IntentManage.getInstance().toUnderstandUsActivity();
                break;
            case R.id.iv_safe_item:
                // Opens the safety page with the same "app_security" key used by the other home
                // footer.
                IntentManage.getInstance().toSafetyInstanceActivity("app_security");
                break;
        }
    }
}
