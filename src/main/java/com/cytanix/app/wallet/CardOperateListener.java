/*
 * Callbacks for CardOperateDialog's select and add buttons, each given the dialog's card type.
 */
package com.cytanix.app.wallet;

public interface CardOperateListener {
	
	void onSelect(int cardType);
	
	void onAdd(int cardType, String num);
	
}
