/*
 * Binds a people-count row: it hides the icon, dates and header, shows the count and both action
 * areas, and tags the clickable layouts with the whole record so click handlers can read it back.
 */
package com.cytanix.app.guest.detail.item;

import android.view.View;

import com.cytanix.app.guest.model.TradeRecord;

/**
 * 人数记录的处理类
 */
public class PeopleItemBinder extends ItemBinder {

	@Override
	public void bind(ItemHolder holder, TradeRecord record) {
		holder.icon.setVisibility(View.GONE);
		holder.catchText.setVisibility(View.GONE);
		holder.latestText.setVisibility(View.GONE);
		holder.countText.setVisibility(View.VISIBLE);
		
		holder.countText.setText(record.status + "人");
		
		holder.nameText.setText(record.name);
		
		// 详细日期
		if (record.startTime != 0L) {
			holder.valueText.setVisibility(View.VISIBLE);
			holder.valueText.setText(record.detailDate);
		} else {
			// INVISIBLE rather than GONE keeps the value slot's space when the record has no start
			// time.
			holder.valueText.setVisibility(View.INVISIBLE);
		}
		
		holder.headerLayout.setVisibility(View.GONE);
		holder.firstActionLayout.setVisibility(View.VISIBLE);
		holder.secondActionLayout.setVisibility(View.VISIBLE);

		// 三个点击区域, 直接使用 record 作为 tag
		holder.contentLayout.setTag(record);
		holder.firstActionLayout.setTag(record);
		holder.secondActionLayout.setTag(record);
		// Unlike the three other areas, the header is tagged with the record id only.
		holder.headerLayout.setTag(record.recordId);
	}

}
