/*
 * Shows a drag grid of 96 items and a header image drawn from generated pattern groups.
 * onCreateView builds the renderer, the screen scale, the drag items and the grid with its adapter
 * and long-press listener. It must run before onDataLoaded, which uses the renderer and the header
 * view. onDataLoaded fills 25 groups and renders only the first into the header, and onDestroyView
 * recycles that bitmap and releases the drag view.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.draggridview.DragGridView;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.app.widgets.dragview.CustomDragView;
import com.cytanix.app.widgets.dragview.DragItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TasteFragment extends PictureBaseFragment {
	
	private DragGridView bodyGridView; 
	private PatternBitmapRenderer bitmapCreator;
	
	private ImageView headIconView;
	
	private ArrayList<TasteGroup> gridItems;
	
	private Bitmap bitmap;

	private CustomDragView dragView;
	ArrayList<DragItem> dragItems = new ArrayList<DragItem>();
	boolean enabled=true;
	
	private float scale = 1f;
	
	
	@Override
	public void onDataLoaded(CytanixMap result) {
		super.onDataLoaded(result);
				
		result.getLong(700);
		result.getLong(701);
		result.getShortArray(22);
		gridItems = new ArrayList<TasteGroup>();
		// Group i gets startIndex i % 5, count i / 5 and total i % 3, so group 7 gets 2, 1 and 1.
		for (int i = 0; i < 25; i++) {
			TasteGroup group = new TasteGroup(this);
			group.startIndex = i % 5;
			group.count = i / 5;
			group.total = i % 3;
			group.items = new ArrayList<ArrayList<Integer>>();
			for (int k = 0; k < 8; k++) {
				ArrayList<Integer> items = new ArrayList<Integer>();
				for (int j = 0; j < 100; j++) {
					// Each of the 8 lists holds 100 entries that cycle null, 0, 1, 2, 3 by j % 5.
					switch (j%5) {
						case 1:
							items.add(0);
							break;
						case 2:
							items.add(1);
							break;
						case 3:
							items.add(2);
							break;
						case 4:
							items.add(3);
							break;
						default:
							items.add(null);
							break;
					}
				}
				
				group.items.add(items);
			}
			
			gridItems.add(group);
		}
		
		// Group 0 has startIndex, count and total all 0.
		bitmap = bitmapCreator.renderBitmap(gridItems.get(0).startIndex, gridItems.get(0).count, gridItems.get(0).total, gridItems.get(0).items);
		
		if (null != bitmap) {
			headIconView.setImageBitmap(bitmap);
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_taste, container, false);  
		
	    int screenHeight = DeviceUtil.getScreenHeight();
		
		bitmapCreator = new PatternBitmapRenderer();
		
		// Scale is screen height over 1920: 1.0 on a 1920-pixel-high screen and about 0.67 on a
		// 1280 one.
		scale = ((float)screenHeight / 1920);
		
		// 8 rows by 12 columns gives 96 drag items; the list is cleared first so a recreated
		// view still holds 96.
		dragItems.clear();
		for (int k = 0; k < 8; k++) {
			for (int j = 0; j < 12; j++) {
				dragItems.add(new DragItem(j, k));
			}
		}
		
		headIconView = (ImageView) rootView.findViewById(R.id.head_icon_iv);
		
		bodyGridView = (DragGridView) rootView.findViewById(R.id.body_dv);
		bodyGridView.setIsSwapItem(false);
		bodyGridView.setStatusHeight(0);
		TasteGridAdapter adapter = new TasteGridAdapter(TasteFragment.this, activity, dragItems);
		  
		bodyGridView.setAdapter(adapter);
		TasteLongClickListener longClickListener=new TasteLongClickListener(this);
		bodyGridView.setLongClickViewListener(longClickListener);
		
		return rootView;
	}  

	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if(null != dragView) {
			dragView.release();
			dragView=null;
		}
		super.onDestroyView();
	}
	/**
	 * Does nothing while no drag view is set.
	 */
	public void resetDragView(){
		if(dragView!=null){
			dragView.reset();
		}
	}
 }
