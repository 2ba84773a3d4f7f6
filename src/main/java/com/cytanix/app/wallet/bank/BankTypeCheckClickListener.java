/*
 * Moves BankNameListAdapter's single selection to the tapped row, then toasts the row's value
 * under key 5154 and redraws the list.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BankTypeCheckClickListener implements View.OnClickListener {
    
    final BankNameListAdapter adapter;
    final int position;
    final CytanixMap map;
    
    BankTypeCheckClickListener(BankNameListAdapter adapter, int position, CytanixMap map){
        this.adapter = adapter;
        this.position = position;
        this.map = map;
    }
    
    @Override
    public void onClick(View v) {
        // A tap on the row that is already checked does nothing. E.g. with 0 selected, a tap on 2
        // sets flag 2, clears flag 0 and makes selectedPosition 2.
        if (!adapter.checkedStates.get(position)) {
            adapter.checkedStates.put(position, true);
            adapter.checkedStates.put(adapter.selectedPosition, false);
            adapter.selectedPosition = position;
            ToastUtil.toast(map.getString(5154));
            adapter.notifyDataSetChanged();
        }
    }
    
}
