/*
 * Backs the paper list with the activity's papers, one row per map. Each row's title and icon are
 * filled by the app's info loader from keys 48 and 59 of the map nested under key 739. Rows are
 * recycled through a PaperViewHolder kept as the view tag. After a row is filled, the name it
 * shows is stored back into that paper's map under key 257, where PaperItemClickListener reads it.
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

class PaperAdapter extends BaseAdapter {
	
	final TaskPaperActivity activity;
	
	PaperAdapter(TaskPaperActivity activity) {
		this.activity = activity;
	}
	
	public void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// There are no rows while papers is still null, so the adapter can be attached before the
		// reply arrives.
		return activity.papers == null ? 0 : activity.papers.size();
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
		PaperViewHolder holder = null;
		// Only a new row is inflated and has its two views looked up; a recycled row takes its
		// holder back from the tag.
		if (convertView == null) {
			holder = new PaperViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_task_paper, null);
			holder.iconView = (ImageView)convertView.findViewById(R.id.item_task_paper_iv);
			holder.nameView = (TextView)convertView.findViewById(R.id.item_task_paper_tv);
			convertView.setTag(holder);
		} else {
			holder = (PaperViewHolder) convertView.getTag();
		}
		CytanixMap map = this.activity.papers.get(position).getCytanixMap(739);
		CytanixApp.getInfoLoader().setPaperTitle(holder.nameView, holder.iconView, map.getLong(48), map.getLong(59));
		// 记下显示的标题，点击时返回
		String name = holder.nameView.getText().toString();
		this.activity.papers.get(position).put(257, name);
		return convertView;
	}
	
}
