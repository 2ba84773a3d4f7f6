package com.cytanix.app.guest.detail.item;

import com.cytanix.app.guest.model.TradeRecord;

/**
 * 抽象的Binder类, 明细记录显示, 不同的记录类型, 分别有自己的处理类
 */
public abstract class ItemBinder {

	/**
	 * @param holder view 容器
	 * @param record 明细记录
	 */
	public abstract void bind(ItemHolder holder, TradeRecord record);
	
}
