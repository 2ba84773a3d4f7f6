/*
 * Builds a horizontal row of equally weighted menu items from JSON. The constructor starts a
 * MenuLoadTask that fetches the JSON with getMenuJson off the main thread. bindMenus then parses
 * it with the subclass's parser and adds one view per item. Each view carries its list index as
 * its tag, so the shared MenuClickListener can look the item up in menuItems.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public abstract class DynamicMenuLayout extends LinearLayout {

	protected Context context;
	
	/** 菜单集合 */
	protected ArrayList<MenuItem> menuItems;
	
	/** 弹出子菜单 */
	MenuPopup popupMenu;
	
	/** 菜单项参数 */
	private LayoutParams itemParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
	
	public DynamicMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		new MenuLoadTask(this).execute();
	}

	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * exists before the load task is started.
	 */
	private OnClickListener itemClickListener = new MenuClickListener(this);

	/**
	 * 设置菜单
	 */
	void bindMenus(String json) {
		menuItems = createParser().parseMenus(json);
		// The weight sum equals the item count, and every view shares one params object with zero
		// width and weight 1, so three items each take a third of the row.
		this.setWeightSum(menuItems.size());
		itemParams.weight = 1;
		
		for (int i = 0; i < menuItems.size(); i++) {
			View itemView = createItemView(menuItems.get(i));
			// MenuClickListener reads this index back to find the item in menuItems.
			itemView.setTag(i);
			itemView.setLayoutParams(itemParams);
			itemView.setOnClickListener(itemClickListener);
			this.addView(itemView);
		}
	}
	
	/** 实现菜单显示项 */
	protected abstract View createItemView(MenuItem menuItem);
	
	/** 实现菜单解析器 */
	protected abstract MenuParser createParser();
	
	/** 获取菜单json数据 */
	protected abstract String getMenuJson();
	
}
