/*
 * Backs the sub-account list on the message settings screen. Each row shows the account's icon and
 * name from the info loader. A label tells the main account from the others by comparing the row's
 * code with mainAccountCode. A switch image is drawn from the VestAccount flags, and taps on it go
 * through a new ItemSwitchClickListener to whichever OnSwitchClickListener was set.
 */
package com.cytanix.app.setup.vest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class VestSubAccountAdapter extends BaseAdapter {
	
	private SetupVestMessageSetActivity activity;
	
	private LayoutInflater inflater;
	
	/**
	 * Package-private so ItemSwitchClickListener can read it; it stays null until
	 * setSwitchClickListener is called.
	 */
	OnSwitchClickListener switchListener;
	
	private ArrayList<VestAccount> accounts;
	
	private long mainAccountCode;
	
	public VestSubAccountAdapter(SetupVestMessageSetActivity activity, ArrayList<VestAccount> accounts, long mainAccountCode) {
		this.activity = activity;
		this.accounts = accounts;
		this.inflater = LayoutInflater.from(this.activity);
		this.mainAccountCode = mainAccountCode;
	}
	
	public void setSwitchClickListener(OnSwitchClickListener listener) {
		this.switchListener = listener;
	}
	
	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == accounts || accounts.size() < 1) {
            return null;
        }
		
		ViewHolder holder = null;
		// Rows are recycled: a new view is inflated, and its child views cached in a ViewHolder
		// tag, only when there is no convertView.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.include_setup_item_sub_accout, null);
			
			holder = new ViewHolder(this);
			
			holder.divider = convertView.findViewById(R.id.setup_vest_set_divider);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.setup_vest_set_head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.setup_vest_set_name_tv);
			holder.switchIcon = (ImageView) convertView.findViewById(R.id.setup_vest_set_open_iv);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		long vestCode = accounts.get(position).accountCode;
		
		CytanixApp.getInfoLoader().setIcon(holder.headIcon, vestCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameText, vestCode, 0.0F);
		
		// checked decides whether the switch is shown, and INVISIBLE keeps its layout space when
		// hidden. When shown, open picks the on or off image.
		if (accounts.get(position).checked) {
			holder.switchIcon.setVisibility(View.VISIBLE);
			if (accounts.get(position).open) {
				holder.switchIcon.setImageResource(R.drawable.ic_setup_open);
			} else {
				holder.switchIcon.setImageResource(R.drawable.ic_setup_close);
			}
		} else {
			holder.switchIcon.setVisibility(View.INVISIBLE);
		}
		
		// The listener is replaced on every bind because a recycled view may now show a different
		// position.
		holder.switchIcon.setOnClickListener(new ItemSwitchClickListener(this, position));
		holder.typeText = (TextView) convertView.findViewById(R.id.setup_vest_set_type_tv);
		if (vestCode == mainAccountCode) {
			holder.typeText.setText("主账号");
		} else {
			holder.typeText.setText("副账号");
		}
		
		return convertView;
	}
}
