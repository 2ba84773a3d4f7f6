/*
 * Binds the main activity's items list into seal rows. Two click listeners are built once and
 * shared by every row, so each row tells them which data it holds through view tags: the head
 * image carries the long under key 48, and the click icon carries the row's holder or null.
 * getView inflates and wires a row only when no recycled view is passed in, then rebinds all
 * changing fields.
 */
package com.cytanix.app.weel.seal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

class WeelSealAdapter extends BaseAdapter {

	final WeelSealMainActivity activity;
	
	private View.OnClickListener headClickListener, itemClickListener;

	public WeelSealAdapter(WeelSealMainActivity activity) {
		this.activity = activity;
		this.headClickListener = new SealHeadClickListener(this, activity);
		this.itemClickListener = new SealItemClickListener(this, activity);
	}

	@Override
	public int getCount() {
		return activity.items.size();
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
		com.cytanix.app.weel.seal.SealViewHolder holder = null;
		if (convertView == null) {
			holder = new com.cytanix.app.weel.seal.SealViewHolder(this);
			// Passing the parent with attachToRoot false keeps the row's layout params without
			// adding it to the list twice.
			convertView = activity.getLayoutInflater().inflate(R.layout.listitem_weel_seal, parent, false);
			holder.headIv = (ImageView) convertView.findViewById(R.id.listitem_weelseal_head_iv);
			holder.headIv.setOnClickListener(headClickListener);
			holder.typeIv = (ImageView) convertView.findViewById(R.id.listitem_weelseal_type_iv);
			holder.incomeTv = (TextView) convertView.findViewById(R.id.listitem_weelseal_income_tv);
			holder.clickIv = (ImageView) convertView.findViewById(R.id.listitem_weelseal_click_iv);
			holder.clickIv.setOnClickListener(itemClickListener);
			holder.weekTv = (TextView) convertView.findViewById(R.id.listitem_weelseal_week_tv);
			convertView.setTag(holder);
		} else {
			holder = (com.cytanix.app.weel.seal.SealViewHolder) convertView.getTag();
		}
		CytanixMap viewMap = activity.items.get(position);
		holder.map = viewMap;
		long staffId = viewMap.getLong(48);
		// Autoboxed to a Long, the only tag type SealHeadClickListener acts on.
		holder.headIv.setTag(staffId);
		String weekDesc = viewMap.getString(643);
		// A missing key-643 string hides the week text; setting visibility in both branches clears
		// what a recycled row left behind.
		if(weekDesc != null){
			holder.weekTv.setVisibility(View.VISIBLE);
			holder.weekTv.setText(weekDesc);
		}else{
			holder.weekTv.setVisibility(View.GONE);
		}
		
		// 只有状态为1时才把holder放进tag，供点击时使用
		long state = viewMap.getLong(1287);
		if(state == 1){
			holder.clickIv.setTag(holder);
			holder.clickIv.setImageResource(R.drawable.ic_weelseal_click_yellow);
		}else{
			// A null tag is what makes SealItemClickListener ignore taps on rows whose state is
			// not 1.
			holder.clickIv.setTag(null);
			holder.clickIv.setImageResource(R.drawable.ic_weelseal_click_gray);
		}
		CytanixApp.getInfoLoader().setIcon(holder.headIv, staffId, R.drawable.ic_default);
		
		int type = (int) viewMap.getLong(1676);
		// The seal icon depends on both the long under key 1676 and the state, each narrowed to
		// int.
		holder.typeIv.setImageResource(WeelUtils.getSealIcon(type, (int) state));
		long income = viewMap.getLong(698);
		// Integer division drops the remainder: 2500 under key 698 shows as "2g".
		holder.incomeTv.setText(income / 1000 + "g");
		return convertView;
	}

}
