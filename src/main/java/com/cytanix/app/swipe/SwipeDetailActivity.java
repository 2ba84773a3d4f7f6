/*
 * Draws four charts into image views from data passed in the intent: elements, animals, zodiac
 * signs and a male/female bar. When any array is missing or either count is 0, it also requests
 * the data with INFO_GET_OMENRANK for the current account, with DetailLoadCallback handling the
 * reply. onCreate draws at once with whatever is present. Each array-based chart is skipped while
 * its array is null, but the gender bar is always drawn.
 */
package com.cytanix.app.swipe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.swipe.chart.AnimalChart;
import com.cytanix.app.swipe.chart.ElementChart;
import com.cytanix.app.swipe.chart.GenderBar;
import com.cytanix.app.swipe.chart.ZodiacChart;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SwipeDetailActivity extends CytanixActivity {

	private ElementChart elementDrawer;
	private AnimalChart animalDrawer;
	private ZodiacChart starDrawer;
	private GenderBar yinYangDrawer;

	int[] animals;
	int[] stars;
	int[] elements;
	int male;
	int female;
	
	/**
	 * Holds only the most recently drawn bitmap; each draw method overwrites it.
	 */
	private Bitmap bitmap;
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView textView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		textView.setText(R.string.detail);
	}

	/**
	 * Package-visible, so the charts can be drawn again from within the package once the fields
	 * are filled. The chart object is created on first use and reused after that.
	 */
	final void drawElement() {
		if (elements != null) {
			if (elementDrawer == null) {
				elementDrawer = new ElementChart();
			}
			ImageView elementIv = (ImageView) findViewById(R.id.element_iv);
			this.bitmap = elementDrawer.drawChart(elements);
			if (this.bitmap != null) {
				elementIv.setImageBitmap(this.bitmap);
			}
		}
	}

	final void drawAnimal() {
		if (animals != null) {
			if (animalDrawer == null) {
				animalDrawer = new AnimalChart();
			}
			ImageView animalIv = (ImageView) findViewById(R.id.shengxiao_iv);
			this.bitmap = animalDrawer.drawChart(animals);
			if (this.bitmap != null) {
				animalIv.setImageBitmap(this.bitmap);
			}
		}
	}

	final void drawStar() {
		if (stars != null) {
			if (starDrawer == null) {
				starDrawer = new ZodiacChart();
			}
			ImageView starIv = (ImageView) findViewById(R.id.constellation_iv);
			this.bitmap = starDrawer.drawChart(stars);
			if (this.bitmap != null) {
				starIv.setImageBitmap(this.bitmap);
			}
		}
	}

	/**
	 * Unlike the other draw methods this has no data check, so it draws even when both counts are
	 * 0.
	 */
	final void drawYinYang() {
		if (yinYangDrawer == null) {
			yinYangDrawer = new GenderBar();
		}
		ImageView yinyangIv = (ImageView) findViewById(R.id.yinyang_iv);
		this.bitmap = yinYangDrawer.drawGenderBar(male, female);
		if (this.bitmap != null) {
			yinyangIv.setImageBitmap(this.bitmap);
		}
	}

	private void loadPairInfo() {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(-30432, 2L);
		requestMap.put(51, mApplication.getAccountCode());
		submit(0, InsInfo.INFO_GET_OMENRANK, requestMap, new DetailLoadCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_detail);
		Intent intent = getIntent();
		animals = intent.getIntArrayExtra("animal");
		stars = intent.getIntArrayExtra("star");
		elements = intent.getIntArrayExtra("element");
		male = intent.getIntExtra("male", 0);
		female = intent.getIntExtra("female", 0);
		// A count of 0 counts as missing, so male 3 with female 0 still triggers the request.
		if (animals == null || stars == null || elements == null || male == 0 || female == 0) {
			loadPairInfo();
		}
		initTitleBar();
		drawElement();
		drawAnimal();
		drawStar();
		drawYinYang();
	}
}
