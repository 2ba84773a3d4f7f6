/*
 * Content of one label: a ViewPager of icon grids with a row of indicator dots. Icons load lazily:
 * ensureLoaded starts PageLoader on a worker thread while pages is null. PageHandler then splits
 * the result into GridViews through createGrid and fills the adapter, and onPageSelected moves the
 * highlighted dot. Taps, long presses and touches from every grid go to the FaceListener.
 */
package com.cytanix.app.widgets.face.pageview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.widgets.face.icon.FaceIconLoader;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class PageView implements	OnPageChangeListener {
	
	private ViewPager viewPager;
	private ViewGroup indicatorBar;
	
	PageAdapter adapter;
	private ImageView[] indicators;
	private View rootView;
	
	private Context context;
	
	/**
	 * Icons per grid used when the label's columns times rows is zero.
	 */
	int pageSize = 24;
	
	LableBean label;
	List<GridView> pages;
	FaceIconLoader faceLoader;
	FaceListener iconListener;
	
	/**
	 * Created during field initialization, so it is bound to the looper of the thread that
	 * constructs the PageView. PageHandler touches views and therefore relies on that thread.
	 */
	Handler handler = new PageHandler(this);
	
	public PageView(Context context, FaceListener iconListener, LableBean label) {
		this.context = context;
		this.label = label;
		this.iconListener = iconListener;
		
		faceLoader = new FaceIconLoader(context);
		rootView = View.inflate(context, R.layout.pageview_face, null);
		indicatorBar = (ViewGroup) rootView.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);
		adapter = new PageAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}
	
	final GridView createGrid(List<PageIcon> data, LableBean label, boolean isShowBtnVisiable) {
		GridView gridView = new GridView(context);
		
		faceLoader.styleGrid(gridView, label);
		
		// viewPager.getHeight() is zero until the pager has been laid out, and FaceGridAdapter
		// then falls back to a height based on the screen.
		FaceGridAdapter faceAdapter = new FaceGridAdapter(context, data, label, viewPager.getHeight());
		
		// The click and long-click listeners get the same list as the adapter, so their positions
		// match the cells shown.
		gridView.setOnItemClickListener(new IconClickListener(this, data, label));
		gridView.setOnItemLongClickListener(new IconLongClickListener(this, data, label));
		gridView.setOnTouchListener(new TouchForwarder(this));
		gridView.setAdapter(faceAdapter);
		return gridView;
	}
	
	void buildIndicators(List<GridView> pageViews) {
		indicatorBar.removeAllViews();
		// One dot per page, each 10x10 px with 5 px side margins. The first dot starts selected.
		indicators = new ImageView[pageViews.size()];
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);  
			imageView.setLayoutParams(lp);
			indicators[i] = imageView;
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.ic_chat_page_select);
			} else {
				indicators[i].setBackgroundResource(R.drawable.ic_chat_page_nor);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			indicatorBar.addView(imageView, layoutParams);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	private void selectIndicator(int position) {
		// indicators is only built when there is more than one page, so with a single page this
		// does nothing.
		if(indicators != null) {
			for (int i = 0; i < indicators.length; i++) {
				if (i == position) {
					indicators[i].setBackgroundResource(R.drawable.ic_chat_page_select);
				} else {
					indicators[i].setBackgroundResource(R.drawable.ic_chat_page_nor);
				}
			}
		}
	}
	
	@Override
	public void onPageSelected(int position) {
		selectIndicator(position);
	}

	private void loadIcons() {
		new Thread(new PageLoader(this)).start();
	}
	
	public View getView() {
		return rootView;
	}

	/**
	 * A null result from the loader leaves pages null, so the next call tries again.
	 */
	public void ensureLoaded() {
		if(pages == null) {
			loadIcons();
		}
	}
}
