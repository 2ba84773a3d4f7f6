package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a group entry: name, type label, avatar, member count and section title.
 */
public class ImageTextGroupHolder extends MessageBaseHolder {
	//组名
	public TextView groupNameTv;
	//类型标签
	public TextView groupFlagTv;
	//组头像
	public ImageView groupFaceIv;
	//组内人数
	public TextView memberCountTv;
	//分组标题
	public TextView groupTitleTv;
}
