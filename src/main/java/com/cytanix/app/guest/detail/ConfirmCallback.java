/*
 * Completion callback for a deal confirmed without the fee dialog; on success it reloads the
 * owning response list.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.guest.request.DoneListener;

class ConfirmCallback implements DoneListener {
	
	final ResponseClickListener owner;
	ConfirmCallback(ResponseClickListener owner) { this.owner = owner; }

	@Override
	public void onSuccess() {
		owner.owner.reload();
	}
    
}
