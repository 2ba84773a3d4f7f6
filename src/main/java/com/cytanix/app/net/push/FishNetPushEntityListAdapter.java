/*
 * List adapter that reads the activity's entities field directly, so the rows match whatever that
 * list holds when the view asks for them. Each row shows the entity's icon and name, loaded by id
 * through the app's info loader. It then shows either the expired label or the count view,
 * depending on the entity's fresh flag. Row views are reused through a ListItemHolder stored as
 * the view's tag.
 */
package com.cytanix.app.net.push;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetPushInfo;
import com.cytanix.heshan.jingwu.app.R;

/** 投放实体列表的适配器 */
class FishNetPushEntityListAdapter extends BaseAdapter {
	
	final FishNetPushEntityListActivity activity;
	
	FishNetPushEntityListAdapter(FishNetPushEntityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return activity.entities != null ? activity.entities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is also the id, so an item's id changes whenever items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder;
		// Child views are looked up only when a row is first inflated; a recycled row gets its
		// holder back through getTag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.listitem_fishnet_group, null);
			holder = new ListItemHolder(this);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			
			holder.overtimeView = (TextView) convertView.findViewById(R.id.overtime_tv);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		
		final NetPushInfo entity = activity.entities.get(position);
		CytanixApp.getInfoLoader().setIcon(holder.headIcon, entity.id, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, entity.id, 0.0F);
		
		// Both branches set the visibility of both views, because a recycled row may still be
		// showing the other state.
		if (entity.fresh) {
			holder.overtimeView.setVisibility(View.VISIBLE);
			holder.overtimeView.setText("已过期");
			holder.countView.setVisibility(View.GONE);
		} else {
			holder.overtimeView.setVisibility(View.GONE);
			holder.countView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
