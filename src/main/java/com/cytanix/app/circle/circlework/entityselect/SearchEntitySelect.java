/*
 * Selection strategy for search with a fixed title and no right-bar button. It keeps the base type
 * 0 and sends row clicks to a SearchItemClickListener created once.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.widgets.CytanixActivity;

public class SearchEntitySelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public SearchEntitySelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new SearchItemClickListener(this);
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
