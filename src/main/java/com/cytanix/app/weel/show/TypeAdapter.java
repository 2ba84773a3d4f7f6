/*
 * Supplies the type grid with cells built from the activity's typeList, which is read directly on
 * each call, so the count tracks what TypeCallback has appended. A cell is inflated once, and its
 * image and name views are kept in a TypeViewHolder set as its tag. Reused cells get that holder
 * back instead of searching again.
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

class TypeAdapter extends BaseAdapter {

	final WeelShowTypeActivity activity;
	LayoutInflater inflater;
	
	public TypeAdapter(WeelShowTypeActivity activity) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}
	
	final void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list gives zero cells rather than an exception.
		return null == activity.typeList ? 0 : activity.typeList.size();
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
		TypeViewHolder holder = null;
		// Only a missing convertView costs an inflate and two view lookups; a recycled cell takes
		// its holder from the tag.
		if (null == convertView) {
			holder = new TypeViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_weel_show_type, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_weelshow_type_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.listitem_weelshow_type_tv);
			convertView.setTag(holder);
		} else {
			holder = (TypeViewHolder) convertView.getTag();
		}
		
		CytanixMap cytanixMap = activity.typeList.get(position);
		
		return convertView;
	}

}
