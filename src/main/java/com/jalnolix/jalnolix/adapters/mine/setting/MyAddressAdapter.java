/*
 * Binds address rows, showing the address description and a contact line of name and mobile joined
 * by two spaces. It registers the edit, whole-row and delete views as child-click sources, so the
 * owner's item-child-click handler can tell from the view id which action was tapped.
 */
package com.jalnolix.jalnolix.adapters.mine.setting;

import android.content.Context;

import com.app.data.bean.api.mall.AddressBean;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.adapter.CommonRvAdapter;
import com.jalnolix.jalnolix.template.adapter.CommonViewHolder;

public class MyAddressAdapter extends CommonRvAdapter<AddressBean> {

    public MyAddressAdapter(Context context) {
        super(context, R.layout.item_rv_address);
    }

    @Override
    protected void convert(CommonViewHolder holder, AddressBean bean) {
        // The ids here come from both cn.zggold.gold.R and the app's own R, so renaming a view
        // means checking both classes.
        holder.setText(cn.zggold.gold.R.id.item_rv_address_desc,bean.getAddressDesc())
                .setText(cn.zggold.gold.R.id.item_rv_address_info,bean.getName() + "  " + bean.getMobile())
                .addOnClickListener(R.id.item_rv_address_edit,cn.zggold.gold.R.id.item_rv_address_layout,R.id.item_rv_address_del);
    }
}
