package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for three stacked lines plus a right-side icon with text and its markers.
 */
public class MultiTextImageHolder extends MessageBaseHolder {

	//第一行
	public TextView messageTopTv;
	//第二行
	public TextView messageBottomTv;
	//第三行
	public TextView messageFootTv;
	//右边的图标
	public ImageView messageIc;
	//右边的文字
	public TextView messageRightTv;
	//右边的前标示
	public TextView messageRightHeadTv;
	//右边的后标示
	public TextView messageRightBackTv;
}
