/*
 * Feeds a grid of dishes from a private list and updates a count label in the activity whenever
 * items are set. Each cell shows an icon, a name and an amount in grams. The amount is hidden when
 * the activity's code is not the signed-in account.
 */
package com.cytanix.app.cupboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class RankFoodAdapter extends BaseAdapter {

	final CupboardRankActivity activity;
	private ArrayList<CytanixMap> items;
	
	public RankFoodAdapter(CupboardRankActivity activity) {
		this.activity = activity;
		this.items = new ArrayList<CytanixMap>();
	}
	
	public CytanixMap getItemAt(int position) {
		return items.get(position);
	}
	
	public void clear() {
		this.items.clear();
	}
	
	public void setItems(ArrayList<CytanixMap> items) {
		if (null == items) {
			notifyDataSetChanged();
			return;
		}
		this.items.clear();
		this.items.addAll(items);
		// The caller's list is emptied after copying, so it cannot be read again once passed here.
		items.clear();
		((TextView) activity.findViewById(R.id.food_num_tv)).setText("拥有菜品：" + this.items.size() + "道");
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FoodViewHolder holder;
		if (null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.griditem_cupboard_food, parent, false);
			holder = new FoodViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.icon_iv);
			holder.nameText = (TextView) view.findViewById(R.id.name_tv);
			holder.numText = (TextView) view.findViewById(R.id.num_tv);
			// Hiding happens only when a cell is inflated; recycled cells keep whatever visibility
			// they already have.
			if (activity.code != activity.mApplication.getAccountCode()) {
				holder.numText.setVisibility(View.GONE);
			}
			view.setTag(holder);
		} else {
			holder = (FoodViewHolder) view.getTag();
		}
		CytanixMap data = getItemAt(position);
		long code = data.getLong(55);
		CytanixApp.getInfoLoader().setIcon(holder.icon, code, R.drawable.ic_chat_fishcanon_load);
		String name = data.getString(256);
		if (DataUtil.isNotEmpty(name)) {
			holder.nameText.setText(name);
		} else {
			// Otherwise the code under key 55 itself is shown as text.
			holder.nameText.setText(code + "");
		}
		long weight = data.getLong(698);
		// The value under key 698 gets a g suffix, so 250 reads as 250g.
		holder.numText.setText(weight + "g");
		return view;
	}

}
