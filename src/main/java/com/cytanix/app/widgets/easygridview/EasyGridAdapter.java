/*
 * Adapter over the display list built by EasyGridView. Each entry is a map whose "type" key picks
 * an image cell or a subclass-drawn custom cell; for image cells a "data" key holds the Bitmap.
 * Image cells are sized to itemWidth and itemHeight and report taps to the OnGridItemListener
 * through a PositionClickListener. Custom cells come from createCustomView, and deleteItem and
 * handleItemClick also forward positions to the listener.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * item组成：<br>
 * 1.图片视图，如+、-、空白。 <br>
 * 2.由子类创建的自定义视图
 * 
 */
public abstract class EasyGridAdapter extends BaseAdapter {

	protected Context context;

	/** 代表数据集合 */
	protected ArrayList<HashMap<String, Object>> items;

	/** 是否是编辑模式 **/
	private boolean editMode;

	/** 视图类型 **/
	static final int VIEW_TYPE_IMAGE = 0, VIEW_TYPE_VCANVAS = 1;

	/** item宽、高 **/
	protected int itemWidth, itemHeight;

	/**
	 * EasyGridView.bindAdapter sets this to the grid itself; PositionClickListener reads it.
	 */
	OnGridItemListener listener;

	public EasyGridAdapter(Context context) {
		this.context = context;
	}

	/** 当 ItemType == 1调用该方法，可 自定义item视图 */
	protected abstract View createCustomView(int position, View convertView, ViewGroup parent);

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	public void setListener(OnGridItemListener listener) {
		this.listener = listener;
	}

	public void setItems(ArrayList<HashMap<String, Object>> items) {
		this.items = items;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}

	/**
	 * 删除某项数据
	 */
	public void deleteItem(int position) {
		// In EasyGridView this reaches onItemMoved, which removes the data item in edit mode and
		// otherwise only reports the position.
		if (listener != null) {
			listener.onItemMoved(position);
		}
	}

	/**
	 * Forwards the position to the listener's onItemRemoved, which EasyGridView reports as a click
	 * or a drag. Returns false when no listener is set.
	 */
	public boolean handleItemClick(int position) {
		boolean eventHandled = false;
		if (listener != null) {
			listener.onItemRemoved(position);
			eventHandled = true;
		}
		return eventHandled;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;// 设置绘制item的时候需要用到的布局的类型
	}

	@Override
	public int getItemViewType(int position) {
		// An entry without an Integer under "type" throws here. Any type other than 0 or 1 is
		// drawn as an image.
		int type = (Integer) items.get(position).get("type");
		return type == VIEW_TYPE_IMAGE ? VIEW_TYPE_IMAGE : type == VIEW_TYPE_VCANVAS ? VIEW_TYPE_VCANVAS : VIEW_TYPE_IMAGE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, Object> item = items.get(position);
		int viewType = getItemViewType(position);
		if (viewType == VIEW_TYPE_IMAGE) {
			ImageViewHolder imageViewHolder;
			// A new image cell takes the fixed itemWidth and itemHeight. The cast needs the
			// layout's ImageView to sit inside a LinearLayout.
			if (convertView == null) {
				imageViewHolder = new ImageViewHolder(this);
				convertView = View.inflate(context, R.layout.easygridview_item_icon, null);
				imageViewHolder.imageView = (ImageView) convertView.findViewById(R.id.icon_iv);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageViewHolder.imageView.getLayoutParams();
				layoutParams.width = itemWidth;
				layoutParams.height = itemHeight;// 重新设定layoutParams
				imageViewHolder.imageView.setLayoutParams(layoutParams);
				convertView.setTag(imageViewHolder);
			} else {
				imageViewHolder = (ImageViewHolder) convertView.getTag();
			}
			Bitmap icon = (Bitmap) item.get("data");
			imageViewHolder.imageView.setImageBitmap(icon);
			// A new listener is set on every bind because recycled cells can show a different
			// position.
			imageViewHolder.imageView.setOnClickListener(new PositionClickListener(this, position));
		} else if (viewType == VIEW_TYPE_VCANVAS) {
			// The subclass handles custom cells completely, including recycling and clicks.
			convertView = createCustomView(position, convertView, parent);
		}
		return convertView;
	}

}
