/*
 * Lets the user choose how many items to use for a repair, bounded by usedCount and count. Each
 * click first parses the number field. Minus and plus step that value by one and rewrite both the
 * field and a label showing five minutes per item. Confirm reports the value under key 662 when it
 * is at least 1, and close or cancel only dismiss.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘修理面板
 * 
 */
public class RepairPodDialog extends Dialog implements View.OnClickListener {
	private EditText numberInput;

	private TextView needText;

	private ResultHandler listener;

	/**拥有的数目*/
	private int usedCount;
	/**需要修理的数目*/
	private int count;
	
	public RepairPodDialog(Context context, int count, int usedCount) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_repairpod);

		this.findViewById(R.id.close_iv).setOnClickListener(this);
		this.findViewById(R.id.cancel_btn).setOnClickListener(this);
		this.findViewById(R.id.sure_btn).setOnClickListener(this);
		this.findViewById(R.id.minus_iv).setOnClickListener(this);
		this.findViewById(R.id.plus_iv).setOnClickListener(this);
		
		numberInput = (EditText) findViewById(R.id.num_et);
		needText = (TextView) findViewById(R.id.need_tv);

		// Puts the cursor after whatever text the layout gives the field.
		numberInput.setSelection(numberInput.getText().toString().length());
		
		this.usedCount = usedCount;
		this.count = count;
	}

	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		
		String edNumberText = numberInput.getText().toString();
		
		// An empty field counts as 0, so confirm then shows the toast instead of reporting.
		int repairPod = Integer.parseInt(edNumberText == null || edNumberText.equals("") ? "0" : edNumberText);
		
		switch (v.getId()) {
		case R.id.cancel_btn:
			this.dismiss();
			break;
		case R.id.close_iv:
			this.dismiss();
			break;
		case R.id.minus_iv:
			// The value is written only while it stays above 0, so minus never takes the field
			// below 1. For example, 3 becomes 2 and the label shows 10 minutes, while 1 stays 1.
			repairPod--;
			if (repairPod > 0) {
				numberInput.setText(repairPod + "");
				numberInput.setSelection(numberInput.getText().length());

				needText.setText(repairPod * 5 + "分钟");
			}
			
			break;
		case R.id.sure_btn:
			// A value under 1 shows a toast and keeps the dialog open.
			if (repairPod < 1) {
				ToastUtil.toast("使用鱼胶个数小1，请重新输入！");
				break;
			}
			
			if (listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				sendArgs.put(662, repairPod);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		case R.id.plus_iv:
			repairPod++;
			// The upper bound is the smaller of usedCount and count, and equal values take this
			// branch. With usedCount 3 and count 5, plus stops at 3 with a "no more available"
			// toast. With usedCount 6 and count 5, it stops at 5 with a "no more needed" toast.
			if (usedCount <= count){
				if (repairPod <= usedCount){
					numberInput.setText(repairPod + "");
					numberInput.setSelection(numberInput.getText().length());
	
					needText.setText(repairPod * 5 + "分钟");
				} else {
					ToastUtil.toast("没有更多的鱼胶了");
				}
			} else {
				if (repairPod <= count) {
					numberInput.setText(repairPod + "");
					numberInput.setSelection(numberInput.getText().length());
	
					needText.setText(repairPod * 5 + "分钟");
				} else {
					ToastUtil.toast("不需要更多的鱼胶了");
				}
			}
			break;
		default:
			break;
		}
	}

}
