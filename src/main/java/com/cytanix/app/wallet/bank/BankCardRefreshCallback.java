/*
 * Reloads the card list after a change, writing the cards under key 5152 into the activity as the
 * load callback does. It sets both the empty layout and the list visibility each way, so a screen
 * that was empty can show cards again, and the reverse.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class BankCardRefreshCallback extends EngineCallback {
    
    final WalletBankCardListActivity activity;
    
    BankCardRefreshCallback(WalletBankCardListActivity activity){
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        if (data != null) {
            activity.cards = data.getList_CytanixMap(5152);
            if (null == activity.cards || activity.cards.size() <= 0) {
                activity.findViewById(R.id.no_bank_llyt).setVisibility(View.VISIBLE);
                activity.cardListView.setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.no_bank_llyt).setVisibility(View.GONE);
                activity.cardListView.setVisibility(View.VISIBLE);
                // The adapter is null when the first load found no cards; otherwise it is kept and
                // only its list is swapped, which also keeps its open-row tracking.
                if (null == activity.adapter) {
                    activity.adapter = new BankCardListAdapter(activity, activity.cards);
                    activity.cardListView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setList(activity.cards);
                }
            }
        } else {
            activity.findViewById(R.id.no_bank_llyt).setVisibility(View.VISIBLE);
            activity.cardListView.setVisibility(View.GONE);
        }
    }

}
