/*
 * Only for entityType 1, with status 0 and a map, this replaces activity.stockLevels with each
 * level map's value and shows the level panel. It then writes five levels into the labels; any
 * other case changes nothing.
 */
package com.cytanix.app.stock;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class StockLevelCallback extends EngineCallback{
	final EntityDetailActivity activity;



	StockLevelCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0) {
			if (infoMap != null) {
				if (activity.entityType == 1) {
					ArrayList<CytanixMap> levelMaps = infoMap.getList_CytanixMap(651);
					// A new list is made on each reply, so levels from an earlier reply never mix
					// in.
					activity.stockLevels = new ArrayList<Long>();
					// The reply holds six levels; index 0 is the base level (as in loadData), and the
					// five labels show indexes 1 to 5.
					for (int i = 0; i < levelMaps.size(); i++) {
						activity.stockLevels.add(levelMaps.get(i).getLong(807));
					}
					// The panel is made visible before the labels are filled; the labels read
					// indexes 1 to 5, so the list needs at least six entries.
					activity.findViewById(R.id.show_stock_level_llyt).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.show_nodataLevel).setVisibility(View.GONE);

					((TextView)activity.findViewById(R.id.stock_num1)).setText(activity.stockLevels.get(1)+"");
					((TextView)activity.findViewById(R.id.stock_num2)).setText(activity.stockLevels.get(2)+"");
					((TextView)activity.findViewById(R.id.stock_num3)).setText(activity.stockLevels.get(3)+"");
					((TextView)activity.findViewById(R.id.stock_num4)).setText(activity.stockLevels.get(4)+"");
					((TextView)activity.findViewById(R.id.stock_num5)).setText(activity.stockLevels.get(5)+"");
				}
			}
		}
	}
}
