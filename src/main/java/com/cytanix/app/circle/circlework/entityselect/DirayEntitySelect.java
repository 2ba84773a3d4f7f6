/*
 * Selection strategy with a fixed title, no right-bar button and request type 2. Row clicks go to
 * a DirayItemClickListener created once in the constructor.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.CytanixActivity;

public class DirayEntitySelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public DirayEntitySelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new DirayItemClickListener(this);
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
