/*
 * Adds a second avatar image and a text view to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class AvatarTextHolder extends MessageBaseHolder {

	//头像
	public ImageView avatarView2;
	//消息
	public TextView textView;
	
}
