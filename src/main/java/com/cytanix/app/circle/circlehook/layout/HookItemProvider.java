/*
 * Contract for supplying a row view and its ItemViewHolder, and for filling that holder from a
 * RankEntry at a list position.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;
import com.cytanix.app.circle.circlerank.data.RankEntry;

public interface HookItemProvider {

	/**
	 * 创建对应的renderView
	 */
	public View getItemView();
	
	public ItemViewHolder getViewHolder();
	
	public void handleContentView(ItemViewHolder holder, int position, RankEntry info);
}
