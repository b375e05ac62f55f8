/*
 * Binds address beans to AddressItemView rows and relays their taps. The view emits five tags, one
 * per control: the row gives One, the default label gives Default, delete gives Two, revise gives
 * Three and the select icon gives Four. The listener forwards each of them unchanged to the
 * adapter's tag listener, so the screen that uses this adapter decides what each one does. Any
 * other tag is dropped.
 */
package com.jalnolix.jalnolix.adapters.mine;

import android.app.Activity;

import com.app.data.bean.api.mall.AddressBean;
import com.app.framework.abs.AbsAdapter.BaseHolderAdapter;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.abs.AbsView.BaseHolder;

public class AddressAdapter extends BaseHolderAdapter<AddressBean,AddressItemView,AbsListenerTag> {

    public AddressAdapter(Activity context) {
        super(context);
    }

    @Override
    public AddressItemView getItemView() {
        return new AddressItemView(getActivity());
    }

    @Override
    protected void setViewData(BaseHolder holder, AddressBean bean, int position) {
        super.setViewData(holder, bean, position);
    }

    @Override
    protected void setOnClick(BaseHolder holder, final AddressBean bean, final int position) {
        // A fresh listener is attached on each bind, and it forwards the data and position the
        // view passes rather than the captured bean and position.
        holder.getmView().setDatListener(new AbsTagDataListener<AddressBean,AbsListenerTag>(){
            @Override
            public void onClick(AddressBean data, int position, AbsListenerTag tag) {
                if (tag == AbsListenerTag.Default) {
                    onTagClick(data,position,AbsListenerTag.Default);
                }

                if(tag==AbsListenerTag.One){
                    onTagClick(data,position,AbsListenerTag.One);
                }

                if(tag==AbsListenerTag.Two){
                    onTagClick(data,position,AbsListenerTag.Two);
                }

                if(tag==AbsListenerTag.Three){
                    onTagClick(data,position,AbsListenerTag.Three);
                }

                if(tag==AbsListenerTag.Four){
                    onTagClick(data,position,AbsListenerTag.Four);
                }
            }
        });
    }
}
