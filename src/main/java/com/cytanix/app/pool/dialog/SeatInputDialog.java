/*
 * Asks for a seat count, prefilled with the given value. SeatTextWatcher caps typed values at 200
 * as the user types. A SeatFocusTask posted at construction selects the text and opens the
 * keyboard. Confirm accepts only values from 10 to 200: it reports the number under key 651 and
 * code 1 under key 662, then dismisses. Any other value shows a toast and keeps the dialog open.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘围坐人数输入面板
 * 
 */
public class SeatInputDialog extends Dialog implements View.OnClickListener {
	/**
	 * Package-visible so the text watcher and the focus task can read and rewrite it.
	 */
	EditText seatInput;

	private ResultHandler listener;
	
	public SeatInputDialog(CytanixActivity context, int count) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_seat);
		this.findViewById(R.id.cancel_btn).setOnClickListener(this);
		this.findViewById(R.id.sure_btn).setOnClickListener(this);
		
		seatInput = (EditText) findViewById(R.id.seat_et);
		seatInput.setText(count + "");
		seatInput.addTextChangedListener(new SeatTextWatcher(this));
		
		// The task runs 900 ms after construction on the view's message queue.
		seatInput.postDelayed(new SeatFocusTask(this, context), 900);
	}
	
	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			this.dismiss();
			break;
		case R.id.sure_btn:
			String numberInputStr = seatInput.getText().toString();

			// The checks run in order, so empty text shows its toast before any parse. For
			// example, 5 gets the too-few toast and 50 is accepted.
			if (TextUtils.isEmpty(numberInputStr)) {
				ToastUtil.toast("请输入人数");
			} else if (numberInputStr != null && Integer.valueOf(numberInputStr) < 10) {
				ToastUtil.toast("人数不能小于10个");
			} else if (Integer.valueOf(numberInputStr) > 200) {
				ToastUtil.toast("人数不能大于200个");
			} else {
				if (listener != null) {
					CytanixMap sendArgs = new CytanixMap();
					sendArgs.put(651, Integer.valueOf(numberInputStr).intValue());
					sendArgs.put(662, 1L);
					listener.handle(sendArgs);
				}
				this.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
