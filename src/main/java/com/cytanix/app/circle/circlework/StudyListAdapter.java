/*
 * Adapts the activity's list field to rows inflated from the search item layout, reusing a
 * StudyViewHolder for each recycled view. Each row reads the employee code under key 661, then
 * asks the info loader for its icon, falling back to ic_default, and for its name within
 * activity.entityCode.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class StudyListAdapter extends BaseAdapter{

	final CircleWorkStudyListActivity activity;
	
	StudyListAdapter(CircleWorkStudyListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.list.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StudyViewHolder holder;
		if (convertView == null) {
			holder = new StudyViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_circlework_search, null);
			
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (StudyViewHolder) convertView.getTag();
		}

		// Entries that StudyListCallback builds for type 2 carry only this key, so the row needs
		// nothing else.
		long employeeCode = activity.list.get(position).getLong(661);

		CytanixApp.getInfoLoader().setIcon(holder.headView, employeeCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, activity.entityCode, employeeCode, 1.0F);
		
		return convertView;
	}

}
