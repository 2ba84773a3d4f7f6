/*
 * On success with a nested map, fills the entity's data panel: stock count, level name and the
 * four action button pairs. Sign and award follow canSign and canAwards, while play and hit are
 * always enabled. Location is then requested, and any missing piece or non-zero status shows the
 * no-data state.
 */
package com.cytanix.app.stock;

import android.view.View;
import android.widget.Button;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class ShowDataCallback extends EngineCallback {
	final EntityDetailActivity activity;

	ShowDataCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0) {
			if (infoMap != null) {
				CytanixMap inMap = infoMap.getCytanixMap(651);
				if (inMap != null) {
					// Type 1 entities skip the panel and buttons but still reach
					// requestEntityLocation.
					if (activity.entityType != 1) {
						activity.findViewById(R.id.show_data).setVisibility(View.VISIBLE);
						activity.findViewById(R.id.show_nodata).setVisibility(View.GONE);
						// The long is concatenated with the 股 unit, so 120 shows as 120股.
						activity.stockCountTv.setText(inMap.getLong(805) + "股");
						activity.levelTv.setText(activity.getStockTypeName(inMap));
						activity.toggleButtons(activity.signAbleBtn, (Button) activity.findViewById(R.id.stock_entity_sign_unable_btn), activity.canSign(inMap));
						activity.toggleButtons(activity.awardsAbleBtn, (Button) activity.findViewById(R.id.stock_entity_awards_unable_btn), activity.canAwards(inMap));
						activity.toggleButtons(activity.playGameAbleBtn, (Button) activity.findViewById(R.id.stock_entity_playgame_unable_btn), true);
						activity.toggleButtons(activity.hitAirAbleBtn, (Button) activity.findViewById(R.id.stock_entity_hitair_unable_btn), true);
                        activity.refreshAccountState();
					}
					activity.requestEntityLocation(inMap);
				} else {
					activity.showNoData();
				}
			} else {
				activity.showNoData();
			}
		} else {
			activity.showNoData();
		}
	}
}
