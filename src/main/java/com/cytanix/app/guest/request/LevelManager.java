/*
 * Lazily created singleton that caches the level thresholds fetched by loadLevels through
 * LevelCallback. showLevel needs exactly six values to be present, and clear drops them, so
 * showLevel does nothing until the next reload.
 */
package com.cytanix.app.guest.request;

import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGuest;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.label.TradeCategory;

import java.util.ArrayList;

public class LevelManager {

	private static LevelManager instance;
	ArrayList<Integer> levels;
	
	private LevelManager() {}
	
	public static LevelManager getInstance() {
		if (instance == null) {
			instance = new LevelManager();
		}
		return instance;
	}
	
	/**
	 * When the thresholds are absent or not six in number, the TextView is left unchanged.
	 */
	public void showLevel(int count, TextView tvCategory) {
		if (levels == null) {
			return;
		}
		if (levels.size() != 6) {
			return;
		}
		// 找出 count 所在的区间，换算为等级名称
		int level = 0;
		// The first threshold above count fixes the level. For example, with thresholds
		// 10,20,30,40,50,60 and count 25 the loop stops at i=2, giving 5-1=4. A count of 70 passes
		// every threshold and ends at 5-5=0.
		for (int i = 0; i < levels.size(); i++) {
			if(count < levels.get(i)){
				level = 5 - (i - 1);
				break;
			}
			if (i == levels.size() - 1) {
				level = 5 - i;
			}
		}
		tvCategory.setText(TradeCategory.categoryName(level));
	}
	
	public void loadLevels(long guestId) {
		CytanixMap data = new CytanixMap();
		data.put(50, guestId);
		CytanixApp.getEngineLoader().submit(1, InsGuest.GET_STOCK_LEVEL, data, new LevelCallback(this));
	}
	
	public void clear() {
		if(levels != null) {
			levels.clear();
			levels = null;
		}
	}
}
