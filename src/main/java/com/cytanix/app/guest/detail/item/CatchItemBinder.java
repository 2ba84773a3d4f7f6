package com.cytanix.app.guest.detail.item;

import android.view.View;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.model.TradeRecord;

/**
 * 抓鱼记录处理类
 */
public class CatchItemBinder extends ItemBinder {

	@Override
	public void bind(ItemHolder holder, TradeRecord record) {
		// 头像 + 名称
		CytanixApp.getInfoLoader().setIcon(holder.icon, record.recordId);
		CytanixApp.getInfoLoader().setName(holder.nameText, record.recordId, 0.0F);
		holder.icon.setTag(record.recordId);
		
		// 日期
		holder.catchText.setText("最新得鱼 " + record.endDate);

		// An adapter binds all its rows with this one binder, so the views set here keep their state
		// and the others keep the layout's visibility.
		holder.latestText.setVisibility(View.GONE);
		holder.headerLayout.setVisibility(View.VISIBLE);
		
		holder.firstActionLayout.setVisibility(View.GONE);
		holder.secondActionLayout.setVisibility(View.GONE);

		// 重量
		holder.valueText.setText((record.amount / 1000L) + "g");

		// The header tag is the recordId, matching the other binders.
		holder.headerLayout.setTag(record.recordId);
	}

}
