/*
 * Shows the outcome of a bomb event in the pond. The constructor writes the bomb value with a "g"
 * suffix, looks up a name for the machine code or hides that row, and builds the description from
 * the minute count. Closing only dismisses; the confirm button also passes null to the result
 * handler, if one is set, before dismissing.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘炸弹鱼种结果面板
 * 
 */
public class BombResultDialog extends CytanixDialog implements View.OnClickListener {
	
	/**炸弹重量*/
	private TextView bombText;
	/**炸弹描述*/
	private TextView bombDescText;


	private ResultHandler listener;
	
	public BombResultDialog(CytanixActivity context, int fishZone, int minute, int bomb, long machine) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_result_boom);
		this.findViewById(R.id.close_iv).setOnClickListener(this);
		this.findViewById(R.id.sure_tv).setOnClickListener(this);
		bombText = (TextView) findViewById(R.id.bomb_tv);
		bombDescText = (TextView) findViewById(R.id.bomb_desc_tv);
		
		bombText.setText(bomb + "g");

		// A zero machine code skips the name lookup and hides the whole row that holds the name
		// instead.
		if (machine != 0) {
			CytanixApp.getInfoLoader().setName((TextView) this.findViewById(R.id.name_tv), machine, 1.0F);
		} else {
			this.findViewById(R.id.bomb_llyt).setVisibility(View.GONE);
		}
		
		bombDescText.setText(getContext().getResources().getString(R.string.pool_result_bomb, PoolDisplayUtils.getDuration(minute)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			this.dismiss();
			break;
		case R.id.sure_tv:
			if (listener != null) {
				listener.handle(null);
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}

}
