/*
 * Adds one GifImageView to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import pl.droidsonroids.gif.GifImageView;

public class GifHolder extends MessageBaseHolder {

	//消息内容
	public GifImageView gifView;
}
