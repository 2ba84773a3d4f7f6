/*
 * Screen that shows two pages of fish dictionary entries in a ViewPager, with a tab area above
 * each page. onCreate builds the two DictionaryFragment instances and the pager adapter. It then
 * starts a FishDictionaryLoader whose two list callbacks receive the loaded data, and asks it for
 * the latest list. selectTab colours the tabs and sets the tip text, tab taps move the pager, and
 * onDestroy releases the loader.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishDictionaryActivity extends CytanixActivity {

	private TextView leftTabText;
	private TextView rightTabText;
	private TextView tipText;
	private View leftTabLine;
	private View rightTabLine;
	private ViewPager pager;

	DictionaryFragment leftTab;
	DictionaryFragment rightTab;

	FishDictionaryLoader fishCanonPanel;

	/**
	 * Highlights one tab and greys the other, then sets the tip text for that side. Each side's
	 * views are looked up only the first time that side is selected. The other side may therefore
	 * still be null, which is why it is only recoloured once found. tipText must already be
	 * assigned before the first call.
	 */
	final void selectTab(boolean isLeft) {
		Resources resources = getResources();
		if (isLeft) {
			if (leftTabText == null) {
				leftTabText = (TextView) findViewById(R.id.tv_left);
				leftTabLine = findViewById(R.id.view_bottom);
			}
			leftTabText.setTextColor(resources.getColor(R.color.chat_fishcanon_blue));
			leftTabLine.setBackgroundColor(resources.getColor(R.color.chat_fishcanon_blue));

			if (rightTabText != null) {
				rightTabText.setTextColor(resources.getColor(R.color.chat_canon_long_press));
				rightTabLine.setBackgroundColor(resources.getColor(R.color.chat_canon_long_press));
			}

			tipText.setText("\u5355\u51fb\u8868\u60c5\u53ef\u7f6e\u9876\uff0c\u957f\u6309\u8868\u60c5\u53ef\u79fb\u52a8\u5230\u201c\u5176\u4ed6\u201d");
		} else {
			if (rightTabText == null) {
				rightTabText = (TextView) findViewById(R.id.tv_right);
				rightTabLine = findViewById(R.id.view_bottom2);
			}
			rightTabText.setTextColor(resources.getColor(R.color.chat_fishcanon_blue));
			rightTabLine.setBackgroundColor(resources.getColor(R.color.chat_fishcanon_blue));

			if (leftTabText != null) {
				leftTabText.setTextColor(resources.getColor(R.color.chat_canon_long_press));
				leftTabLine.setBackgroundColor(resources.getColor(R.color.chat_canon_long_press));
			}

			tipText.setText("\u957f\u6309\u8868\u60c5\u53ef\u79fb\u52a8\u5230\u201c\u4f7f\u7528\u4e2d\u201d");
		}
	}

	/**
	 * The back icon closes the screen, and the two tab areas only switch the pager to page 0 or 1;
	 * they do not call selectTab themselves.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				this.finish();
				break;
			case R.id.rlyt_left:
				pager.setCurrentItem(0);
				break;
			case R.id.rlyt_right:
				pager.setCurrentItem(1);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_fishdictionary);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("我的鱼典库");
		tipText = (TextView) findViewById(R.id.tv_tip);
		// Must follow the tipText lookup, because selectTab writes to it; the left tab starts
		// highlighted.
		selectTab(true);
		leftTab = new DictionaryFragment(this, true);
		rightTab = new DictionaryFragment(this, false);
		pager = (ViewPager) findViewById(R.id.vp_main);
		pager.setAdapter(new DictionaryPagerAdapter(this, getSupportFragmentManager()));

		// The loader registers a broadcast receiver in its constructor, so it has to be released
		// in onDestroy; the first request passes wantLatest as true.
		fishCanonPanel = new FishDictionaryLoader(this, new BrowseListCallback(this), new MemberListCallback(this));
		fishCanonPanel.loadFishList(true);
		pager.setOnPageChangeListener(new FishPageChangeListener(this));

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.rlyt_left).setOnClickListener(this);
		findViewById(R.id.rlyt_right).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null only if onCreate never reached the loader's creation; release unregisters the
		// receiver, stops pending refreshes and clears the cached data.
		if (fishCanonPanel != null) {
			fishCanonPanel.release();
		}
		leftTab = null;
		rightTab = null;
	}

}
