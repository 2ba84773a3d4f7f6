/*
 * Sets the hint of a SwipeAcceptDialog from a loader reply. If the status is 0 or 65637 and key
 * 679 of the reply map holds 0, the hint names the amount in grams and the food name. In every
 * other case, including a null map, it uses a generic greeting that states the amount.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.text.SwipeAcceptDialog;

class GreetCallback extends EngineCallback {
	final ActionClickListener outer;
	final SwipeAcceptDialog dialog;
	final int amount;
	final CytanixString name;
	GreetCallback(ActionClickListener outer, SwipeAcceptDialog dialog, int amount, CytanixString name) {
		this.outer = outer;
		this.dialog = dialog;
		this.amount = amount;
		this.name = name;
	}
	
	@Override
	public void callbackProcess(int nStatus, CytanixMap extras) {
		if (nStatus == 0 || nStatus == 65637) {
			if (extras != null && extras.getLong(679) == 0) {
				dialog.setHint("哪里有美食哪里就有你~\n送您一条" + amount + "g" + name + "，以表诚意");
				return;
			}
		}
		dialog.setHint("人与人相遇的概率是180亿分之一\n很高兴认识你，" + amount + "g鱼以表诚意");
	};
}
