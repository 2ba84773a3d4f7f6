/*
 * Base grid that turns a caller's data list into a display list of data cells, add and delete
 * button cells and blank padding, then routes taps back out. bindAdapter stores the data list,
 * lets the subclass's buildItems fill displayItems, and wires the adapter to that list and to this
 * view; refresh rebuilds the list and notifies the adapter. Taps on image cells arrive as
 * onItemSelected and go to handleSpecialItem, which calls onAddClicked, enterEditMode or
 * onDoneClicked. dragGrained decides whether results go to the OnItemMoveListener or the
 * OnGridEventListener.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.cytanix.app.attrs.StyleableIds;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用法：1.继承本类 2.实现创建网格数据的方法 3.实现处理特殊item的方法
 * 
 */
public abstract class EasyGridView extends MyGridView implements OnGridItemListener {

	/** 创建网格数据 **/
	protected abstract void buildItems();

	/** 处理特殊item **/
	protected abstract void handleSpecialItem(int position);

	/**
	 * Resource ids for custom icons; 0 makes subclasses decode their default drawable into addIcon
	 * and delIcon during buildItems.
	 */
	protected int addIconRes;
	protected int delIconRes;
	protected Bitmap addIcon;
	protected Bitmap delIcon;

	private OnGridEventListener listener;
	private OnItemMoveListener dragListener;

	/**
	 * Set in bindAdapter. When true, events go to dragListener; when false, they go to listener.
	 */
	private boolean dragGrained;
	private int dragPosition;

	protected EasyGridAdapter adapter;

	protected boolean editMode = false;

	/**
	 * Number of blank cells at the end of displayItems after the last build. Subclasses subtract
	 * it from the size to find the button positions.
	 */
	protected int blankCount = 0;

	protected boolean limitReached = false;

	/**
	 * A value of 0 means no limit.
	 */
	protected int maxCount = 0;

	/** 显示项：数据项、按钮项、空白填充项 */
	protected ArrayList<HashMap<String, Object>> displayItems;

	/** 代表数据集合 */
	protected ArrayList<HashMap<String, Object>> dataItems;

	/** 适配器列数 **/
	private int columns = 4;

	/** item宽、高 **/
	private int itemWidth, itemHeight;

