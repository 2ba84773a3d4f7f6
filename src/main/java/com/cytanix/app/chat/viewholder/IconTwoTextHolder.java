package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a picture beside two lines of text.
 */
public class IconTwoTextHolder extends MessageBaseHolder {
	//图片
	public ImageView pictureIv;
	//第一行文字
	public TextView topTv;
	//第二行文字
	public TextView bottomTv;
}
