/*
 * Fixed six-row list of holder grades for StockFragment: each row shows the grade name for its
 * position and, when above zero, the count read from the fragment's stockCounts. Rows carry no
 * item or id data, so clicks are handled by position.
 */
package com.cytanix.app.guest.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.guest.label.TradeCategory;
import com.cytanix.heshan.jingwu.app.R;

class StockGroupAdapter extends BaseAdapter{

	final StockFragment f;
	StockGroupAdapter(StockFragment f){
		this.f = f;
	}
	
	@Override
	public int getCount() {
		// One row per grade index, matching the six keys seeded in StockFragment.
		return 6;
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
		StockGroupHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(f.activity, R.layout.listitem_fishnet_group, null);
			holder = new StockGroupHolder(this);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.overtimeText = (TextView) convertView.findViewById(R.id.overtime_tv);
			convertView.setTag(holder);
		} else {
			holder = (StockGroupHolder) convertView.getTag();
		}
		
		// Each grade row hides the head image.
		holder.headView.setVisibility(View.GONE);
		holder.nameText.setText(TradeCategory.categoryName(position));
		// 行号与统计下标倒序对应
		int counts = f.stockCounts.get(5 - position);
		// Example: row 0 shows the count at index 5 and row 5 the count at index 0; a zero count
		// hides the text instead of showing 0.
		if (counts > 0) {
			holder.overtimeText.setVisibility(View.VISIBLE);
			holder.overtimeText.setText(counts + "人");
		}else{
			holder.overtimeText.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
