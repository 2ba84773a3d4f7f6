/*
 * Adds a group image and four text views to MessageBaseHolder's fields; it only holds references.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextGroupHolder extends MessageBaseHolder {
	//组名
	public TextView nameView10;
	//类型标签
	public TextView statusView3;
	//组头像
	public ImageView imageView;
	//组内人数
	public TextView contentView4;
	//分组标题
	public TextView timeView8;
}
