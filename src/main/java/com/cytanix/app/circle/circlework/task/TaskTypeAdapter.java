/*
 * Supplies the rows of the TaskTypeDialog list from the dialog's items. Each row is a TextView
 * built in code rather than inflated, showing the item's key 256 name. When the dialog's taskType
 * is 0, the first row is drawn in red.
 */
package com.cytanix.app.circle.circlework.task;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class TaskTypeAdapter extends BaseAdapter {

	final TaskTypeDialog dialog;
	
	TaskTypeAdapter(TaskTypeDialog dialog) {
		this.dialog = dialog;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dialog.items == null ? 0 : dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns an empty map when items is null, but getCount is then 0, so the list asks
		// for no rows.
		return dialog.items == null ? new CytanixMap() : dialog.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CytanixMap data = (CytanixMap) getItem(position);
		// convertView is ignored, so every call builds a new view; loadData puts two items in the
		// list.
		TextView creatingGroup = new TextView(dialog.activity);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		creatingGroup.setLayoutParams(lp);
		creatingGroup.setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding is in pixels, and setTextSize(float) takes sp.
		creatingGroup.setPadding(20, 20, 20, 20);
		creatingGroup.setTextSize(18);
		creatingGroup.setBackgroundResource(R.drawable.bg_setup_item);
		creatingGroup.setTextColor(dialog.activity.getResources().getColor(R.color.common_text_color));
		creatingGroup.setText(data.getString(256));
		if (dialog.taskType == 0 && position == 0) {
			creatingGroup.setTextColor(Color.RED);
		}
		return creatingGroup;
	}
}
