/*
 * Shows one of several data groups behind a door image that is split into five tap columns.
 * onCreateView measures the door at its own preferred size, cuts that width into five equal click
 * areas tagged 0 to 4, and passes them with a BlessClickListener to the door view. onDataLoaded
 * stores one int-array list per received map and calls refresh, which shows the door and a built
 * picture for the current index. index starts at 0, and both index and refresh are
 * package-visible. onDestroyView recycles the bitmap and drops the areas and data.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.app.friend.picture.click.CytaNixView;
import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BlessFragment extends PictureBaseFragment {
	/** 图片生成器 */
	private BlessPicture bitmapMaker;
	/** 图片控件 */
	private ImageView contentImage;
	/** bitmap */
	private Bitmap bitmap;
	/** 点击区域 */
	private ArrayList<ClickArea> clickAreas;
	/** 门 */
	private CytaNixView doorView;
	/** 当前数据索引 */
	int index;
	/** 5组数据 */
	private ArrayList<ArrayList<int[]>> dataLists;
	
	/**
	 * 根据索引切换门图片
	 */
	private int getDoorResId(int index){
		// Index 0 and any value outside 1 to 4 fall back to this default door.
		int resId = R.drawable.yuyou_picture_bless_door_bless;
		switch (index) {
		/** 禄 */
		case 1:
			resId = R.drawable.yuyou_picture_bless_door_emolument;
			break;
		/** 寿 */
		case 2:
			resId = R.drawable.yuyou_picture_bless_door_longevity;
			break;
		/** 禧 */
		case 3:
			resId = R.drawable.yuyou_picture_bless_door_happiness;
			break;
		/** 财 */
		case 4:
			resId = R.drawable.yuyou_picture_bless_door_wealth;
			break;

		default:
			break;
		}
		return resId;		
		
	}
	
	/**
	 * 根据索引切换标志图片
	 */
	private int getLogoResId(int index){
		// As with the door, indexes other than 1 to 4 keep this default logo.
		int resId = R.drawable.yuyou_picture_bless_logo_bless;
		switch (index) {
		/** 禄 */
		case 1:
			resId = R.drawable.yuyou_picture_bless_logo_emolument;
			break;
		/** 寿 */
		case 2:
			resId = R.drawable.yuyou_picture_bless_logo_longevity;
			break;
		/** 禧 */
		case 3:
			resId = R.drawable.yuyou_picture_bless_logo_happiness;
			break;
		/** 财 */
		case 4:
			resId = R.drawable.yuyou_picture_bless_logo_wealth;
			break;
		default:
			break;
		}
		return resId;		
	}

	/**
	 * 创建５个点击区域
	 */
	private void createClickAreas(int width, int height){
		clickAreas = new ArrayList<ClickArea>();
		// Integer division drops the remainder. For example, a 503-pixel-wide door gives part 100,
		// so the five areas cover x 0 to 500 and the last 3 pixels fall in none of them.
		int part = width / 5;
		for(int i = 0; i < 5; i++){
			ClickArea clickArea = new ClickArea();
			clickArea.setArea(new Rect(part * i, 0, part * (i + 1), height));
			// The tag is the column position 0 to 4, the same range the resource switches handle.
			clickArea.setTag(i);
			clickAreas.add(clickArea);
		}
	}
	
	final void refresh(){
		// Nothing happens until data is loaded and holds a group for the current index. For
		// example, with three groups loaded, index 3 or 4 is ignored.
		if(dataLists == null || dataLists.size() <= index) return;
		if(doorView != null) doorView.setImageResource(getDoorResId(index));
		// The logo for the index is combined with that index's int arrays into a new bitmap.
		bitmap = bitmapMaker.buildBlessPicture(getLogoResId(index), dataLists.get(index));
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		if(dataLists == null) dataLists = new ArrayList<ArrayList<int[]>>();
		// The list is reused and cleared, so a second load replaces the groups instead of
		// appending to them.
		dataLists.clear();
		// Each map under key 25 becomes one group, with its int arrays read from key 2561. The
		// group order follows the list order, and that order is what index selects.
		ArrayList<CytanixMap> mapList = dataMap.getList_CytanixMap(25);
		for(int i = 0; i < mapList.size(); i++){
			ArrayList<int[]> data = mapList.get(i).getList_IntArray(2561);
			dataLists.add(data);
		}
		refresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_bless, container, false);

		bitmapMaker = new BlessPicture();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		doorView = (CytaNixView) view.findViewById(R.id.bless_door_iv);
		doorView.setImageResource(getDoorResId(index));
		// UNSPECIFIED specs let the door report its preferred size before layout, so the click
		// areas can be built right away.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		doorView.measure(widthMeasureSpec, heightMeasureSpec);
		int width = doorView.getMeasuredWidth();
		int height = doorView.getMeasuredHeight();
		// Areas are built once per view lifetime. onDestroyView nulls them, so a recreated view
		// measures the door again.
		if(clickAreas == null) createClickAreas(width, height);
		
		doorView.setClickAreas(clickAreas, new BlessClickListener(this));
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			contentImage.setImageDrawable(null);
			bitmap.recycle();
		}
		if(clickAreas != null){
			clickAreas.clear();
			clickAreas = null;
		}
		// With dataLists null, refresh does nothing until the next onDataLoaded.
		if(dataLists != null){
			dataLists.clear();
			dataLists = null;
		}
		super.onDestroyView();
	}

}
