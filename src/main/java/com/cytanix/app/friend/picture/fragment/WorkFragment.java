/*
 * Shows three fish pictures and a pager of bottom pages built from five values that onDataLoaded
 * draws at random. The values go to WorkPictureDrawer.render with variants 0, 1 and 2 for the
 * golden, silvery and copper views. They are then each repeated three times into numbers before a
 * new pager adapter is installed. onCreateView must run first, since it creates the drawer and
 * finds the views, and it wires the detail button that opens WorkDetailActivity.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Intent;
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

public class WorkFragment extends PictureBaseFragment {
	
	private WorkPictureDrawer bitmapCreator;
	private ImageView copperFishView;
	private ImageView silveryFishView;
	private ImageView goldenFishView;
	
	private Bitmap bitmap;

	private ViewPager bottomPager;
	
	SparseArray<WorkBottomFragment> bottomFragments;
	
	int[] numbers; 
	
	@Override
	public void onDataLoaded(CytanixMap result) {
		super.onDataLoaded(result);
		
		int[] dimens = new int[34];
		for (int i = 0; i < dimens.length; i++) {
			dimens[i] = (int) (Math.random() * 127);
		}
		// Math.random() * n cast to int gives 0 to n - 1, so eH is 0 to 998 and mX and mN are 0 to
		// 2047.
		int eH = (int) (Math.random() * 999);
		int pO = (int) (Math.random() * 512);
		int eD = (int) (Math.random() * 1024);
		int mX = (int) (Math.random() * 2048);
		int mN = (int) (Math.random() * 2048);
		
		bitmap = bitmapCreator.render(0, eH, pO, eD, mX, mN);
		
		if (null != bitmap) {
			goldenFishView.setImageBitmap(bitmap);
		}
		
		// The bitmap field is overwritten by each render and ends up holding the copper one, which
		// is the only bitmap onDestroyView recycles.
		bitmap = bitmapCreator.render(1, eH, pO, eD, mX, mN);
		
		if (null != bitmap) {
			silveryFishView.setImageBitmap(bitmap);
		}
		
		bitmap = bitmapCreator.render(2, eH, pO, eD, mX, mN);
		
		if (null != bitmap) {
			copperFishView.setImageBitmap(bitmap);
		}
		
		// 15 entries: indices 0 to 2 are eH, 3 to 5 mN, 6 to 8 mX, 9 to 11 pO and 12 to 14 eD.
		numbers = new int[] {
				eH, eH, eH,
				mN, mN, mN,
				mX, mX, mX,
				pO, pO, pO,
				eD, eD, eD
		};
		// The child fragment manager nests the bottom pages in this fragment, and each data load
		// sets a fresh adapter.
		WorkBottomPagerAdapter adapter = new WorkBottomPagerAdapter(this, getChildFragmentManager());
		bottomPager.setAdapter(adapter);
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.detail_btn: {
				startActivity(new Intent(activity, WorkDetailActivity.class));
				break;
			}
			default:
				break;
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_work, container, false); 
		
		bitmapCreator = new WorkPictureDrawer();
		
		goldenFishView = (ImageView) rootView.findViewById(R.id.fish_golden_iv);
		silveryFishView = (ImageView) rootView.findViewById(R.id.fish_silvery_iv);
		copperFishView = (ImageView) rootView.findViewById(R.id.fish_copper_iv);
		
		bottomPager = (ViewPager) rootView.findViewById(R.id.vp_bottom);
		
		rootView.findViewById(R.id.detail_btn).setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		super.onDestroyView();
	}
}
