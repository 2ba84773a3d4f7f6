/*
 * Renders one picture from three data sets taken from two sibling maps in the loaded data.
 * onDataLoaded reads the maps under keys 100006 and 100007. It takes an int array and an int-array
 * list from a map nested in the first, and an int array from a map nested in the second. It
 * renders only when all three are present. onCreateView must run first to create the renderer and
 * image view, and onDestroyView detaches and recycles the bitmap.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CloudFragment extends PictureBaseFragment {

	private TaijiCloudRenderer maker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		// The maps under 100006, 100007 and their nested keys 698 and 1281 are used directly, so
		// the loaded data must contain them.
		CytanixMap amcb = dataMap.getCytanixMap(100006);
		CytanixMap amcbC = dataMap.getCytanixMap(100007);
		
		CytanixMap amImiw = amcb.getCytanixMap(698);
		int[] akongqi = amImiw.getIntArray(268);
		ArrayList<int[]> aqianceng = amImiw.getList_IntArray(698);
		int[] aqianchang = amcbC.getCytanixMap(1281).getIntArray(751);
			
		// If any of the three values is missing, nothing is rendered and the previous image stays.
		if(null != aqianceng && null != aqianchang && null != akongqi){
			bitmap = maker.renderPicture(aqianceng, aqianchang, akongqi);
			if(null != bitmap) contentImage.setImageBitmap(bitmap);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_cloud, container, false);

		maker = new TaijiCloudRenderer();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			contentImage.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
