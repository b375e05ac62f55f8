/*
 * Footer view built on AbsView for a JalnoLixHomeBean. It inflates footer_u_gold_view. setData
 * passes the bean to the base class, then calls onFormatView. That method and the init and click
 * hooks have empty bodies, so the footer only shows its static layout.
 */
package com.jalnolix.jalnolix.fragments.main.jalnolix;

import android.app.Activity;
import android.view.View;

import com.app.data.bean.api.jalnolix.JalnoLixHomeBean;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.abs.AbsView.AbsView;
import com.jalnolix.jalnolix.R;

public class JalnoLixFootView extends AbsView<AbsListenerTag, JalnoLixHomeBean> {

	public JalnoLixFootView(Activity activity) {
		super(activity);
	}

	@Override
	public void setData(JalnoLixHomeBean bean, int position) {
		super.setData(bean, position);
		onFormatView();
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.footer_u_gold_view;
	}

	@Override
	protected void onInitView() {

	}

	@Override
	protected void onClickView() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onFormatView() {

	}
}
