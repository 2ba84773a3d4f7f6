/*
 * Grid variant that shows the data items, then one delete button, then blank padding; with no data
 * it shows nothing and leaves edit mode. The delete button enters edit mode, and in edit mode the
 * blank slots end it.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 效果：最后一个位置是一个删除按钮<br>
 * 模式：暂未实现<br>
 * 按钮：点击最后位置的减号执行删除动作(enterEditMode)。
 *
 */
public class DelEasyGridView extends EasyGridView {

	public DelEasyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DelEasyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void buildItems() {
		if (delIconRes != 0) {
			delIcon = BitmapFactory.decodeResource(getResources(), delIconRes);
		} else {
			delIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_del);
		}
		displayItems.clear();
		if (dataItems == null || dataItems.size() == 0) {
			editMode = false;
			adapter.setEditMode(false);
		} else {
			for (int i = 0; i < dataItems.size(); i++) {
				displayItems.add(dataItems.get(i));
			}
			// In edit mode the delete button is dropped. addBlankItems then always leaves at least
			// one blank, which serves as the done slot.
			if (!editMode) {
				addDelButton(displayItems);
			}
			addBlankItems(displayItems.size());
		}
	}

	@Override
	protected void handleSpecialItem(int position) {
		if (!editMode && (position == (displayItems.size() - blankCount - 1))) {
			enterEditMode();
		} else if (editMode && position >= displayItems.size() - blankCount) {
			onDoneClicked();
		}
	}

}
