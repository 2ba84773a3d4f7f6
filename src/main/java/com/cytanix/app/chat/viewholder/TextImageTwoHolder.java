/*
 * Adds three text views and a picture view to MessageBaseHolder's fields; it holds references
 * only.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class TextImageTwoHolder extends MessageBaseHolder {
	
	//组名
	public TextView nameView2;
	//组内人数
	public TextView contentView2;
	//组类型
	public ImageView pictureView;
	//动作
	public TextView timeView2;
}
