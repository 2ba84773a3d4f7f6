/*
 * Shows a road map made of a content image, a plane image, a planet view and a progress view.
 * onCreateView finds the views and makes the two drawers. onDataLoaded picks a random planet
 * index, draws the plane image at that planet's x, fills the progress view with seven random
 * values and renders the road for direction 0. refreshPlane and showInfo are package-visible, both
 * need the views from onCreateView, and refreshPlane reads laid-out positions.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

public class RoadFragment extends PictureBaseFragment {
	/** 弹起窗口 */
	final void showInfo(){
		if(null != planetView){
			// The popup constructor gets the current planet's x from the planet view and the plane
			// image's bottom edge as y. The window itself is shown with Gravity.CENTER at offset
			// 0, 0 over this fragment's view.
			int centerX = (int) planetView.getPointX(planetIndex);
			int centerY = planeImage.getBottom();
			new RoadPopupWindow(activity, planetIndex, centerX, centerY).showAtLocation(getView(), Gravity.CENTER, 0, 0);
		}
		
	}

	private RoadMapRenderer maker;
	
	private RoadPlaneDrawer cityImageMaker;
	
	private ImageView planeImage;
	
	private RoadPlanetView planetView;
	
	private RoadProgressView progressView;
	
	private ImageView contentImage;
	
	private Bitmap planeBitmap;
	
	private Bitmap cityBitmap;
	
	private View cityHint;
	
	private int planetIndex;
	/** 刷新路线图 */
	void refreshPlane(int xDirection){
		// Both y values are layout positions within the parent and stay 0 until the views have
		// been laid out.
		int centerY = planeImage.getBottom();
		int roadCenterY = cityHint.getTop();
		// The outline for the same direction comes from RoadCurveOutlines. The new bitmap replaces
		// planeBitmap.
		planeBitmap = maker.renderRoad(xDirection, centerY, roadCenterY, RoadCurveOutlines.getOutline(xDirection));
		if(null != planeBitmap) contentImage.setImageBitmap(planeBitmap);
	}
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		// Rounding gives 0 to 8, with 0 and 8 half as likely as the other values: 0 covers [0,
		// 0.5) and 8 covers [7.5, 8).
		planetIndex = (int) Math.round(Math.random() * 8);
		planetView.setData(planetIndex, new RoadRefreshListener(this));
		// The second argument is 0 to 3, rounded the same way, so 0 and 3 are half as likely as 1
		// and 2.
		cityBitmap = cityImageMaker.drawPlane(planetView.getPointX(planetIndex), (int) Math.round(Math.random() * 3));
		if(null != cityBitmap) planeImage.setImageBitmap(cityBitmap);
		planeImage.setOnClickListener(new RoadClickListener(this));
		// Seven values, each from 0 to 99 by truncation.
		int[] ncgh = new int[]{(int)(Math.random() * 100),(int)(Math.random() * 100),(int)(Math.random() * 100),(int)(Math.random() * 100),
				(int)(Math.random() * 100),(int)(Math.random() * 100),(int)(Math.random() * 100)
				};
		// The progress view starts at 0 and gets a listener bound to this fragment.
		progressView.setData(0, ncgh, new RoadDataListener(this));
		// The first road render also uses direction 0.
		refreshPlane(0);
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
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_road, container, false);
		
		planeImage = (ImageView) view.findViewById(R.id.picture_road_plane_iv);
		
		planetView = (RoadPlanetView) view.findViewById(R.id.picture_road_planet_view);
		
		progressView = (RoadProgressView) view.findViewById(R.id.picture_road_progress_view);
		
		cityHint = view.findViewById(R.id.picture_road_city_hint);
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		cityImageMaker = new RoadPlaneDrawer();
		
		// Unlike the plane drawer, this renderer takes the host activity, which must already be
		// attached when the view is created.
		maker = new RoadMapRenderer(activity);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// Both images are cleared before their bitmaps are recycled, so neither is drawn recycled.
		if(null != planeBitmap && !planeBitmap.isRecycled()){
			contentImage.setImageDrawable(null);
			planeBitmap.recycle();
		}
		if(null != cityBitmap && !cityBitmap.isRecycled()){
			planeImage.setImageDrawable(null);
			cityBitmap.recycle();
		}
		super.onDestroyView();
	}

}
