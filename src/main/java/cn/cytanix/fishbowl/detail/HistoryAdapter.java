/*
 * Supplies the history list on the detail screen. The constructor immediately submits an
 * INS_SHOW_BOWL_FISH request for the given type, and HistoryCallback fills items and notifies the
 * adapter. getView then renders each FishTransfer. Six fish type values switch rows to an
 * icon-and-name box instead of the date line.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.fishbowl.DrawableIds;
import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.model.FishTransfer;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBowl;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {

	private BaseActivity activity;

	ArrayList<FishTransfer> items = new ArrayList<FishTransfer>();
	private int fishType;

	public HistoryAdapter(BaseActivity activity, int fishType) {
		this.activity = activity;
		this.fishType = fishType;
		// Loading starts during construction, so getCount returns 0 until HistoryCallback has
		// filled items.
		loadHistory(fishType);
	}

	/**
	 * 拉取鱼历史
	 */
	private void loadHistory(int type) {
		CytanixMap request = new CytanixMap();
		request.put(704, 3L);
		request.put(-30432, 2L);
		// The type goes under key 48 together with two fixed entries, and the reply goes to
		// HistoryCallback.
		request.put(48, type);
		BaseApp.getEngineLoader().submit(1, InsBowl.INS_SHOW_BOWL_FISH, request, new HistoryCallback(this));
	}

	private boolean isSpecialType() {
		// True only for the six listed values. The result decides both which row parts are visible
		// and whether the icon and name are loaded in getView.
		switch (fishType) {
		case 614:
		case 616:
		case 766:
		case 767:
		case 49993:
		case 49994:
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryHolder holder;
		if (convertView == null) {
			holder = new HistoryHolder(this);
			convertView = View.inflate(activity, LayoutIds.itemHistory, null);
			holder.amountView = (TextView) convertView.findViewById(ViewIds.itemAmount);
			holder.dateView = (TextView) convertView.findViewById(ViewIds.itemDate);
			holder.specialBox = (LinearLayout) convertView.findViewById(ViewIds.itemSpecialBox);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.itemIcon);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.itemName);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.itemSubtitle);
			holder.divider = convertView.findViewById(ViewIds.itemDivider);
			// Visibility is set only when a row is first inflated. That holds for recycled rows
			// because fishType never changes after construction, so every row needs the same
			// setting.
			if (isSpecialType()) {
				holder.specialBox.setVisibility(View.VISIBLE);
				holder.dateView.setVisibility(View.GONE);
			} else {
				holder.specialBox.setVisibility(View.GONE);
				holder.dateView.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}
		FishTransfer item = items.get(position);
		// senderCode is shown with a g suffix, e.g. 300 gives "300g". The formatted date in
		// message fills both the date line and the subtitle.
		holder.amountView.setText(item.senderCode + "g");
		holder.dateView.setText(item.message);
		holder.subtitleView.setText(item.message);
		if (isSpecialType()) {
			// giftAmount is the id handed to the info loader; when CodeUtil.getType returns 2, a
			// different default icon is used.
			if (CodeUtil.getType(item.giftAmount) == 2) {
				BaseApp.getInfoLoader().setIcon(holder.iconView, item.giftAmount, DrawableIds.defaultIconType2);
			} else {
				BaseApp.getInfoLoader().setIcon(holder.iconView, item.giftAmount, DrawableIds.defaultIcon);
			}
			BaseApp.getInfoLoader().setName(holder.nameView, item.giftAmount, 0.0f);
		}
		// The last row hides its divider and every other row shows it again, since a recycled row
		// may have been the last one before.
		if (position == items.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
