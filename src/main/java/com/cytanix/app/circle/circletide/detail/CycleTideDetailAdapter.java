/*
 * Adapts a TideItem to a ListView by turning it into DetailItem rows with createBlocks. Each row
 * creates, builds and binds its own view holder, and setDetail swaps in a new tide and rebuilds
 * every row.
 */
package com.cytanix.app.circle.circletide.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.DetailHolder;
import com.cytanix.app.circle.circletide.detail.item.DetailItem;
import com.cytanix.app.circle.circletide.model2.TideItem;

import java.util.ArrayList;

public class CycleTideDetailAdapter extends BaseAdapter {
	
	private DetailHolder currentHolder;
	
	private ArrayList<DetailItem> items;
	
	private Context context;
	private TideItem detail;
	private TideReplyCallback callback;
	
	public CycleTideDetailAdapter(Context context, TideItem detail, TideReplyCallback callback) {
		this.context = context;
		this.detail = detail;
		this.callback = callback;
		// Rows are built here and again only in setDetail, so later changes to the tide are not
		// shown until setDetail is called.
		this.items = detail.createBlocks(this.context, this.callback);
	}
	
	public void setDetail(TideItem detail) {
		this.detail = detail;
		this.items = detail.createBlocks(this.context, this.callback);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Each row's flags must stay within 0 to 9, because ListView requires view types below
		// this count.
		return 10;
	}
	
	@Override
	public int getItemViewType(int position) {
		return items.get(position).flags;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailItem item = items.get(position);
		// A recycled view is reused only if its holder was made for the same flags; for example, a
		// view left by a flags-2 row gets a fresh holder and view when shown for a flags-3 row.
		if (null == convertView || item.flags != ((DetailHolder) convertView.getTag()).type) {
			currentHolder = item.createHolder();
			currentHolder.type = item.flags;
			convertView = item.createView(currentHolder);
			convertView.setTag(currentHolder);
		} else {
			currentHolder = (DetailHolder) convertView.getTag();
		}
		item.bindView(currentHolder, position);
		return convertView;
	}

}
