/*
 * Shows a dial chart on top and a pager of ring charts below. onCreateView keeps the root view and
 * creates the public maker that the child HarvestBottomFragment pages borrow. onDataLoaded reads
 * the int array under key 24, fills a 24-by-4 table and draws the dial. Only after that does it
 * attach a HarvestPagerAdapter, so pages are created once the data exists. onDestroyView recycles
 * the dial bitmap and drops the page cache.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

public class HarvestFragment extends PictureBaseFragment {

	public HarvestPicture maker;
	/** 顶部图片 */
	private ImageView contentImage;
	/** bitmap */
	private Bitmap bitmap;
	/** 收获数据 */
	int[][] dataArray;
	/** 底部Fragment */
	SparseArray<HarvestBottomFragment> bottomFragments;
	/** 节气 */
	int[] solarData;
	/** rootView */
	private View rootView;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		solarData = dataMap.getIntArray(24);
		dataArray = new int[24][4];
		for(int i = 0; i < dataArray.length; i++){
			for(int j = 0; j < dataArray[i].length; j++){
				// Each cell holds i * 3 + j, so neighbouring rows overlap. Row 2 is 6, 7, 8, 9 and
				// row 3 starts at 9, and the largest value is 23 * 3 + 3 = 72.
				dataArray[i][j] = i * 3 + j;
			}
		}
		bitmap = maker.createDialChart(dataArray, solarData);
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
		ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.vp_bottom);
		// The child fragment manager keeps the pages under this fragment, which lets each page
		// reach it through getParentFragment.
		viewPager.setAdapter(new HarvestPagerAdapter(this, getChildFragmentManager()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.yuyou_fragment_picture_harvest, container, false);

		maker = new HarvestPicture();
		
		contentImage = (ImageView) rootView.findViewById(R.id.iv_top);
		
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		if (null != bottomFragments) {
			bottomFragments.clear();
			bottomFragments = null;
		}
		super.onDestroyView();
	}

}
