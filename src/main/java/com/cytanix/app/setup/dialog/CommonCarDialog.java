/*
 * Lets the user pick one string from a list shown as ViewPager pages, then writes the chosen
 * string into a target TextView. The todayMode flag chooses the title and is also passed to the
 * adapter as its single flag. The pager, item list and target view are package-visible so that
 * ConfirmClickListener can read the current page and write the result. The list size decides which
 * buttons appear and what OK does.
 */
package com.cytanix.app.setup.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CommonCarDialog extends CytanixDialog {
	private Context context;
	ViewPager viewPager;
	ArrayList<String> items;
	TextView targetView;
	private boolean todayMode;

	public CommonCarDialog(Context context,
			ArrayList<String> items, TextView targetView, boolean todayMode) {
		super(context, R.style.BaseDialogStyle);
		setContentView(R.layout.dialog_common_car);
		this.items = items;
		this.context = context;
		this.targetView = targetView;
		this.todayMode = todayMode;
		init();
	}

	private void init() {
		TextView title = (TextView) findViewById(R.id.tv_title);
		if (todayMode) {
			title.setText(context.getResources().getString(R.string.setup_common_today_car));
		} else {
			title.setText(context.getResources().getString(R.string.soute_car_title));
		}
		
		viewPager = ((ViewPager) findViewById(R.id.setup_common_car_vp));
		viewPager.setAdapter(new SetupCommonCarDialogAdapter(items, context, viewPager, todayMode));
		// A null list or any size other than one shows the cancel button and divider; exactly one
		// item hides them and gives OK a middle-style background.
		if (items == null || items.size() != 1) {
			findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
		} else {
			findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.btn_dialog_ok_mid);
			findViewById(R.id.btn_cancel).setVisibility(View.GONE);
			findViewById(R.id.tv_line).setVisibility(View.GONE);
		}
		// An empty list has no item to pick, so OK only dismisses; any other list, null included,
		// gets the confirm behaviour.
		if (items != null && items.isEmpty()) {
			findViewById(R.id.btn_ok).setOnClickListener(new CancelClickListener(this));
		} else {
			findViewById(R.id.btn_ok).setOnClickListener(new ConfirmClickListener(this));
		}
	}


}
