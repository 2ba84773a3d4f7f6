/*
 * After a deal confirmed from the fee dialog succeeds, reloads the ResponseListAdapter reached
 * through the confirm listener's owner chain.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.guest.request.DoneListener;

class PaymentCallback implements DoneListener {
	
	final PaymentConfirmListener parent;
	PaymentCallback(PaymentConfirmListener parent) { this.parent = parent; }

	@Override
	public void onSuccess() {
		parent.owner.owner.reload();
	}
    
}
