/*
 * Base for the strategies that set up the entity-selection screen. Each subclass supplies the
 * title, an optional right-bar icon with its click listener, and the row-click handler, and the
 * activity reads these during setup.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

public abstract class AbsEntitySelect {
	public CytanixActivity mActivity;
	public ArrayList<TypeInfo> mEntitys;
	
	public AbsEntitySelect(CytanixActivity activity) {
		this.mActivity = activity;
	}
	
	/**
	 * Request type sent with the entity-list and status requests. It stays 0 unless a subclass
	 * overrides it.
	 */
	public int getEgType() {
		return 0;
	}
	
	public void setEntity(ArrayList<TypeInfo> entitys) {
		mEntitys = entitys;
	}
	
	public abstract String getBarTitle();
	
	public abstract int getBarRightResoure();

	public abstract View.OnClickListener getBarRightOnClickListener();
	
	public abstract AdapterView.OnItemClickListener getOnItemClickListener();
	
}