	/**
	 * Columns, item width and item height are read from attribute indexes 0, 1 and 2. Columns must
	 * be non-zero before addBlankItems, which divides by it, so without the attribute (or with the
	 * context-only constructor) it stays at 4, as the layouts set it.
	 */
	public EasyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup04);
		columns = ta.getInteger(0, columns);
		itemWidth = ta.getDimensionPixelOffset(1, 0);
		itemHeight = ta.getDimensionPixelOffset(2, 0);
		ta.recycle();
	}

	public EasyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup04);
		columns = ta.getInteger(0, columns);
		itemWidth = ta.getDimensionPixelOffset(1, 0);
		itemHeight = ta.getDimensionPixelOffset(2, 0);
		ta.recycle();
	}

	public EasyGridView(Context context) {
		super(context);
	}

	public void setListener(OnGridEventListener listener) {
		this.listener = listener;
	}

	public void setDragListener(OnItemMoveListener dragListener) {
		this.dragListener = dragListener;
	}

	protected void addAddButton(List<HashMap<String, Object>> items) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("type", EasyGridAdapter.VIEW_TYPE_IMAGE);
		item.put("data", addIcon);
		items.add(item);
	}

	/**
	 * Must run before refresh or any edit-mode change, since those use adapter and displayItems.
	 * The caller's list is kept by reference, so onItemMoved removes items from it directly.
	 * buildItems clears displayItems before filling it, so only buildItems decides its contents.
	 */
	public void bindAdapter(boolean dragMode, ArrayList<HashMap<String, Object>> items, EasyGridAdapter adapter) {
		dragGrained = dragMode;
		this.dataItems = items;
		this.adapter = adapter;
		displayItems = new ArrayList<HashMap<String, Object>>();
		displayItems.addAll(items);
		buildItems();
		adapter.setItems(displayItems);
		adapter.setListener(this);
		adapter.setItemWidth(itemWidth);
		adapter.setItemHeight(itemHeight);
		this.setSelector(new ColorDrawable(Color.TRANSPARENT));
		setAdapter(adapter);
	}

	/**
	 * Rebuilds displayItems in place; the adapter holds the same list object, so a notify is
	 * enough.
	 */
	public void refresh() {
		buildItems();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Pads the list to whole rows. Outside edit mode, 6 items in 4 columns give 2 blanks and 8
	 * give 0. In edit mode a count that is a multiple gets a full extra row, so 8 gives 4 and 6
	 * gives 2, which leaves at least one blank to act as done.
	 */
	protected void addBlankItems(int itemSize) {
		Bitmap blankIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_blank);
		if (editMode) {
			blankCount = ((itemSize / columns) + 1) * columns - itemSize;
		} else {
			blankCount = (itemSize % columns == 0 ? (itemSize / columns) : (itemSize / columns + 1)) * columns - itemSize;
		}
		for (int i = 0; i < blankCount; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("type", EasyGridAdapter.VIEW_TYPE_IMAGE);
			item.put("data", blankIcon);
			displayItems.add(item); // 填充空白的图标
		}
	}

	protected void addDelButton(List<HashMap<String, Object>> items) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("type", EasyGridAdapter.VIEW_TYPE_IMAGE);
		item.put("data", delIcon);
		items.add(item);
	}

	/*
	 * 将adapter设置为可删除模式
	 */
	public void enterEditMode() {
		// The rebuild drops the button cells, since every subclass adds them only outside edit
		// mode.
		this.setEditMode(true);
		refresh();
	}

	/**
	 * 新增图标（+）
	 */
	public void setAddIconRes(int addIconRes) {
		this.addIconRes = addIconRes;
	}

	/**
	 * Keeps the adapter's flag in step with this view's flag.
	 */
	private void setEditMode(boolean editMode) {
		this.editMode = editMode;
		adapter.setEditMode(editMode);
	}

	public void exitEditMode() {
		setEditMode(false);
		refresh();
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	protected void onDoneClicked() {
		setEditMode(false);
		refresh();
	}

	/**
	 * PositionClickListener calls this for every image-cell tap, data cells included;
	 * handleSpecialItem ignores positions that are not button or blank slots.
	 */
	@Override
	public void onItemSelected(int position) {
		handleSpecialItem(position);
	}

	/**
	 * Reached from adapter.handleItemClick. A tap is reported as onItemClick, or as onItemDragged
	 * in drag mode.
	 */
	@Override
	public void onItemRemoved(int position) {
		if (dragGrained) {
			if (dragListener != null) {
				dragListener.onItemDragged(dragPosition, position);
			}
		} else {
			if (listener != null) {
				listener.onItemClick(position);
			}
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Subclasses call this for the add button. It is reported as onDataChanged, or as
	 * onItemDeleted in drag mode.
	 */
	protected void onAddClicked() {
		if (dragGrained) {
			if (dragListener != null) {
				dragListener.onItemDeleted(dragPosition);
			}
		} else {
			if (listener != null) {
				listener.onDataChanged();
			}
		}
	}

	/**
	 * Reached from adapter.deleteItem. In edit mode it removes the item at position from the
	 * caller's list, leaves edit mode and reports onItemLongClick, or onItemSwapped in drag mode.
	 * Otherwise it only reports onItemRemove, or onItemExchanged. The position works as an index
	 * into dataItems because data cells come first in displayItems.
	 */
	@Override
	public void onItemMoved(int position) {
		if (editMode) {
			dataItems.remove(position);
			setEditMode(false);
			if (dragGrained) {
				if (dragListener != null) {
					dragListener.onItemSwapped(dragPosition, position);
				}
			} else {
				if (listener != null) {
					listener.onItemLongClick(position);
				}
			}
		} else {
			if (dragGrained) {
				if (dragListener != null) {
					dragListener.onItemExchanged(dragPosition, position);
				}
			} else {
				if (listener != null) {
					listener.onItemRemove(position);
				}
			}
		}
		refresh();
	}

}
