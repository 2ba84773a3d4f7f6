/*
 * Shows the activity's report reasons as rows, each with a checkbox, and stores each tick in
 * activity.params keyed by row position. The row count comes from activity.reasons, and checked
 * state is read back from params whenever a row is bound, so recycled rows show the stored state.
 */
package com.cytanix.app.group.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class GroupReportAdapter extends BaseAdapter {
	
	final GroupReportActivity activity;
	
	GroupReportAdapter(GroupReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.reasons.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupReportViewHolder holder;
		if (convertView == null) {
			holder = new GroupReportViewHolder(this);
			convertView = LayoutInflater.from(activity.mApplication).inflate(R.layout.listitem_group_report, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.listitem_group_report_tv);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.listitem_group_report_cb);
			convertView.setTag(holder);
		} else {
			holder = (GroupReportViewHolder) convertView.getTag();
		}
		holder.nameView.setText(activity.reasons[position]);
		final int pos = position;
		// A new listener is bound on every call because recycled rows change position; pos
		// captures the current one.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.params.put((short) pos, ((CheckBox) v).isChecked());
			}
		});
		// setChecked does not fire the click listener, so restoring state here writes nothing back
		// to params.
		holder.checkBox.setChecked(activity.params.getBoolean(position));
		return convertView;
	}

}
