/*
 * Grid adapter for picking salt fish: each cell shows an icon, a weight and a check box. The
 * selection is kept twice, as positions in checkedStates and as the chosen maps in selectedItems.
 * toggleSelection updates both and redraws, while setItems swaps the data and redraws. Head images
 * are made square to the background's height, which an ImageLayoutListener measures once and
 * caches in imageSize for all later cells.
 */
package com.cytanix.app.pool.action;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SaltFishGridAdapter extends BaseAdapter {
	
	private ArrayList<CytanixMap> items;
	private CytanixActivity activity;
	/**
	 * Keyed by list position; setItems does not reset it, so checks stay on the same positions
	 * when the list changes.
	 */
	private SparseBooleanArray checkedStates;
	private ArrayList<CytanixMap> selectedItems;
	/**
	 * Zero until an ImageLayoutListener measures a cell's background; from then on every cell
	 * shares the value.
	 */
	int imageSize;
	
	public SaltFishGridAdapter(Context context) {
		// The context must be an CytanixActivity or this cast throws ClassCastException.
		this.activity = (CytanixActivity) context;
		this.checkedStates = new SparseBooleanArray();
		this.selectedItems = new ArrayList<CytanixMap>();
	}
	
	public ArrayList<CytanixMap> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * The position must be valid for the current items. The contains checks keep selectedItems
	 * free of duplicates, and avoid removing an entry that is absent.
	 */
	public void toggleSelection(int position) {
		if (checkedStates.get(position)) {
			checkedStates.put(position, false);
			if (selectedItems.contains(this.items.get(position))) {
				selectedItems.remove(this.items.get(position));
			}
		} else {
			checkedStates.put(position, true);
			if (!selectedItems.contains(this.items.get(position))) {
				selectedItems.add(this.items.get(position));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * A null argument becomes an empty list, so after this call getCount and getItem never see
	 * null items.
	 */
	public void setItems(ArrayList<CytanixMap> items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<CytanixMap>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Null items return an empty map, but getCount is already 0 in that case.
		return this.items == null ? new CytanixMap() : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder holder;
		if (convertView == null) {
			holder = new GridItemHolder(this);
			
			// Passing parent with false gives the cell the grid's layout params without attaching
			// it to the grid.
			convertView = LayoutInflater.from(activity).inflate(R.layout.griditem_pool_addsaltfish, parent, false);
			holder.leftDiv = convertView.findViewById(R.id.left_div);
			holder.topDiv = convertView.findViewById(R.id.top_div);
			holder.rightDiv = convertView.findViewById(R.id.right_div);
			holder.bottomDiv = convertView.findViewById(R.id.bottom_div);
			holder.head = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.bg = (ImageView) convertView.findViewById(R.id.bg_iv);
			holder.weight = (TextView) convertView.findViewById(R.id.weight_tv);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.choice_cb);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		
		//三列一行，最后一列不显示右侧分隔线
		switch (position % 3) {
		
		// Left dividers are always hidden. Columns 0 and 1 show a right divider and column 2 does
		// not; for example, position 7 is column 1 and keeps its right divider. The top and bottom
		// dividers are not touched here.
		case 0:
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.VISIBLE);
		
			break;
		case 1:
			
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.VISIBLE);
			
			break;
		case 2:
			
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.GONE);
			
			
			break;
		}
		ViewGroup.LayoutParams params = holder.head.getLayoutParams();
		// Until imageSize is known, each bind adds another listener, and each listener removes
		// itself after its first layout.
		if(imageSize > 0){
			//直接设置大小
			params.width = imageSize;
			params.height = imageSize;
			holder.head.setLayoutParams(params);
		}else{
			//监听图片大小，然后设置
			final WeakReference<ImageView> bgRef = new WeakReference<ImageView>(holder.bg);
			final WeakReference<ImageView> headRef = new WeakReference<ImageView>(holder.head);
			// Weak references mean the listener does not keep the cell's image views reachable
			// while it waits for layout.
			bgRef.get().getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, bgRef, params, headRef));
		}
		
		
		// The check state is set on every bind, because a recycled cell still carries the state of
		// its previous position.
		if (checkedStates.get(position)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		CytanixMap weelFish = (CytanixMap) getItem(position);
		CytanixApp.getInfoLoader().setIcon(holder.head, weelFish.getLong(48),R.drawable.ic_default);//显示默认图片
		// The key 4866 value is divided by 1000 with integer division; for example, 750 gives 0
		// and shows <1g, while 2500 shows 2g.
		long weight = weelFish.getLong(4866) / 1000; //鱼重
		if(weight < 1){
			holder.weight.setText("<1g");//咸鱼可能小于1g
		}else{
			holder.weight.setText(weight + "g");
		}
		
		return convertView;
	}

	
	

}
