/*
 * Detail dialog for one bank record. The constructor inflates the layout and looks up its views
 * once; showRecord fills them and shows the dialog, so one instance can be shown again and again.
 * bankType 0 shows a "+" weight, both times and the collect button. bankType 1 shows a "-" weight
 * and hides the rest, and other values leave the views as they were. Tapping collect only
 * dismisses the dialog.
 */
package com.cytanix.app.weel.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeelBankDialog extends CytanixDialog implements View.OnClickListener{

	private View contentView;
	private int bankType;
	
	private ImageView headIcon;
	private TextView fishNameView;
	private ImageView fromIcon;
	private TextView fromNameView;
	private TextView weightView;
	private TextView harvestTimeView;
	private TextView getTimeView;
	private TextView collectView;
	
	public WeelBankDialog(Context context, int bankType) {
		this(context, R.style.BaseDialogStyle, bankType);
	}
	
	public WeelBankDialog(Context context, int theme, int bankType) {
		super(context, theme);
		// The content view is kept in a field, so bindViews can look up children on it.
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_weel_bank, null);
		this.bankType = bankType;
		setContentView(contentView);
		bindViews();
	}
	
	/**
	 * timeStamp is in milliseconds and is formatted as yyyy-MM-dd in the device's default time
	 * zone.
	 */
	private String formatTime(long timeStamp) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String format = formatter.format(new Date(timeStamp));
		return "" + format;
	}

	private void bindViews() {
		headIcon = (ImageView) contentView.findViewById(R.id.dialog_weel_bank_head_iv);
		fishNameView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_fish_tv);
		fromIcon = (ImageView) contentView.findViewById(R.id.dialog_weel_bank_from_iv);
		fromNameView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_from_tv);
		weightView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_weight_tv);
		harvestTimeView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_havst_tv);
		getTimeView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_get_tv);
		collectView = (TextView) contentView.findViewById(R.id.dialog_weel_bank_collect_tv);
		collectView.setOnClickListener(this);
	}
	
	public void showRecord(CytanixMap map) {
		// Head icon and fish name come from key 677, and the from icon and name from key 290.
		CytanixApp.getInfoLoader().setIcon(headIcon, map.getLong(677), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(fishNameView, map.getLong(677), 0.0F);
		CytanixApp.getInfoLoader().setIcon(fromIcon, map.getLong(290), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(fromNameView, map.getLong(290), 0.0F);
		if (bankType == 0) {
			weightView.setText("+" + map.getLong(4866) / 1000l + "g");
			// Key 656 is in seconds, like key 1689, and is multiplied by 1000 for formatTime.
			harvestTimeView.setText("得鱼时间：" + formatTime(map.getLong(656) * 1000l));
			// A zero value under key 656 hides the second time row.
			if (map.getLong(656) == 0){
				getTimeView.setVisibility(View.GONE);
			} else {
				// VISIBLE is set again because the dialog is reused, and an earlier record may
				// have hidden this row.
				getTimeView.setVisibility(View.VISIBLE);
				getTimeView.setText("收鱼时间：" + formatTime(map.getLong(1689) * 1000l));
			}
			collectView.setVisibility(View.VISIBLE);
		} else if (bankType == 1) {
			// For bankType 1 the three extra views are hidden, and they stay hidden unless a later
			// call sets them back to visible.
			weightView.setText("-" + map.getLong(4866) / 1000l + "g");
			harvestTimeView.setVisibility(View.GONE);
			getTimeView.setVisibility(View.GONE);
			collectView.setVisibility(View.GONE);
		}
		// Called on every showRecord, since the same dialog serves each click.
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_weel_bank_collect_tv:
			dismiss();
			break;

		default:
			break;
		}
	}

}
