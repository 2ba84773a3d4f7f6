/*
 * Handles the first card-list load for WalletBankCardListActivity by storing the list under key
 * 5152 on the activity. A null result, or a missing or empty list, hides the list view and shows
 * the no-bank layout. Any cards get a new adapter with the footer attached.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class BankCardLoadCallback extends EngineCallback {
    
    final WalletBankCardListActivity activity;
    final View footerView;
    
    BankCardLoadCallback(WalletBankCardListActivity activity, View footerView){
        this.activity = activity;
        this.footerView = footerView;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        if (data != null) {
            activity.cards = data.getList_CytanixMap(5152);
            if (null == activity.cards || activity.cards.size() <= 0) {
                activity.findViewById(R.id.no_bank_llyt).setVisibility(View.VISIBLE);
                activity.cardListView.setVisibility(View.GONE);
            } else {
                activity.adapter = new BankCardListAdapter(activity, activity.cards);
                // The footer is added before setAdapter, the order older ListView versions need
                // for a footer to show.
                activity.cardListView.addFooterView(footerView);
                activity.cardListView.setAdapter(activity.adapter);
            }
        } else {
            activity.findViewById(R.id.no_bank_llyt).setVisibility(View.VISIBLE);
            activity.cardListView.setVisibility(View.GONE);
        }
    }

}
