/*
 * Grid variant that shows the data items, then add and delete buttons, then blank padding. With no
 * data only the add button shows, and edit mode is forced off. At maxCount only the delete button
 * follows the data, and in edit mode neither button is added. handleSpecialItem maps taps on these
 * slots to onAddClicked, enterEditMode or onDoneClicked using the same rules.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 效果：最后两位分别是添加按钮和删除按钮<br>
 * 模式：只支持设定上限<br>
 * 按钮：点击添加动作（onAddClicked)，点击删除动作（enterEditMode)。
 * 
 */
public class AllEasyGridView extends EasyGridView {

	/**
	 * True when the last build found no data, so slot 0 is the add button.
	 */
	private boolean emptyState = false;

	public AllEasyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AllEasyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AllEasyGridView(Context context) {
		super(context);
	}

	/**
	 * 设置 网格数据
	 */
	@Override
	protected void buildItems() {
		if (addIconRes != 0) {
			addIcon = BitmapFactory.decodeResource(getResources(), addIconRes);
		} else {
			addIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
		}
		if (delIconRes != 0) {
			delIcon = BitmapFactory.decodeResource(getResources(), delIconRes);
		} else {
			delIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_del);
		}
		displayItems.clear();
		if (dataItems.size() == 0 || dataItems == null) {
			// An empty grid also clears edit mode on the adapter, so buttons return once data is
			// added.
			editMode = false;
			adapter.setEditMode(false);
			emptyState = true;
			addAddButton(displayItems);
		} else {
			if (maxCount != 0 && dataItems.size() >= maxCount) {
				emptyState = false;
				limitReached = true;
				if (limitReached) {
					for (int i = 0; i < dataItems.size(); i++) {
						displayItems.add(dataItems.get(i));
					}
					// At the limit only delete is offered, so it becomes the last non-blank slot.
					if (!editMode) {
						addDelButton(displayItems);
					}
				}
			} else {
				emptyState = false;
				limitReached = false;
				for (int i = 0; i < dataItems.size(); i++) {
					displayItems.add(dataItems.get(i));
				}
				if (!editMode) {
					addAddButton(displayItems);
					addDelButton(displayItems);
				}
			}
		}
		// The padding count is stored in blankCount, which handleSpecialItem uses to find the
		// button slots.
		addBlankItems(displayItems.size());
	}

	/**
	 * 处理特殊item，如新增、删除
	 */
	@Override
	protected void handleSpecialItem(int position) {
		if (emptyState) {
			if (position == 0) {
				onAddClicked();
				return;
			}
		} else {
			if (limitReached) {
				if (!editMode && (position == (displayItems.size() - blankCount - 1))) {
					enterEditMode();
				} else if (editMode && position >= (displayItems.size() - blankCount)) {
					onDoneClicked();
				}
			} else {
				// Below the limit, 3 data items in 4 columns give 3 items, add, delete and 3
				// blanks, 8 in all. Add is then position 8 - 3 - 2 = 3 and delete is position 4.
				if (!editMode && (position == (displayItems.size() - blankCount - 2))) {
					// 非删除模式时，添加
					onAddClicked();
				} else if (!editMode && (position == (displayItems.size() - blankCount - 1))) {
					// 非删除模式时，删除
					enterEditMode();
				} else if (editMode && position >= displayItems.size() - blankCount) {
					// 删除模式时，退出删除模式
					onDoneClicked();
				}
			}
		}
	}

}
