/*
 * Click handler for rows whose nets are counting down. It reads the NetOrderInfo from the button's
 * tag, passes it to the dialog's onSunningSelected, then dismisses the dialog.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

import com.cytanix.app.net.boat.NetOrderInfo;

class SunningClickListener implements View.OnClickListener {

    final NetListAdapter adapter;

    SunningClickListener(NetListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NetOrderInfo info = (NetOrderInfo) view.getTag();
        adapter.dialog.listener.onSunningSelected(info);
        adapter.dialog.dismiss();
    }
}
