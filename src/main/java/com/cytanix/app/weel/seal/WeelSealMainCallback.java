/*
 * Handles a list load. Codes 0 and 65637 clear items, merge the result list at key 651 into the
 * activity's entryMap, flatten it and regroup it by weekday. They then refresh the adapter and
 * show either the total income or the empty layout with styled text. Other codes leave the screen
 * unchanged.
 */
package com.cytanix.app.weel.seal;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class WeelSealMainCallback extends EngineCallback {

	final WeelSealMainActivity activity;

	WeelSealMainCallback(WeelSealMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		switch (what) {
		case 0:
		case 65637:
			// groupByWeekday only appends, so items is cleared first; otherwise rows would be
			// shown twice.
			activity.items.clear();
			// The returned array is stored back into the activity and handed in again on the next
			// load.
			activity.entryMap = WeelUtils.fillSparseArray(activity.entryMap, result.getList_CytanixMap(651));
			ArrayList<CytanixMap> elements = WeelUtils.toArrayList(activity.entryMap);
			activity.groupByWeekday(elements);
			activity.adapter.notifyDataSetChanged();
			if (activity.items.size() > 0) {
				activity.emptyLayout.setVisibility(View.GONE);
				// Each income is divided by 1000 to grams, as in the history screen.
				activity.allWeightView.setText(WeelUtils.sumWeightInKg(activity.items, (short) 698) + "g");// 总收益(698为收益属性码)
			} else {
				// When no rows remain, the empty layout is shown, with its message text set here.
				TextView nothingText = (TextView) activity.findViewById(R.id.weelseal_nothing_tv);
				nothingText.setText(Html.fromHtml("<font color=\"#F88A13\">呼呼~</font><font color=\"#999999\">空的呦~<br>给好友贴个鱼章</font><font color=\"#F88A13\">赚收益</font><font color=\"#999999\">吧</font>"));
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

}
