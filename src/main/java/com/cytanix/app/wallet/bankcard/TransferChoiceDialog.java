/*
 * Lists card names in a dialog and reports the chosen card through a ResultHandler. The list's
 * last row always opens the add-card activity instead of reporting. Every other row builds a
 * response map whose key 662 is 1, adds the card's map and name for rows after the first, passes
 * it to the handler and dismisses. The close button only dismisses.
 */
package com.cytanix.app.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TransferChoiceDialog extends CytanixDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView cardListView;
	ArrayList<String> names;
	private ArrayList<CytanixMap> maps;
	
	private ResultHandler callback;
	
	public TransferChoiceDialog(Context context, String title, final ArrayList<String> names, final ArrayList<CytanixMap> maps) {
		super(context, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_wallet_transfer_choice);

		findViewById(R.id.close_iv).setOnClickListener(this);

		this.names = names;
		this.maps = maps;
		
		cardListView = (ListView) findViewById(R.id.card_lv);
		cardListView.setOnItemClickListener(this);
		cardListView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// A null names list shows an empty list instead of failing.
				return TransferChoiceDialog.this.names == null ? 0 : TransferChoiceDialog.this.names.size();
			}

			@Override
			public Object getItem(int position) {
				return TransferChoiceDialog.this.names == null ? "" : TransferChoiceDialog.this.names.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				CardViewHolder holder;
				if (convertView == null) {
					holder = new CardViewHolder(this);
					convertView = View.inflate(getContext(), R.layout.listitem_wallet_choice_card_list, null);
					holder.cardText = (TextView) convertView.findViewById(R.id.card_tv);
					convertView.setTag(holder);
				} else {
					holder = (CardViewHolder) convertView.getTag();
				}
				holder.cardText.setText(TransferChoiceDialog.this.names.get(position));
				return convertView;
			}
		});
	}

	public void setCallback(ResultHandler callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			dismiss();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// 最后一项用于添加银行卡
		if (position == adapterView.getAdapter().getCount() - 1) {
			getContext().startActivity(new Intent(getContext(), WalletAddBankActivity.class));
			dismiss();
		} else {
			// If either list is missing, the dialog stays open and nothing is reported.
			if (null == names || null == maps)
				return;
			if (null != callback) {
				CytanixMap data = new CytanixMap();
				data.put(662, 1L);
				// maps is read one index behind names: with four rows, row 2 sends maps entry 1
				// and names entry 2, while row 0 sends only key 662.
				if (position > 0) {
					data.put(651, maps.get(position - 1));
					data.put(256, names.get(position));
				}
				callback.handle(data);
			}
			// Also dismisses when no callback is set, so any non-last row closes the dialog.
			dismiss();
		}
	}
	
}
