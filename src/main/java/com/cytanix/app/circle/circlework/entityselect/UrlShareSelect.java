/*
 * Selection strategy for URL sharing. Its title is built from the entity issuer's entityName, it
 * has no right-bar button, it keeps type 0, and row clicks go to a UrlShareItemClickListener.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

public class UrlShareSelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public UrlShareSelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new UrlShareItemClickListener(this);
	}

	/**
	 * 选择title
	 */
	@Override
	public String getBarTitle() {
		// The title is read from the issuer on each call, so it follows the current entityName
		// when the activity builds its views.
		return "选择" + CytanixApp.getInstance().getEntityIssuer().entityName;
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
