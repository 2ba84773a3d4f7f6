/*
 * Grid variant that shows the data items, then one add button, then blank padding to fill the last
 * row. The add button is left out when maxCount is reached or in edit mode.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 效果：最后一个位置是一个添加按钮<br>
 * 模式：只支持设定上限，不支持下限。<br>
 * 按钮：点击最后位置的加号执行添加动作(onAddClicked)。
 *
 */
public class AddEasyGridView extends EasyGridView {

	public AddEasyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AddEasyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddEasyGridView(Context context) {
		super(context);
	}

	public void setAddIcon(int addIconRes) {
		setAddIconRes(addIconRes);
	}

	@Override
	protected void buildItems() {
		if (addIconRes != 0) {
			// The icon is decoded on every rebuild, so a resource set with setAddIcon after
			// binding is picked up on the next refresh.
			addIcon = BitmapFactory.decodeResource(getResources(), addIconRes);
		} else {
			addIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
		}
		displayItems.clear();
		// A maxCount of 0 means no limit.
		if (maxCount != 0 && dataItems.size() >= maxCount) {
			limitReached = true;
			if (limitReached) {
				for (int i = 0; i < dataItems.size(); i++) {
					displayItems.add(dataItems.get(i));
				}
			}
		} else {
			limitReached = false;
			for (int i = 0; i < dataItems.size(); i++) {
				displayItems.add(dataItems.get(i));
			}
			if (!editMode) {
				addAddButton(displayItems);
			}
		}
		addBlankItems(displayItems.size());
	}

	@Override
	protected void handleSpecialItem(int position) {
		// The add button is the last non-blank slot. With 5 data items in 4 columns there are 6
		// entries plus 2 blanks, so position 8 - 2 - 1 = 5 calls onAddClicked.
		if (!editMode && (position == (displayItems.size() - blankCount - 1))) {
			onAddClicked();
		} else if (editMode && position >= displayItems.size() - blankCount) {
			onDoneClicked();
		}
	}

}
