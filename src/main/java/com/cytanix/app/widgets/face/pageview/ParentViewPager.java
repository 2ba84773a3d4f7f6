/*
 * Outer face panel: a ViewPager with one PageView per label, a horizontally scrolling tab row, and
 * title and bottom bars. loadLabels runs LabelLoader on a worker thread, and ParentHandler then
 * builds the tabs and pages. Tab clicks go through currentIndex and selectPage, and swipes through
 * onPageSelected, so tab highlight, title and lazy icon loading stay in step. The key prefix sets
 * mode, which decides the tab layout and how tab indices map to pages.
 */
package com.cytanix.app.widgets.face.pageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.face.LableBean;

import com.cytanix.app.widgets.face.icon.FaceIconLoader;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class ParentViewPager implements OnPageChangeListener {
	
	private View rootView;

	Context context;
	
	/**
	 * Null means the labels must be loaded again. LabelLoader replaces it with an empty list that
	 * ParentHandler then fills.
	 */
	List<PageView> pageViews;
	FaceIconLoader faceLoader;
	FaceListener iconSource;
	
	String key;
	List<LableBean> labels;
	
	/**
	 * 0 when the key starts with fish: a store tab comes first, so tab i+1 shows page i. 1
	 * otherwise, where tab and page indices are equal.
	 */
	int mode;
	/**
	 * Index of the selected page, shared with TabClickListener and ParentHandler.
	 */
	int currentIndex;
	
	private List<ImageView> tabIcons;
	private List<TextView> tabTitles;
	
	/**
	 * Bound to the looper of the thread that constructs the pager, which is where LabelLoader's
	 * message is handled.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ParentHandler(this);
	
	private HorizontalScrollView tabScroll;
	private LinearLayout currentRow;
	
	ViewPager viewPager;
	ParentPageAdapter pageAdapter;
	
	LinearLayout bottomBar;
	TextView titleText;
	LinearLayout titleBar;
	
	public ParentViewPager(Context context, FaceListener iconSource) {
		this.context = context;
		this.iconSource = iconSource;
		
		faceLoader = new FaceIconLoader(context);
		
		tabIcons = new ArrayList<ImageView>();
		tabTitles = new ArrayList<TextView>();
		
		rootView = View.inflate(context, R.layout.viewpager_faceview, null);
		tabScroll = (HorizontalScrollView) rootView.findViewById(R.id.llyt_btn);
		bottomBar = (LinearLayout) rootView.findViewById(R.id.rlyt_bottom);
		bottomBar.setVisibility(View.GONE);
			
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);
		titleText = (TextView) rootView.findViewById(R.id.chat_face_type_tv);
		titleBar = (LinearLayout) rootView.findViewById(R.id.llyt_title);
    }

	/**
	 * Resets every icon tab's background and its 6 dp vertical padding, and marks only the tab at
	 * index as selected. An index past the end selects none.
	 */
	private void selectTab(int index) {
		int padding = (int)DeviceUtil.dip2px(6);
		int length = tabIcons.size();
		for(int i = 0; i < length; i++) {
			tabIcons.get(i).setBackgroundResource(R.drawable.chat_bt_face_menu);
			tabIcons.get(i).setPadding(0, padding, 0, padding);
			if(i == index) {
				tabIcons.get(i).setSelected(true);
			} else {
				tabIcons.get(i).setSelected(false);
			}
		}
	}
	
	/**
	 * The drawable id doubles as the view id, which TabClickListener switches on to tell the store
	 * and settings tabs from the label tabs.
	 */
	private void addIconTab(LinearLayout llyt, ViewGroup.LayoutParams params, int id, int index) {
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(params);
		imageView.setImageResource(id);
		imageView.setId(id);
		imageView.setOnClickListener(new TabClickListener(this, index));
		llyt.addView(imageView);
		tabIcons.add(imageView);
	}
	
	private void addTextTab(LinearLayout llyt, ViewGroup.LayoutParams params, String title, int index) {
		TextView textView = new TextView(context);
		textView.setLayoutParams(params);
		textView.setText(title);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(12);
		textView.setOnClickListener(new PageTabClickListener(this, index));
		llyt.addView(textView);
		tabTitles.add(textView);
	}
	
	/**
	 * Rebuilds the tab row from scratch and resets the selection to the first page.
	 */
	final void buildTabs(List<LableBean> labels, String key) {
		tabScroll.removeAllViews();
		tabIcons.clear();
		tabTitles.clear();
		
		currentIndex = 0;
		
		// Icon tabs are a fifth of the screen width, so five fit across before the row scrolls.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth() / 5, ViewGroup.LayoutParams.MATCH_PARENT);
		currentRow = new LinearLayout(context);
		
		mode = key.startsWith("fish") ? 0 : 1;
		
		// Fish-mode row: a store tab, one tab per label with index i+1, then a settings tab. For
		// example, 3 labels give 5 tabs, with the label tabs at 1 to 3.
		if(mode == 0) {
			addIconTab(currentRow, layoutParams, R.drawable.ic_chat_face_store, 0);
			int length = labels.size();
			for(int i = 0; i < length; i++) {
				addIconTab(currentRow, layoutParams, R.drawable.ic_launcher, i + 1);
			}
			addIconTab(currentRow, layoutParams, R.drawable.ic_chat_face_setting, 0);
		} else {
			// Face keys get one text tab per label at half the screen width, with 1 px dividers
			// between them. The first tab gets one title and every later tab gets another.
			if(key.startsWith("face")) {
				layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT);
				
				int length = labels.size();
				for(int i = 0; i < length; i++) {
					if (i == 0) {
						addTextTab(currentRow, layoutParams, "默认表情", i);
					} else {
						addTextTab(currentRow, layoutParams, "动画表情", i);
					}
					if(i < length - 1) {
						addDivider();		
					}
				}
			} else {
				int length = labels.size();
				for(int i = 0; i < length; i++) {
					addIconTab(currentRow, layoutParams, R.drawable.ic_launcher, i);
				}
			}
		}
		tabScroll.addView(currentRow);
		if(key.startsWith("face")) {
			updateTextTabs(currentIndex);
		} else {
			selectTab(currentIndex + 1);
		}
	}

	private void addDivider() {
		LinearLayout.LayoutParams divider = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
		View btnDivider = new View(context);
		Resources res = context.getResources();
		btnDivider.setBackgroundColor(res.getColor(R.color.common_divide_color));
		btnDivider.setLayoutParams(divider);
		currentRow.addView(btnDivider);
	}

	/**
	 * Shows a page after a tab click or after loading. It starts the page's icon load if needed,
	 * moves the pager there, sets the title to the label name and highlights the tab using the
	 * mode's offset.
	 */
	void selectPage(int index) {
		PageView page = pageViews.get(index);
		page.ensureLoaded();
		viewPager.setCurrentItem(index);
		
		LableBean lb = labels.get(index);
		titleText.setText(lb.name);
		
		if(mode == 0) {
			selectTab(index + 1);
		} else {
			selectTab(index);
		}
	}

	/**
	 * The tab at index gets the selected state and blue text. All others get the regular item text
	 * color.
	 */
	private void updateTextTabs(int index) {
		int length = tabTitles.size();
		for(int i = 0; i < length; i++) {
			if(i == index) {
				tabTitles.get(i).setSelected(true);
				tabTitles.get(i).setTextColor(context.getResources().getColor(R.color.common_blue_color));
			} else {
				tabTitles.get(i).setSelected(false);
				tabTitles.get(i).setTextColor(context.getResources().getColor(R.color.common_item_text_value_color));
			}
		}
	}
	
	/**
	 * Swipe handler. It records the page as current, so a later click on its tab does nothing. It
	 * loads the page's icons if needed and updates the title and tab highlight. In mode 1, both
	 * icon and text tabs are updated because either kind may be present.
	 */
	@Override
	public void onPageSelected(int position) {
		this.currentIndex = position;
		PageView view = pageViews.get(position);
		view.ensureLoaded();
		titleText.setText(labels.get(position).name);
		if(mode == 0) {
			selectTab(position + 1);
		} else {
			selectTab(position);
			updateTextTabs(position);
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	
	public View getView() {
		return rootView;
	}
	
	/**
	 * Clearing pageViews lets loadLabels start a new load for the key.
	 */
	public void reload(String key) {
		pageViews = null;
		loadLabels(key);
	}

	/**
	 * Does nothing while pageViews is set, so repeat calls are ignored until reload clears it.
	 */
	public void loadLabels(String key) {
		if(pageViews == null) {
			this.key = key;
			new Thread(new LabelLoader(this, key)).start();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
}
