/*
 * Adds three text views and an icon to MessageBaseHolder's fields; the class only holds
 * references.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextIconDoubleHolder extends MessageBaseHolder {

	//第一行文字
	public TextView titleView;
	//第二行文字
	public TextView nameView11;
	//二维码下载
	public TextView timeView9;
	//二维码
	public ImageView iconView;

}
