/*
 * Binds a stock row: it loads the icon and name for the record id through the app's info loader,
 * shows the first and latest dates and the share count, and shows only the header area.
 */
package com.cytanix.app.guest.detail.item;

import android.view.View;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.model.TradeRecord;

/**
 * 股份记录处理类
 */
public class StockItemBinder extends ItemBinder {
	
	@Override
	public void bind(ItemHolder holder, TradeRecord record) {
		// 头像 + 名称
		CytanixApp.getInfoLoader().setIcon(holder.icon, record.recordId);
		CytanixApp.getInfoLoader().setName(holder.nameText, record.recordId, 0.0F);
		holder.icon.setTag(record.recordId);
		
		// 股份首次时间和最新时间
		holder.catchText.setText("首次 " + record.startDate);
		holder.latestText.setText("最新 " + record.endDate);
		
		holder.headerLayout.setVisibility(View.VISIBLE);
		holder.firstActionLayout.setVisibility(View.GONE);
		holder.secondActionLayout.setVisibility(View.GONE);

		// 数量
		holder.valueText.setText(record.count + "股");
		
		// The header carries the same id tag as the icon, so a click on either can find the same
		// record.
		holder.headerLayout.setTag(record.recordId);
	}

}
