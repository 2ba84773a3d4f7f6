/*
 * Shows a lucky-draw dialog for a clock-in record. showResult clears the message, submits a draw
 * request and shows the dialog without waiting for the reply, which goes to LuckCallback with the
 * record. Only the constructor taking a LuckDoneListener loads the layout and binds the close
 * button; getPropName maps prop ids to display names.
 */
package com.cytanix.app.circle.circlework.sign;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/** 幸运弹出框 */
public class LuckyDialog extends Dialog {

	private CytanixActivity activity;
	
	TextView messageView;
	String lastText;
	
	LuckDoneListener callback;
	
	/**
	 * Sets only the theme; the listener constructor below adds the layout and views.
	 */
	public LuckyDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * The context must be an CytanixActivity or the cast throws.
	 */
	public LuckyDialog(Context context, LuckDoneListener callback) {
		this(context, R.style.BaseDialogStyle);
		this.callback = callback;
		activity = (CytanixActivity) context;
		setContentView(R.layout.dialog_circle_work_lucky);
		initViews();
	}
	
	/** 转换名称 */
	String getPropName(int propId) {
		String identityName;
		switch (propId) {
		case 5:
			identityName = "风";
			break;
		case 9:
			identityName = "扑克牌";
			break;
		case 10:
			identityName = "鱼绳";
			break;
		case 11:
			identityName = "气";
			break;
		case 13:
			identityName = "油";
			break;
		case 15:
			identityName = "鱼饵";
			break;
		case 49:
			identityName = "鱼胶";
			break;
		default:
			identityName = "道具";
			break;
		}
		return identityName;
	}

	private void initViews() {
		messageView = (TextView) findViewById(R.id.dialog_lucky_tv);
		findViewById(R.id.dialog_lucky_close).setOnClickListener(new DismissClickListener(this));
	}

	/** 提交抽奖请求 */
	private void submitLucky(ClockInfo clockInfo) {
		// Five fields of the record are sent, and the record itself is handed to LuckCallback.
		CytanixMap params = new CytanixMap();
		params.put(48, clockInfo.time);
		params.put(777, clockInfo.flag);
		params.put(290, clockInfo.deadline);
		params.put(-32750, clockInfo.mark);
		params.put(691, clockInfo.limit);
		CytanixApp.getEngineLoader().submit(0, InsWork.WORK_LUCKY, params, new LuckCallback(this, clockInfo));
	}
	
	/** 显示提示框，并且附属物品的奖励 */
	public void showResult(ClockInfo clockInfo) {
		// Cleared first so a reused dialog does not show the previous draw's text while waiting.
		messageView.setText("");
		submitLucky(clockInfo);
		show();
	}
}
