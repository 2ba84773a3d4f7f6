/*
 * Feeds the results list of SelectResultFragment to its ListView. Count, items and ids come
 * straight from that list by position, and each row shows the avatar and name loaded from the
 * account id stored under key 48.
 */
package com.cytanix.app.friendselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class ResultAdapter extends BaseAdapter {

	final SelectResultFragment fragment;
	
	private ResultViewHolder holder;
	
	ResultAdapter(SelectResultFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.results.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row takes the holder stored in its tag. A new row inflates the result layout
		// and stores its holder in the tag for later reuse.
		holder = new ResultViewHolder(this);
		if(null ==  convertView) {
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.listitem_select_persons_result_list, null);
			holder.headIv = (ImageView) convertView.findViewById(R.id.select_person_item_head_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.select_person_item_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		CytanixMap map = fragment.results.get(position);
		// Icon and name are loaded from the account id, with ic_default as the fallback image. The
		// list is read again on every bind, so rows reflect whatever fragment.results holds at
		// that moment.
		long accountId = map.getLong(48);
		CytanixApp.getInfoLoader().setIcon(holder.headIv, accountId, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameTv, accountId, 1.0F);
		return convertView;
	}
}
