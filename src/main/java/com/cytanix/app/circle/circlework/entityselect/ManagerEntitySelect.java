/*
 * Selection strategy whose title and add button come from the app's entity issuer. The add icon
 * and its ManagerClickListener appear only when createPermission is 1, and the request type is 1.
 * Row clicks go to ManagerEntityItemClickListener. getMyManagePower submits a request for one
 * entity, and a PowerCallback bound to that entity handles the reply.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class ManagerEntitySelect extends AbsEntitySelect {

	private AdapterView.OnItemClickListener itemClick;

	public ManagerEntitySelect(CytanixActivity activity) {
		super(activity);
		this.itemClick = new ManagerEntityItemClickListener(this);
	}

	@Override
	public int getEgType() {
		return 1;
	}
	
	@Override
	public String getBarTitle() {
		return CytanixApp.getInstance().getEntityIssuer().managerTitle;
	}

	@Override
	public int getBarRightResoure() {
		// 有新建权限时显示添加按钮
		return CytanixApp.getInstance().getEntityIssuer().createPermission == 1 ? R.drawable.ic_titlebar_add : 0;
	}

	@Override
	public android.view.View.OnClickListener getBarRightOnClickListener() {
		// Tests the same permission as getBarRightResoure, because the activity attaches this
		// listener only when that resource is nonzero; both must change together.
		return CytanixApp.getInstance().getEntityIssuer().createPermission == 1 ? new ManagerClickListener(this) : null;
	}

	@Override
	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return itemClick;
	}
	
	final void getMyManagePower(TypeInfo entity) {
		// A new WorkRequests is made for each call; the reply goes to a PowerCallback that keeps a
		// reference to this entity.
		new WorkRequests().submitCancel(2, entity.code, new PowerCallback(this, entity));
	}
}
