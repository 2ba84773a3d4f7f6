package com.cytanix.app.letter.message;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 邮件礼物适配器子项存储视图
 */
class GiftViewHolder {
	/** 礼物图 */
	public ImageView icon;
	/** 名称 */
	public TextView nameView;
}
