/*
 * FishCanonDialog subclass that sends the chosen fish to a guest as a greeting. sendShoot packs
 * the guest code, the fishId from the base dialog, the fish value, the target code and the seat
 * number into a CytanixMap. It submits that map to the engine loader, and GreetCallback reports
 * the outcome.
 */
package com.cytanix.app.guest.detail;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGuest;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.widgets.CytanixActivity;

public class GreetDialog extends FishCanonDialog {
	
	private long guestCode;
	private int seatNumber;

	public GreetDialog(CytanixActivity activity, int seatNumber, long guestCode) {
		super(activity, true);
		this.seatNumber = seatNumber;
		this.guestCode = guestCode;
	}

	@Override
	protected void sendShoot(long targetCode, int fish) {
		CytanixMap send = new CytanixMap();
		send.put(50, this.guestCode);
		send.put(51, fishId);
		send.put(698, fish);
		send.put(662, targetCode);
		send.put(739, seatNumber);
		CytanixApp.getEngineLoader().submit(1, InsGuest.SAY_HELLO, send, new GreetCallback(this));
	}

}
