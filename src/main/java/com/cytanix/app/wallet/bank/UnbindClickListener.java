/*
 * Reacts to a card row's delete area by building a ConfigurableDialog on the adapter's activity
 * that asks whether to unbind the card. The dialog's OK action is wired to
 * UnbindConfirmClickListener.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class UnbindClickListener implements View.OnClickListener {
    
    final BankCardListAdapter adapter;
    final CytanixMap map;
    
    UnbindClickListener(BankCardListAdapter adapter, CytanixMap map){
        this.adapter = adapter;
        this.map = map;
    }
    
    @Override
    public void onClick(View v) {
        ConfigurableDialog dialog = new ConfigurableDialog(adapter.activity, 1);
        dialog.setHint("确定要解除绑定吗？");
        // Passing this listener lets the confirm step reach both the adapter and the card map.
        dialog.setOkClickListener(new UnbindConfirmClickListener(this, dialog));
    }
    
}
