/*
 * Asks the user for a fish amount, checks it against a remaining quota fetched from the engine,
 * and passes a valid amount to a ResultHandler. The constructor starts the quota request through
 * loadTotalFish, and FishTotalCallback later writes totalFish and the quota label. Until that
 * reply arrives totalFish stays 0, so every nonzero amount is refused as insufficient. Confirm
 * parses the input, validates it and, on success, sends a map and dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class AddFishDialog extends Dialog implements OnClickListener {
	
	/**
	 * Package access lets FishTotalCallback write the fetched quota here; onClick compares the
	 * parsed amount against it.
	 */
	long totalFish = 0;
	
	private ResultHandler listener;
	
	private EditText fishInput;
	
	public AddFishDialog(CytanixActivity activity) {
		super(activity, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_pool_addfish);
		
		findViewById(R.id.cancel_btn).setOnClickListener(this);
		findViewById(R.id.sure_btn).setOnClickListener(this);
		fishInput = (EditText) findViewById(R.id.addfish_et);
		loadTotalFish();
	}
	
	private void loadTotalFish() {
	    /** 获取鱼的额度余量 **/
	    CytanixMap root = new CytanixMap();
	    root.put(5, CytanixApp.getInstance().getAccountCode());
	    root.put(-30432, 3L);
	    // The reply is asynchronous and handled by a FishTotalCallback that keeps a reference to
	    // this dialog.
	    CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_GETSETTLE, root, new FishTotalCallback(this));
    }
	
	public void setListener(ResultHandler listener) {
        this.listener = listener;
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.sure_btn:
			String fishCountStr = fishInput.getText().toString();
			if (TextUtils.isEmpty(fishCountStr)) {
				ToastUtil.toast("请输入鱼数");
				break;
			}
			// Text that is not a number or is larger than the int range asks for the count again.
			int fishCount;
			try {
				fishCount = Integer.valueOf(fishCountStr);
			} catch (NumberFormatException e) {
				ToastUtil.toast("请输入鱼数");
				break;
			}
			// Zero is refused before the quota check; with totalFish 50, input 30 is accepted and
			// 80 is refused.
			if (fishCountStr == null || fishCount == 0) {
				ToastUtil.toast("投放鱼数必须大于0g");
			} else if (fishCount > totalFish) {
				ToastUtil.toast("您的鱼克数不足");
			} else {
				if (listener != null) {
					CytanixMap result = new CytanixMap();
					// The input already parsed above, so this second parse gives the same value as
					// fishCount.
					result.put(651, Integer.valueOf(fishCountStr).intValue());
					result.put(662, 1L);
					listener.handle(result);
				}
				dismiss();
			}
			break;
		default:
			break;
		}
	}
}
