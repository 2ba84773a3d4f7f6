/*
 * List adapter for the entity picker screen. setItems copies the given list and redraws. getView
 * inflates a row or reuses one through its TaskEntityHolder tag, then asks the shared info loader
 * to fill the icon and name for the entity code under key 368. It then writes the row's current
 * title text into the activity's entities list under key 256, where TaskEntityItemClickListener
 * reads it.
 */
package com.cytanix.app.circle.circlework.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class TaskEntityAdapter extends BaseAdapter {

	final TaskEntityActivity entityActivity;

	TaskEntityAdapter(TaskEntityActivity entityActivity) {
		this.entityActivity = entityActivity;
	}

	private ArrayList<CytanixMap> items;

	public void setItems(ArrayList<CytanixMap> items) {
		// A fresh list is built on each call, so later edits to the caller's list don't show until
		// setItems runs again; a null argument gives an empty list.
		this.items = new ArrayList<CytanixMap>();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items == null ? 0 : items.size();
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
		TaskEntityHolder holder;
		if (convertView == null) {
			holder = new TaskEntityHolder(this);
			convertView = LayoutInflater.from(entityActivity).inflate(R.layout.listitem_task_entity, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_task_entity_iv);
			holder.title = (TextView) convertView.findViewById(R.id.item_task_entity_tv);
			convertView.setTag(holder);
		} else {
			holder = (TaskEntityHolder) convertView.getTag();
		}
		CytanixMap item = items.get(position);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.icon, item.getLong(368), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkCompanyName(holder.title, item.getLong(368), 1f);
		// The stored name is whatever text setWorkCompanyName has left in the view at this point.
		// It is written to entities at the same position as items, so the two lists must stay in
		// the same order.
		entityActivity.entities.get(position).put(256, holder.title.getText().toString());
		return convertView;
	}

}
