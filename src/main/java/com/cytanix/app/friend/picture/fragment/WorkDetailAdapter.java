/*
 * Backs a list of eight rows, each inflated from listitem_work_detail, with its child views looked
 * up once into a ViewHolder stored as the row's tag.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class WorkDetailAdapter extends BaseAdapter {

	final WorkDetailActivity activity;

	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
	
	public WorkDetailAdapter(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is fixed at eight whatever items holds, and every position gets null from
		// getItem and 0 from getItemId.
		return 8;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A row is inflated only when no recycled view is offered; the holder set as its tag
			// is read back when that view returns.
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_work_detail, null);
			holder = new ViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.typeView = (ImageView) convertView.findViewById(R.id.type_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
			holder.count1View = (TextView) convertView.findViewById(R.id.count1_tv);
			holder.count2View = (TextView) convertView.findViewById(R.id.count2_tv);
			holder.count3View = (TextView) convertView.findViewById(R.id.count3_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	
}
