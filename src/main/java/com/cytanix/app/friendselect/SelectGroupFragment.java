/*
 * Group picker built on ContactFragmentBySearch. setResultCallback requests the group list, and
 * GroupListCallback hands the reply to loadGroups, which builds a GroupManager once and loads the
 * groups into it. Each row shows the group icon, a name from key 2307 or a loaded name, and a
 * member count. Taps go through GroupItemClickListener, and search text goes through
 * GroupManager.search with a fresh GroupSelectListener.
 */
package com.cytanix.app.friendselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.group.GroupManager;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择某个群
 */
public class SelectGroupFragment extends ContactFragmentBySearch {

	ChooseListener listener;
	
	private GroupManager groupAdapter;
	
	public SelectGroupFragment(ChooseListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void initViews(View view) {
		
	}

	@Override
	protected void setResultCallback(ResultCallback resultCallback) {
		// The request carries key -30432 set to 3 and is sent with 2 and 262146. GroupListCallback
		// receives the reply.
		CytanixMap fParam = new CytanixMap();
		fParam.put(-30432, 3L);
		sendRequest(2, 262146, fParam, new GroupListCallback(this, resultCallback));
	}
	
	final void loadGroups(ResultCallback resultCallback, ArrayList<CytanixMap> originalGroups) {
		// The GroupManager is created on the first call only, so its GroupResultListener keeps the
		// first ResultCallback passed in.
		if (groupAdapter == null) {
			groupAdapter = new GroupManager(new GroupResultListener(this, resultCallback));
		}
		groupAdapter.loadGroups(originalGroups);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View itemView, ViewGroup container, CytanixMap map) {
		GroupViewHolder viewHolder;
		if (null == itemView) {
			itemView = inflater.inflate(R.layout.listitem_group_select, container, false);

			viewHolder = new GroupViewHolder(this);
			viewHolder.iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
			viewHolder.nameTv = (TextView) itemView.findViewById(R.id.name_tv);
			viewHolder.countTv = (TextView) itemView.findViewById(R.id.count_tv);

			itemView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder) itemView.getTag();
		}
		String name = map.getString(2307);
		long accountId = map.getLong(48);
		CytanixApp.getInfoLoader().setIcon(viewHolder.iconIv, accountId, R.drawable.ic_letter_listitem_group);
		// Without a key 2307 name, the name is loaded from the key 48 id.
		if (DataUtil.isNotEmpty(name)) {
			viewHolder.nameTv.setText(name);
		} else {
			CytanixApp.getInfoLoader().setName(viewHolder.nameTv, accountId, 0.0F);
		}
		long size = map.getLong(706);
		// A count below 1 clears the text; a count of 12 shows as "12人".
		if (size < 1) {
			viewHolder.countTv.setText("");
		} else {
			viewHolder.countTv.setText(size + "人");
		}
		return itemView;
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new GroupItemClickListener(this);
	}
	
	@Override
	protected void onSearchText(String text) {
		// Searches are ignored until the first reply has created the GroupManager.
		if (null != groupAdapter) {
			groupAdapter.search(new GroupSelectListener(this), text);
		}
	}

}
