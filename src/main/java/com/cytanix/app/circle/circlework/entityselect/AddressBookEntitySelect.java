/*
 * Selection strategy with a fixed title, no right-bar button (resource 0 and a null listener) and
 * the default type 0. Row clicks go to an AddressBookItemClickListener built once in the
 * constructor.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.CytanixActivity;

public class AddressBookEntitySelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public AddressBookEntitySelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new AddressBookItemClickListener(this);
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
