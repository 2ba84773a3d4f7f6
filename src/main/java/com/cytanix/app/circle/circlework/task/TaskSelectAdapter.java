/*
 * Adapter for the task select dialog that reads dialog.taskList directly, so refresh only needs to
 * redraw. getView builds a new centred TextView for every row and doesn't reuse convertView. It
 * lets the info loader set the text from the entity code under key 368, then stores that text
 * under key 256 in the same list entry, where the item click listener reads it.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class TaskSelectAdapter extends BaseAdapter {
	final TaskSelectDialog dialog;

	TaskSelectAdapter(TaskSelectDialog dialog) {
		this.dialog = dialog;
	}

	final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dialog.taskList == null ? 0 : dialog.taskList.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.taskList == null ? new CytanixMap() : dialog.taskList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CytanixMap item = (CytanixMap) getItem(position);
		TextView view = new TextView(dialog.activity);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
		view.setPadding(15, 25, 15, 25);
		view.setTextSize(18);
		view.setBackgroundResource(R.drawable.bg_setup_item);
		view.setTextColor(dialog.activity.getResources().getColor(R.color.common_text_color));
		CytanixApp.getInfoLoader().setWorkCompanyName(view, item.getLong(368), 1f);
		// The stored name is the text present just after setWorkCompanyName returns, so a row must
		// have been drawn before a click can report its name.
		dialog.taskList.get(position).put(256, view.getText().toString());
		return view;
	}

}
