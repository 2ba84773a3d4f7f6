/*
 * Full-screen popup with a date picker that writes the chosen date as text into a target TextView.
 * showPicker records the target, resets the picker and selectedDate to today, and then shows the
 * popup. Picker changes update selectedDate through TicketQueryTimePickedListener, and the
 * complete button copies that text into the target and dismisses. Tapping the background layout
 * dismisses without writing anything.
 */
package com.cytanix.app.ticket.history;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.picker.MyDatePicker;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Calendar;

public class TicketQueryTimePopup extends PopupWindow implements View.OnClickListener {

	String selectedDate;
	private MyDatePicker datePicker;
	private TextView targetView;
	
	public TicketQueryTimePopup(Context context){
		super(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.popwin_ticket_query_timepicker, null);
		layout.setOnClickListener(new TicketQueryTimePopupDismissListener(this));
		setContentView(layout);
		initPicker(layout);
		layout.findViewById(R.id.complete_tv).setOnClickListener(this);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(false);
	}
	
	private void resetToToday(){
		Calendar c = Calendar.getInstance();
		int mDay = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so January is stored here as 1.
		int mMonth = c.get(Calendar.MONTH) + 1;
		int mYear = c.get(Calendar.YEAR);
		datePicker.setDate(mYear, mMonth, mDay);
		selectedDate = mYear + "年" + mMonth + "月" + mDay + "日";
	}
	
	private void initPicker(View layout){
		datePicker = (MyDatePicker)layout.findViewById(R.id.date_picker);
		datePicker.setEndYear(2030);
		datePicker.setOnDateSelectedListener(new TicketQueryTimePickedListener(this));
	}
	
	public void showPicker(View parent, TextView target){
		this.targetView = target;
		// Each showing starts from today and discards the previous selection, so confirming
		// without scrolling writes today's date.
		resetToToday();
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_tv:
			// targetView is set only by showPicker, so the popup must be shown that way before
			// this click can occur.
			targetView.setText(selectedDate);
			dismiss();
			break;
		}
	}
	
	
}
