/*
 * Shows the result of a seat contest between two players. It loads both players' icons by code and
 * shows each rank name unless that level is 0. Result 34 shows a win with bombtime in the
 * description and hides confirm. Results 35 and 36 show either a rock image with one of two texts
 * or a plain loss, and relabel confirm. Confirm passes null to the ResultHandler and dismisses;
 * close only dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘围坐结果面板
 * 
 */
public class SeatResultDialog extends Dialog implements View.OnClickListener {

	/** 结果 */
	private TextView resultText;
	
	/** 结果描述 */
	private TextView resultDescText;

	private ResultHandler listener;
	
	public SeatResultDialog(CytanixActivity context, int result, long vsCode, long bvsCode, int vsLv, int bvsLv, int bombtime) {
		super(context, R.style.NetDialogStyle);
		
		this.setContentView(R.layout.dialog_pool_result_seat);
		this.findViewById(R.id.close_iv).setOnClickListener(this);
		this.findViewById(R.id.sure_tv).setOnClickListener(this);
		
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.vs_iv), vsCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.bvs_iv), bvsCode, R.drawable.ic_default);
		
		((TextView) findViewById(R.id.vs_tv)).setText(vsLv == 0 ? "" : PoolDisplayUtils.getRankName(vsLv));
		((TextView) findViewById(R.id.bvs_tv)).setText(bvsLv == 0 ? "" : PoolDisplayUtils.getRankName(bvsLv));

		resultText = (TextView) findViewById(R.id.result_tv);
		resultDescText = (TextView) findViewById(R.id.result_desc_tv);
		
		switch (result) {
		case 34: // 胜利
			resultDescText.setText(getContext().getResources().getString(R.string.pool_seat_result_success, bombtime + ""));
			findViewById(R.id.sure_tv).setVisibility(View.GONE);
			
			resultText.setText("胜");
			break;
		case 35:
		case 36:
			// The first text applies only when vsCode equals the application's account code and
			// vsLv is 11. Otherwise a bvsLv of 1 picks the second text, and any other case falls
			// through to the plain loss.
			if (vsCode == context.mApplication.getAccountCode() && vsLv == 11) {
				resultDescText.setText(R.string.pool_seat_result_fail_bomb);
				findViewById(R.id.rock_iv).setVisibility(View.VISIBLE);
				findViewById(R.id.head_llyt).setVisibility(View.GONE);
				
				resultText.setText("");
			} else if (bvsLv == 1) {
				resultDescText.setText(R.string.pool_seat_result_fail_bomb1);
				findViewById(R.id.rock_iv).setVisibility(View.VISIBLE);
				findViewById(R.id.head_llyt).setVisibility(View.GONE);
				
				resultText.setText("");
			} else {
				resultDescText.setText("");
				resultText.setText("败");
			}
			// Confirm is shown with the pod label in all three non-win branches, unlike the win
			// case.
			findViewById(R.id.sure_tv).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.sure_tv)).setText(R.string.pool_seat_result_pod);
			break;
		// Any other result leaves the result labels and buttons as the layout has them.
		default:
			break;
		}
	}

	public void setListener(ResultHandler listener) {
		this.listener = listener;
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
