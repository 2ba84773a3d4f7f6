/*
 * Base for group member search screens under the add-admin activity. setResultCallback submits a
 * group-info request, and its LoadMembersCallback calls populateList, which feeds members to the
 * activity's shared MemberListManager. The manager reports back through MemberRefreshCallback, and
 * onDestroy tears it down.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.member.MemberListManager;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

abstract class BaseMemberSearchFragment extends ContactFragmentBySearch {
	
	final GroupAddAdminActivity activity;
	
	BaseMemberSearchFragment(GroupAddAdminActivity activity) {
		this.activity = activity;
	}
	
	final void populateList(ResultCallback callback, ArrayList<CytanixMap> list) {
		// The manager lives on the activity and is built once, bound to the first callback passed;
		// later calls only add members to it.
		if (activity.memberManager == null) {
			activity.memberManager = new MemberListManager(context, activity.groupCode, new MemberRefreshCallback(this, callback));
		}
		
		activity.memberManager.addMembers(list);
	}
	
	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap data) {
		MemberItemHolder holder;
		View view;
		// A recycled row reuses the holder stored in its tag, so only the icon and name are
		// reloaded.
		if (convertView != null) {
			view = convertView;
			holder = (MemberItemHolder) convertView.getTag();
		} else {
			view = inflater.inflate(R.layout.listitem_friend_member_noquickbar, parent, false);
			holder = new MemberItemHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.friend_name_tv);
			holder.iconView = (ImageView) view.findViewById(R.id.friend_head_iv);
			view.setTag(holder);
		}
		CytanixApp.getInfoLoader().setIcon(holder.iconView, data.getLong(48), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, data.getLong(48), 0.0F);
		return view;
	}
	
	@Override
	protected void setResultCallback(ResultCallback callback) {
		// The request keys and values are fixed; only the group code and token come from the
		// activity.
		CytanixMap param = new CytanixMap();
		param.put(2048, activity.groupCode);
		param.put(739, 2L);
		param.put(713, activity.token);
		param.put(-30432, 2L);
		param.put(-30457, 0L);
		submit(2, InsGroup.GROUP_INFO, 
				param, new LoadMembersCallback(this, callback));
	}
	
	@Override
	public void onDestroy() {
		// Clearing the field lets a later populateList build a new manager rather than reuse a
		// destroyed one.
		if(activity.memberManager != null){
			activity.memberManager.destroy();
			activity.memberManager = null;
		}
		super.onDestroy();
	}
	
}
