/*
 * Shows the rewarded fish records in a grid whose columns and size depend on how many records
 * there are. Clicking the button view dismisses the dialog. The constructor does not show the
 * dialog, unlike the feed dialog.
 */
package cn.cytanix.fishbowl.c;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.fishbowl.FishbowlIdsDimen;
import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.DeviceUtil;

import java.util.ArrayList;

public class RewardDialog extends Dialog {

	ArrayList<FishRecord> items = new ArrayList<FishRecord>();
	private GridView grid;
	private RewardAdapter adapter;
	private TextView titleText;

	public RewardDialog(Context context, ArrayList<FishRecord> rewards) {
		super(context, FishbowlIdsDimen.RESOURCE_ID);
		setContentView(LayoutIds.rewardDialog);
		// This must come before bindViews, which sizes the grid from this list.
		this.items = rewards;
		bindViews();
		adapter = new RewardAdapter(this, context);
		grid.setAdapter(adapter);
	}

	private void bindViews() {
		grid = (GridView) findViewById(ViewIds.rewardGrid);
		ViewGroup.LayoutParams lp = grid.getLayoutParams();
		// More than three records fix the height at 150dp. Three or more records use three
		// columns, two records use two columns 160dp wide, and one or zero records use one column
		// 80dp wide.
		if (items.size() > 3) {
			lp.height = (int) DeviceUtil.dip2px(150);
		}
		if (items.size() >= 3) {
			grid.setNumColumns(3);
		} else if (items.size() == 2) {
			grid.setNumColumns(2);
			lp.width = (int) DeviceUtil.dip2px(160);
		} else {
			grid.setNumColumns(1);
			lp.width = (int) DeviceUtil.dip2px(80);
		}
		grid.setLayoutParams(lp);
		titleText = (TextView) findViewById(ViewIds.confirmButton);
		titleText.setOnClickListener(new DismissClickListener(this));
	}
}
