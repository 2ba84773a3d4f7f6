/*
 * Offers pod limits of none, 4, 5, 6 or 7, with none stored as 0. A click stores the chosen value,
 * reports it under key 662 when a handler is set, and dismisses. A click that matches no option
 * sends the stored limit unchanged, which is 0 at first.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘鱼竿限制选择
 */
public class PodLimitDialog extends Dialog implements View.OnClickListener {
	/**鱼竿限制*/
	private int limit = 0;

	private ResultHandler listener;
	
	public PodLimitDialog(Context context) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_pod_limit);
		this.findViewById(R.id.limit_none_tv).setOnClickListener(this);
		this.findViewById(R.id.limit_4_tv).setOnClickListener(this);
		this.findViewById(R.id.limit_5_tv).setOnClickListener(this);
		this.findViewById(R.id.limit_6_tv).setOnClickListener(this);
		this.findViewById(R.id.limit_7_tv).setOnClickListener(this);
	}
	
	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.limit_none_tv:
			limit = 0;
			break;
		case R.id.limit_4_tv:
			limit = 4;
			break;
		case R.id.limit_5_tv:
			limit = 5;
			break;
		case R.id.limit_6_tv:
			limit = 6;
			break;
		case R.id.limit_7_tv:
			limit = 7;
			break;
		default:
			break;
		}
		// Reporting and dismissing sit after the switch, so every option shares them.
		if (listener != null) {
			CytanixMap sendArgs = new CytanixMap();
			sendArgs.put(662, limit);
			listener.handle(sendArgs);
		}
		this.dismiss();
	}

}
