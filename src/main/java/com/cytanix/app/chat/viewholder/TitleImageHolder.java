package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a title, content, auxiliary content and an image.
 */
public class TitleImageHolder extends MessageBaseHolder {
	//头部
	public TextView messageTitleTv;	
	//内容
	public TextView messageDetailTv_head;
	//辅助内容
	public TextView messageContentTv_head;
	//图片
	public ImageView messageIc;
}
