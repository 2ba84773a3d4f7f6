/*
 * Adds two text views, leftView and rightView, to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.TextView;

public class TwoTextHolder extends MessageBaseHolder {

	//第一行
	public TextView leftView;
	//第二行
	public TextView rightView;
}
