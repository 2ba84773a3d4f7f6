/*
 * One guide page: it shows a background image and, on the last page only, a bouncing start button
 * that posts GUIDE_KEY to the activity's handler when tapped. The adapter sets backgroundRes and
 * showStartButton before the page is shown. Both values are saved in onSaveInstanceState and read
 * back in onCreate, so a fragment the system re-creates without the setters still draws the right
 * page. The handler comes from the adapter's constructor call or, when it is missing, from
 * GuidePageActivity in onCreateView.
 */
package com.cytanix.app.guide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 引导页面Fragment
 * 1. 默认不展示START Button, 只有最后一页才会展示
 */
public class GuidePageFragment extends CytanixFragment {
	
	private View rootView;
	
	private ImageView backgroundImage;
	/**
	 * 0 means no background was set; the layout's own background then stays.
	 */
	private int backgroundRes = 0;
	
	// 最后一页显示的按钮, 过渡到主页
	private ImageView startButton;
	private boolean showStartButton = false;

	Handler handler;
	
	private static final String STATE_BACKGROUND_RES = "backgroundRes";
	private static final String STATE_SHOW_START_BUTTON = "showStartButton";

	/**
	 * Used by the system when it re-creates the fragment; page settings come back from the saved state
	 * and the handler from the activity.
	 */
	public GuidePageFragment() {
	}

	/**
	 * This constructor takes an argument; the system re-creates the fragment through the no-argument one.
	 */
	public GuidePageFragment(Handler handler) {
		this.handler = handler;
	}
	
	public void setBackgroundRes(int backgroundRes) {
		this.backgroundRes = backgroundRes;
	}
	
	public void setShowStartButton(boolean showStartButton) {
		this.showStartButton = showStartButton;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The current field value is the fallback, so a missing key keeps what the setters
			// gave.
			backgroundRes = savedInstanceState.getInt(STATE_BACKGROUND_RES, backgroundRes);
			showStartButton = savedInstanceState.getBoolean(STATE_SHOW_START_BUTTON, showStartButton);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_BACKGROUND_RES, backgroundRes);
		outState.putBoolean(STATE_SHOW_START_BUTTON, showStartButton);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (handler == null) {
			// Covers a fragment re-created through the no-argument constructor; the cast requires
			// the host activity to be GuidePageActivity.
			handler = ((GuidePageActivity) getActivity()).handler;
		}
		// 初始化界面View
		rootView = inflater.inflate(R.layout.fragment_guidepage, null);

		// 背景图片
		backgroundImage = (ImageView) rootView.findViewById(R.id.fragment_guide_iv);
		// Skips 0, which is never a valid resource id.
		if (backgroundRes != 0) {
			backgroundImage.setBackgroundResource(backgroundRes);
		}
		
		// 开始按钮
		startButton = (ImageView) rootView.findViewById(R.id.fragment_guide_btn);
		startButton.setVisibility(showStartButton ? View.VISIBLE : View.GONE);
		if (showStartButton) {
			// Moves the button from 0 to 20 pixels down over 800 ms and back again, repeating
			// forever.
			TranslateAnimation animation = new TranslateAnimation(0F, 0F, 0F, 20F);
			animation.setDuration(800);
			animation.setRepeatCount(Animation.INFINITE);
			animation.setRepeatMode(Animation.REVERSE);
			startButton.setAnimation(animation);
			animation.start();
		}
		// The listener is set even when the button is hidden, but a GONE view gets no clicks, so
		// only the last page reacts.
		startButton.setOnClickListener(new StartButtonListener(this));
		return rootView;
	}
	
}
