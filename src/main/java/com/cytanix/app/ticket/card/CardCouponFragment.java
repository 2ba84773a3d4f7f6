/*
 * Shows the coupon page. onCreateView inflates the shared card list layout, finds its ListView and
 * attaches a new CardCouponAdapter. onDestroyView empties and drops that adapter, so the next
 * onCreateView starts with a fresh one.
 */
package com.cytanix.app.ticket.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 卡券
 * 
 */
public class CardCouponFragment extends CytanixFragment {

	private ListView listView;
	private CardCouponAdapter adapter;
	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The same layout and list id are used by the discount and voucher pages.
		contentView = inflater.inflate(R.layout.fragment_card_select, container, false);

		listView = (ListView) contentView.findViewById(R.id.card_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new CardCouponAdapter(this);
		listView.setAdapter(adapter);
		
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Null before the first onCreateView and after an earlier destroy.
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
	}

}
