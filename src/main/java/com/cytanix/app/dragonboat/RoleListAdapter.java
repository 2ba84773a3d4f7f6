/*
 * Feeds the activity's role list to a list view, one row per entry. Each row shows the role's icon
 * and name, looked up by id, and either an overtime label or a count label. Rows are recycled
 * through a RoleViewHolder kept in the view's tag.
 */
package com.cytanix.app.dragonboat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.heshan.jingwu.app.R;

class RoleListAdapter extends BaseAdapter {
	
	final ElementRoleListActivity activity;
	
	RoleListAdapter(ElementRoleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty here, but getItem and getView read roleList directly, so
		// they rely on it being set.
		return activity.roleList != null ? activity.roleList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.roleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RoleViewHolder holder = null;
		if (convertView == null) {
			// A new row is inflated once and its child views are cached in the holder, so recycled
			// rows skip the findViewById lookups.
			convertView = View.inflate(activity, R.layout.listitem_fishnet_group, null);
			holder = new RoleViewHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.countTv = (TextView) convertView.findViewById(R.id.count_tv);
			holder.overtimeTv = (TextView) convertView.findViewById(R.id.overtime_tv);
			convertView.setTag(holder);
		} else {
			holder = (RoleViewHolder) convertView.getTag();
		}
		
		NetPushInfo entry = activity.roleList.get(position);
		
		CytanixApp.getInfoLoader().setIcon(holder.headIv, entry.id, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, entry.id, 0.0f);
		
		// Entries marked fresh show only the overtime label, and the rest show only the count
		// label. Both visibilities are set every time, because a recycled row may still carry the
		// other state.
		if (entry.fresh) {
			holder.overtimeTv.setVisibility(View.VISIBLE);
			holder.countTv.setVisibility(View.GONE);
		} else {
			holder.overtimeTv.setVisibility(View.GONE);
			holder.countTv.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
