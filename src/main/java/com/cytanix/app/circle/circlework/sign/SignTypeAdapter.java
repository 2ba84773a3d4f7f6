/*
 * Lists the SignDialog's sign types as text cells, giving the one at selectedPosition a blue frame
 * and text and the rest grey. Each bind reads the owner's fields, so a data-set notify after a
 * selection restyles the grid.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.heshan.jingwu.app.R;

// 打卡类型
class SignTypeAdapter extends BaseAdapter {
	
	final SignDialog owner;
	
	SignTypeAdapter(SignDialog owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.signTypes.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.signTypes[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout root and any recycled view must be a TextView for this cast.
		TextView textView = (TextView) (convertView == null ? View.inflate(owner.activity,
				R.layout.listitem_circlework_sign, null) : convertView);
		textView.setText(ClockInfo.getStatusName((owner.signTypes[position]).typeIndex));
		
		if (owner.selectedPosition == position) {
			textView.setBackgroundResource(R.drawable.bg_round_frame_blue);
			textView.setTextColor(0xff16a8ef);
			// Padding is set in both branches because setBackgroundResource can replace padding
			// with the drawable's own.
			textView.setPadding(owner.gridMargin, owner.gridMargin, owner.gridMargin, owner.gridMargin);
		} else {
			textView.setBackgroundResource(R.drawable.bg_round_frame_gray);
			textView.setTextColor(0xff999999);
			textView.setPadding(owner.gridMargin, owner.gridMargin, owner.gridMargin, owner.gridMargin);
		}
		return textView;
	}
}
