/*
 * Grid adapter for gift items held as CytanixMap entries. Each cell shows an icon and a label
 * built from the info loader's name for the item code, a count, and a unit word picked by cell
 * position. Cells reuse GiftViewHolder through the view tag.
 */
package com.cytanix.app.letter.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class GiftItemAdapter extends BaseAdapter {
	
	final private CytanixActivity activity;
	final private ArrayList<CytanixMap> items;

	public GiftItemAdapter(CytanixActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the grid asks for no cells and getView is never reached.
		return items != null ? items.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CytanixMap item = items.get(position);
		GiftViewHolder holder = null;
		if (convertView == null) {
			holder = new GiftViewHolder();
			convertView = View.inflate(activity, R.layout.newplayergift_item_gv, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.product_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.product_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// Key 10 holds the item code used for both icon and name lookup.
		final  long code = item.getLong(10);
		// Key 669 holds the count. The cast to int wraps any value outside the int range.
		int number = (int) item.getLong(669);
		CytanixApp.getInfoLoader().setIcon(holder.icon, code, R.drawable.ic_category_pool);
		CytanixString name = CytanixApp.getInfoLoader().getName(code);
		// The unit depends only on position, not on the item. For example, the cell at position 3
		// with name X and count 5 reads "X5张". Positions past 4 fall back to 根.
		switch (position) 
		{
		case 0:
		case 1:
			holder.nameView.setText(""+name+number+"根");
			break;
		case 2:
		case 3:
			holder.nameView.setText(""+name+number+"张");
			break;
		case 4:
			holder.nameView.setText(""+name+number+"立方");
			break;
		default:
			holder.nameView.setText(""+name+number+"根");
			break;
		}
		return convertView;
	}
}
