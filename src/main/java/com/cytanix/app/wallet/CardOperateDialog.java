/*
 * Shows the operation dialog for one card. The constructor maps a drawable resource id to a card
 * label used for both the title and the card field. The add and select buttons forward that id,
 * plus the typed text for add, to a CardOperateListener. showLevel fills in a result string beside
 * the current time. Until setOperateListener is called, add and select do nothing; the back icon
 * always dismisses.
 */
package com.cytanix.app.wallet;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CardOperateDialog extends CytanixDialog implements View.OnClickListener {

	private TextView cardTv;
	private TextView cardNumTv;
	private TextView timeTv;
	private TextView levelTv;
	private EditText addEt;

	private CardOperateListener listener;
	/**
	 * Holds a drawable resource id, matched against three wallet card icons; any other value
	 * leaves both labels empty.
	 */
	private int cardType;

	public CardOperateDialog(Context context, int cardType) {
		super(context, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_bluetooth_operate_card);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView nameTv = ((TextView) findViewById(R.id.app_common_bar_title_tv));
		cardTv = (TextView) findViewById(R.id.card_tv);
		cardNumTv = (TextView) findViewById(R.id.card_num_tv);
		levelTv = (TextView) findViewById(R.id.leve_tv);
		timeTv = (TextView) findViewById(R.id.time_tv);
		addEt = (EditText) findViewById(R.id.add_et);

		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.select_btn).setOnClickListener(this);

		this.cardType = cardType;

		String str = "";
		switch (cardType) {
		case R.drawable.ic_wallet_card_01:
			str = "燃气卡";
			break;
		case R.drawable.ic_wallet_card_02:
			str = "深圳通";
			break;
		case R.drawable.ic_wallet_card_03:
			str = "银行卡";
			break;
		default:
			break;
		}
		cardTv.setText(str);
		nameTv.setText(str);
	}

	public void setOperateListener(CardOperateListener listener) {
		this.listener = listener;
	}

	public void showLevel(String str) {
		Date date = new Date();
		// Stamps the time of the call in the default time zone, then shows str unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = format.format(date);
		timeTv.setText(time);
		levelTv.setText(str);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			dismiss();
			break;
		case R.id.add_btn:
			if (listener != null) {
				// The text is passed as typed; an empty field gives an empty string.
				String num = addEt.getEditableText().toString();
				listener.onAdd(cardType, num);
			}
			break;
		case R.id.select_btn:
			if (listener != null) {
				listener.onSelect(cardType);
			}
			break;
		default:
			break;
		}
	}

}
