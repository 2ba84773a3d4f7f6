/*
 * List adapter for a ranking: each row shows a player's name and icon, which the app's info loader
 * looks up by the id under key 48. It also shows a description built from the type under key 662
 * and the amount under key 669. Rows are recycled through RankItemHolder tags, and a null list
 * counts as empty.
 */
package com.cytanix.app.pool.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RankListAdapter extends BaseAdapter {
	
	private ArrayList<CytanixMap> items;
	private CytanixActivity activity;
	
	public RankListAdapter(CytanixActivity activity,ArrayList<CytanixMap> rankList) {
		this.activity = activity;
		this.items = rankList;
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns an empty CytanixMap for a null list or a null entry, so getView can read keys
		// without null checks. A non-null list still throws on a position out of range.
		return (this.items != null && this.items.get(position) != null) ? this.items.get(position) : new CytanixMap();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankItemHolder holder;
		// A fresh row is inflated and its views are cached in a holder kept as the row's tag. A
		// recycled row takes its holder back from the tag.
		if (convertView == null) {
			holder = new RankItemHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_pool_rank, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.descText = (TextView) convertView.findViewById(R.id.desc_tv);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			convertView.setTag(holder);
		} else {
			holder = (RankItemHolder) convertView.getTag();
		}
		CytanixMap info = (CytanixMap) getItem(position);
		CytanixApp.getInfoLoader().setName(holder.nameText, info.getLong(48), (float)1);
		CytanixApp.getInfoLoader().setIcon(holder.headImage, info.getLong(48), R.drawable.ic_default);
		// The type picks the label and the unit: types 1, 2 and 5 show grams, while 3 and 4 show a
		// count of times. For example, type 3 with 669 = 2 reads 被炸了2次.
		switch ((int) info.getLong(662)) {
		case 1:
			holder.descText.setText("最大鱼" + info.getLong(669) + "g");
			break;
		case 2:
			holder.descText.setText("逃走了" + info.getLong(669) + "g");
			break;
		case 3:
			holder.descText.setText("被炸了" + info.getLong(669) + "次");
			break;
		case 4:
			holder.descText.setText("酱油了" + info.getLong(669) + "次");
			break;
		case 5:
			holder.descText.setText("放生了" + info.getLong(669) + "g");
			break;
		default:
			// An unknown type shows only the amount with a g suffix.
			holder.descText.setText(info.getLong(669) + "g");
			break;	
		}
		return convertView;
	}
	
	

}
