/*
 * Shows a gift's icon, growth stage and a count from a CytanixMap, and lets the user pick one of
 * two walk options before confirming. onCreate inflates the layout, then initViews reads the map
 * and wires the rows and buttons. GiftChooseClickListener handles the row and OK clicks and reads
 * and writes the package-visible fields selection, go2GroupIv, go2CycleIv, activity, giftMap and
 * walkToDialog, while cancel only dismisses.
 */
package com.cytanix.app.gift.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GiftChooseDialog extends CytanixDialog {

	private TextView growTv;
	private TextView countTv;
	
	private LinearLayout go2GroupLayout;
	private LinearLayout go2CycleLayout;
	
	/**
	 * Set to 0 or 1 by the row clicks. It starts at 0, so confirming without tapping a row takes
	 * the first option.
	 */
	int selection = 0;

	ImageView go2GroupIv;
	ImageView go2CycleIv;
	GiftBaseActivity activity;
	/**
	 * Created on the first confirm of option 1 and kept for later confirms.
	 */
	GiftWalkToDialog walkToDialog;

	View.OnClickListener clickListener = new GiftChooseClickListener(this);
	CytanixMap giftMap;
	private ImageView headIv;

	public GiftChooseDialog(Context context, CytanixMap giftMap) {
		this(context, R.style.BaseDialogStyle, giftMap);
	}

	public GiftChooseDialog(Context context, int themeResId, CytanixMap giftMap) {
		super(context, themeResId);
		// The context must be a GiftBaseActivity or this cast throws; the click listener later
		// starts activities from it.
		this.activity = (GiftBaseActivity) context;
		this.giftMap = giftMap;
	}

	private void initViews() {
		// With a null map nothing is read or wired, so the dialog shows the bare layout and none
		// of its buttons react.
		if (this.giftMap != null) {
			this.headIv = (ImageView) findViewById(R.id.dialog_gift_walk_head_iv);
			this.headIv.setImageResource(GiftUtil.getGiftIconRes((int) giftMap.getLong(25)));
			
			this.growTv = (TextView) findViewById(R.id.dialog_gift_walk_grow_tv);
			showGrowthStage(giftMap.getLong(17), giftMap.getLong(669));
			
			this.countTv = (TextView) findViewById(R.id.dialog_gift_walk_count_tv);
			this.countTv.setText("" + giftMap.getLong(754));
			
			this.go2GroupLayout = (LinearLayout) findViewById(R.id.dialog_gift_choose_go2group_llyt);
			this.go2GroupIv = (ImageView) findViewById(R.id.dialog_gift_choose_go2group_iv);
			this.go2GroupLayout.setOnClickListener(this.clickListener);
			
			this.go2CycleLayout = (LinearLayout) findViewById(R.id.dialog_gift_choose_go2cycle_llyt);
			this.go2CycleIv = (ImageView) findViewById(R.id.dialog_gift_choose_go2cycle_iv);
			this.go2CycleLayout.setOnClickListener(this.clickListener);
			
			findViewById(R.id.dialog_gift_ok_btn).setOnClickListener(this.clickListener);
			findViewById(R.id.dialog_gift_cancel_btn).setOnClickListener(
					new GiftChooseDismissListener(this));
		}
	}
	
	private void showGrowthStage(long imprest, long property) {
		// Integer division makes the step zero for any first value from -9 to 9; returning here
		// avoids dividing by zero.
		if (imprest / 10 == 0) {
			return;
		}
		// Picks one of ten texts by dividing the second value by a tenth of the first. For
		// example, 200 and 55 give 55 / 20 = 2, the stage 3 text. A quotient above 9 or below 0
		// leaves the layout's text.
		switch ((int) (property / (imprest / 10))) {
		case 0:
			this.growTv.setText("成长阶段1：0%-10%，可遛次数");
			break;
		case 1:
			this.growTv.setText("成长阶段2：11%-20%，可遛次数");
			break;
		case 2:
			this.growTv.setText("成长阶段3：21%-30%，可遛次数");
			break;
		case 3:
			this.growTv.setText("成长阶段4：31%-40%，可遛次数");
			break;
		case 4:
			this.growTv.setText("成长阶段5：41%-50%，可遛次数");
			break;
		case 5:
			this.growTv.setText("成长阶段6：51%-60%，可遛次数");
			break;
		case 6:
			this.growTv.setText("成长阶段7：61%-70%，可遛次数");
			break;
		case 7:
			this.growTv.setText("成长阶段8：71%-80%，可遛次数");
			break;
		case 8:
			this.growTv.setText("成长阶段9：81%-90%，可遛次数");
			break;
		case 9:
			this.growTv.setText("成长阶段10：91%-100%，可遛次数");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_gift_choose);
		initViews();
	}
	
}
