/*
 * Supplies a fixed 54-cell grid of foods. Each cell's content comes only from its position: the
 * position gives a food cookie, the cookie gives a fish code, and the app's info loader fills the
 * cell's icon and name from that fish code.
 */
package com.cytanix.app.cupboard.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.constant.EngineConstant;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class FoodGridAdapter extends BaseAdapter {
	private LayoutInflater			inflater;

	final CupboardStealMainActivity	activity;

	public FoodGridAdapter(CupboardStealMainActivity activity) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return 54;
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
		GridItemHolder holder = null;
		// Recycles cells: a new cell inflates the layout and stores its child views in a
		// GridItemHolder tag, so a reused cell skips findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_cupboard_steal_food, parent, false);
			holder = new GridItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.name = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}

		long code = EngineConstant.getFoodCookie(position);
		long fishCode = CodeUtil.getRealFishCode(code);
		// The drawable passed here is given to the loader as the default image for the icon.
		CytanixApp.getInfoLoader().setIcon(
				holder.icon,
				fishCode,
				R.drawable.ic_chat_fishcanon_load);
		CytanixApp.getInfoLoader().setName(
				holder.name,
				fishCode,
				0.0F);
		return convertView;
	}

}
