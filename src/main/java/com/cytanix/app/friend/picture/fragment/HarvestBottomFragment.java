/*
 * Shows one ring-chart page in the harvest pager. onCreate reads the data table, page position and
 * solar int array from its arguments. onCreateView draws the chart with the parent
 * HarvestFragment's maker. The fragment must be a child of a HarvestFragment whose view already
 * exists, and its arguments must hold those three keys.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class HarvestBottomFragment extends CytanixFragment{
	
	private HarvestPicture maker;
	/** 收获 */
	private int[][] dataArray;
	/** 当前position */
	private int position;
	/** 节气 */
	private int[] solarArray;
	/** bitmap */
	private Bitmap bitmap;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments bundle is dereferenced directly, so it must be set before onCreate.
		Bundle bundle = getArguments();
		dataArray = (int[][]) bundle.getSerializable("dataArray");
		position = bundle.getInt("position");
		solarArray = bundle.getIntArray("solarArray");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_harvest_bottom, container, false);
		ImageView contentImage = (ImageView) view.findViewById(R.id.iv_content);
		// The builder is borrowed from the parent, so the parent's onCreateView must have set
		// maker before this view is created.
		maker = ((HarvestFragment)getParentFragment()).maker;
		bitmap = maker.createRingChart(dataArray, position, solarArray);
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// The image view is looked up again through getView(), since only the bitmap is kept as a
		// field. It is cleared before the bitmap is recycled.
		if(null != bitmap && !bitmap.isRecycled()){
			((ImageView) getView().findViewById(R.id.iv_content)).setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
