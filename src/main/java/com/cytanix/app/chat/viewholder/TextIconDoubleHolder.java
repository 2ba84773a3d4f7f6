package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for two text lines plus a QR code image and its download text.
 */
public class TextIconDoubleHolder extends MessageBaseHolder {

	//第一行文字
	public TextView topTv;
	//第二行文字
	public TextView bottomTv;
	//二维码下载
	public TextView downloadTv;
	//二维码
	public ImageView QRCodeIv;

}
