/*
 * Shows the result of a fishing action. The constructor takes the name, weight and icon from the
 * fish code, then uses resultType to pick the buttons and the action and status words around the
 * fish name. Each button that reports puts an integer code under key 662 in a CytanixMap for the
 * ResultHandler, then dismisses. Free and harvest send fixed codes, while close and confirm echo
 * resultType. setListener must be called before a click, or nothing is reported.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘钓鱼结果面板
 * 
 */
public class FishResultDialog extends Dialog implements View.OnClickListener {
	/** 名称 */
	private TextView nameText;
	/** 重量 */
	private TextView weightText;
	/** 鱼的图像 */
	private ImageView fishImage;

	/** 行为 */
	private String action = "";
	/** 鱼的名字 */
	private String fishName = "";
	/** 状态 */
	private String status = "";

	private ResultHandler listener;
	
	/**
	 * Kept after construction because onClick uses it to decide whether close and confirm report,
	 * and sends it as their code.
	 */
	private int resultType;
	
	public FishResultDialog(CytanixActivity context, int resultType, int fish, int weight) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_result);
		
		this.resultType = resultType;
		
		this.findViewById(R.id.close_iv).setOnClickListener(this);
		this.findViewById(R.id.free_tv).setOnClickListener(this);
		this.findViewById(R.id.harvest_tv).setOnClickListener(this);
		this.findViewById(R.id.sure_tv).setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.name_tv);
		weightText = (TextView) findViewById(R.id.weight_tv);
		fishImage = (ImageView) findViewById(R.id.fish_iv);

		fishName = PoolDisplayUtils.getFishName(fish);
		weightText.setText(weight + "g");
		fishImage.setImageResource(PoolDisplayUtils.getFishIconForCode(fish));
		
		// Types 10, 1, -1 and 3 hide free and harvest and show a single confirm button. Type 2
		// keeps the layout's default buttons. Any other value changes no buttons and leaves action
		// and status empty.
		if (resultType == 10) {
			this.findViewById(R.id.free_tv).setVisibility(View.GONE);
			this.findViewById(R.id.harvest_tv).setVisibility(View.GONE);
			this.findViewById(R.id.sure_tv).setVisibility(View.VISIBLE);
			
			action = context.getResources().getString(R.string.pool_fish_rob);
		} else if (resultType == 1) {
			action = context.getResources().getString(R.string.pool_fish_fish);
			status = context.getResources().getString(R.string.pool_fish_take);
			
			this.findViewById(R.id.free_tv).setVisibility(View.GONE);
			this.findViewById(R.id.harvest_tv).setVisibility(View.GONE);
			this.findViewById(R.id.sure_tv).setVisibility(View.VISIBLE);
		} else if (resultType == 2 || resultType == -1) { // 起出来鱼
			action = context.getResources().getString(R.string.pool_fish_fish);
			if (resultType == -1) {
				this.findViewById(R.id.free_tv).setVisibility(View.GONE);
				this.findViewById(R.id.harvest_tv).setVisibility(View.GONE);
				this.findViewById(R.id.sure_tv).setVisibility(View.VISIBLE);
			}
			
			// Integer division gives the lucky count: a weight of 250 gives 2 and shows the lucky
			// label, while any weight under 100 gives 0 and leaves the label as the layout has it.
			int lucky = weight / 100;
			if (lucky != 0) {
				this.findViewById(R.id.lucky_tv).setVisibility(View.VISIBLE);
				((TextView) this.findViewById(R.id.lucky_tv)).setText(String.format(context.getResources().getString(R.string.pool_result_lucky), lucky));
			}
		} else if (resultType == 3) {
			action = context.getResources().getString(R.string.pool_fish_fish);
			status = context.getResources().getString(R.string.pool_fish_ecapse);
			
			this.findViewById(R.id.free_tv).setVisibility(View.GONE);
			this.findViewById(R.id.harvest_tv).setVisibility(View.GONE);
			this.findViewById(R.id.sure_tv).setVisibility(View.VISIBLE);
		}
		// The parts are joined with no separator. A type that sets no status shows only action and
		// name, and an unknown type shows only the name.
		nameText.setText(action + fishName + status);
	}

	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			// Type 2 closes without reporting; every other type reports its own value.
			if (resultType != 2) {
				if (listener != null) {
					CytanixMap sendArgs = new CytanixMap();
					sendArgs.put(662, resultType);
					listener.handle(sendArgs);
				}
			}
			this.dismiss();
			break;
		case R.id.free_tv:
			if (listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				// Free always sends 5 and harvest always sends 4, whatever the resultType.
				sendArgs.put(662, 5L);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		case R.id.harvest_tv:
			if (listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				sendArgs.put(662, 4L);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		case R.id.sure_tv:
			if (resultType != 2 && listener != null) {
				CytanixMap sendArgs = new CytanixMap();
				sendArgs.put(662, resultType);
				listener.handle(sendArgs);
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}


}
