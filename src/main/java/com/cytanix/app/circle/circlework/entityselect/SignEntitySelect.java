/*
 * Selection strategy for signing with a fixed title, no right-bar button and request type 2. Row
 * clicks go to a SignItemClickListener created once in the constructor.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.CytanixActivity;

public class SignEntitySelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public SignEntitySelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new SignItemClickListener(this);
	}

	@Override
	public int getEgType() {
		return 2;
	}
	
	@Override
	public String getBarTitle() {
		return "请选择";
	}

	@Override
	public int getBarRightResoure() {
		return 0;
	}

	@Override
	public View.OnClickListener getBarRightOnClickListener() {
		return null;
	}

	@Override
	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return itemClick;
	}
}
