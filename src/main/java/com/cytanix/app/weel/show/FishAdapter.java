/*
 * Supplies the fish list with rows built from the activity's fishList. It reads that list directly
 * on each call rather than keeping its own copy, so the row count follows whatever
 * FishListCallback has appended. Each row is inflated once, and its child views are cached in a
 * FishViewHolder set as the view's tag. The callback calls refresh() to make the list redraw after
 * new data arrives.
 */
package com.cytanix.app.weel.show;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class FishAdapter extends BaseAdapter {

	final WeelShowFishActivity activity;
	LayoutInflater inflater;
	
	public FishAdapter(WeelShowFishActivity activity) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	final void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		return null == activity.fishList ? 0 : activity.fishList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FishViewHolder holder = null;
		// A null convertView means no row is free for reuse, so one is inflated and its views are
		// looked up once. Otherwise the holder kept in the tag spares the findViewById calls.
		if (null == convertView) {
			holder = new FishViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_weel_show_fish, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_weelshow_fish_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.listitem_weelshow_fish_tv);
			holder.weightTv = (TextView) convertView.findViewById(R.id.listitem_weelshow_weight_tv);
			convertView.setTag(holder);
		} else {
			holder = (FishViewHolder) convertView.getTag();
		}
		
		CytanixMap cytanixMap = activity.fishList.get(position);
		
		return convertView;
	}

}
