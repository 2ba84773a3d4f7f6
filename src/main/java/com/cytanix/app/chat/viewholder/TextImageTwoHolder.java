package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a group card: name, member count, type icon and action.
 */
public class TextImageTwoHolder extends MessageBaseHolder {
	
	//组名
	public TextView messageNameTv;
	//组内人数
	public TextView messageTitleTv;
	//组类型
	public ImageView messageIc;
	//动作
	public TextView messageActionTv;
}
