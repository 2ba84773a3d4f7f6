/*
 * Runs a two-page publish screen, with text at page 0 and voice at page 1. The right title button
 * checks the current page's content, weight and contacts, then posts them through
 * HookRankOperation. Contact choices arrive in onActivityResult, which takes request code 103 for
 * the text page and 104 for the voice page and keeps it in requestCode. A post goes ahead only
 * when that code matches the current page. Entity-tied results 105 and 106 are resolved one code
 * at a time through addCodeToFragment and the shared codeSelector, while result 100 replaces
 * selectedAccounts directly.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.MyTitleHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.HookRankOperation;
import com.cytanix.app.circle.circlehook.dialog.CategorySelectDialog;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishActivity extends CytanixActivity implements
		CategoryListener, FaceListener {


	private PublishSoundFragment soundFragment;
	private PublishWordsFragment wordsFragment;
	
	ArrayList<Fragment> fragments;
	
	private ImageView leftButton;
	private ImageView rightButton;
	MyTitleHsv titleBar;
	
	APagingViewPager viewPager;
	private ViewpagerFragmentAdapter pagerAdapter;

	private CategorySelectDialog loadingDialog;

	/**
	 * 0 when a plain contact list came back (result 100), 2 when the list came with an entity
	 * (results 105 or 106); passed unchanged to postRankMsgOfAccount.
	 */
	private int selectMode = 0;
	/**
	 * Accounts the next post goes to; result 100 replaces the whole list, and refreshSelection
	 * rebuilds it from codeSelector.
	 */
	private ArrayList<Long> selectedAccounts = new ArrayList<Long>();

	UniqueList<Long> codeSelector;

	/**
	 * Request code of the last accepted contact result, 103 or 104; it starts at 100, so no post
	 * passes the contact check until a selection has been made.
	 */
	private int requestCode = 100;

	/**
	 * Entity from the last 105/106 result, or 0 when the extra is absent; both post calls send it.
	 */
	private long entityId;
	
	/**
	 * 0 for the text page and 1 for the voice page; decides which fragment onClick checks and
	 * which one receives photo results.
	 */
	int currentTab = 0;
	
	private ImageView[] indicators;
	private int[] indicatorIcons = new int[]{
			R.drawable.ic_indicate_nor,
			R.drawable.ic_indicate_select,
	};
	
	/**
	 * Builds length dots, each 10x10 with 10 of margin on each side and the first one highlighted,
	 * then sets up the scrolling title bar from the string ids in titles.
	 */
	private void initIndicator(int length, SparseIntArray titles) {

		LinearLayout indicatorRow = (LinearLayout) findViewById(R.id.app_common_bar_indecate_llyt);
		
		indicators = new ImageView[length];
		
		for(int i = 0; i < indicators.length; i ++){
			indicators[i] = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10,10);
			params.leftMargin = 10;
			params.rightMargin = 10;
			indicators[i].setLayoutParams(params);
			if(i == 0){
				indicators[i].setImageResource(indicatorIcons[1]);
			}else{
				indicators[i].setImageResource(indicatorIcons[0]);
			}
			indicatorRow.addView(indicators[i]);
		}
		
		titleBar = (MyTitleHsv) findViewById(R.id.app_common_bar_title_hsv);
		
		titleBar.initDatas(titles, 15, getResources().getColor(R.color.app_action_title_nor_color), 
				getResources().getColor(R.color.white), 0, 5);
	}
	
	/**
	 * Rebuilds selectedAccounts from codeSelector, drops the user's own account code, and shows
	 * the new count on whichever fragment type is passed.
	 */
	void refreshSelection(CytanixFragment fragment){
		selectedAccounts.clear();
		codeSelector.copyTo(selectedAccounts);
		
		for(int i = 0; i < selectedAccounts.size(); i++){
			// getAccountCode returns a long, so the Long is unboxed and compared by value.
			if(selectedAccounts.get(i) == BaseApp.getApplication().getAccountCode()){
				selectedAccounts.remove(i);
			}
		}
		
		if(fragment instanceof PublishWordsFragment){
			((PublishWordsFragment) fragment).showSelectedCount(selectedAccounts.size());
		}else if(fragment instanceof PublishSoundFragment){
			((PublishSoundFragment) fragment).updateSelectedCount(selectedAccounts);
		}
	}
	
	/**
	 * Codes below Integer.MAX_VALUE go to WorkRequests.submitPraise, with a GroupListCallback
	 * bound to this fragment and entity; larger codes go straight into codeSelector and the count
	 * is refreshed at once. Example: 42 is sent as a request, while 3000000000 is added directly.
	 */
	void addCodeToFragment(Long code, long guild, CytanixFragment fragment){
		if (code < Integer.MAX_VALUE) {
			new WorkRequests().submitPraise(4, guild,
					Integer.valueOf("" + code).intValue(),
					Integer.valueOf("" + code).intValue(), 1,
					new GroupListCallback(this, fragment, guild));
		} else {
			codeSelector.addOrReplace(code);
			refreshSelection(fragment);
		}
	}

	/**
	 * Wires the title buttons to this activity's onClick, creates the two fragments in page order,
	 * and connects pager, title bar and indicators; the fragment order must match title indices 0
	 * and 1.
	 */
	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		leftButton.setImageResource(R.drawable.ic_titlebar_back);
		leftButton.setOnClickListener(this);
		leftButton.setVisibility(View.VISIBLE);

		rightButton = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightButton.setImageResource(R.drawable.btn_register_ok_press);
		rightButton.setOnClickListener(this);

		// One dialog shared by both pages; onCategoryPicked passes it a type before
		// onCategoryClick shows it.
		loadingDialog = new CategorySelectDialog(this);
		
		fragments = new ArrayList<Fragment>();

		// 纯文字
		wordsFragment = new PublishWordsFragment();
		wordsFragment.setCategoryListener(this);
		fragments.add(wordsFragment);

		// 声音
		soundFragment = new PublishSoundFragment();
		soundFragment.setListener(this);
		fragments.add(soundFragment);

		SparseIntArray intArray = new SparseIntArray();
		intArray.put(0, R.string.cate_words_title);
		intArray.put(1, R.string.cate_sound_title);
		initIndicator(2, intArray);

		viewPager = (APagingViewPager) findViewById(R.id.publish_vp);
		viewPager.setPagingEnable(true);

		// The page count given here must match the two title entries and the indicator length of 2
		// passed above.
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new PublishPagerCallback(this));
		viewPager.setAdapter(pagerAdapter);
		titleBar.setOnItemClickListener(new PublishItemClickListener(this));
		
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	

	/**
	 * Highlights the dot at position and resets all the others; a position outside the range
	 * leaves every dot unselected.
	 */
	final void selectIndicator(int position){
		for(int i = 0; i < indicators.length; i++){
			if(i == position){
				indicators[i].setImageResource(indicatorIcons[1]);
			}else{
				indicators[i].setImageResource(indicatorIcons[0]);
			}
		}
	}
	
	@Override
	public void onCategoryClick() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	/**
	 * 
	 * from CategoryListener
	 * 
	 */
	@Override
	public void onCategoryPicked(int type) {
		// A page calls this before onCategoryClick, so the dialog gets the page's type (104 from
		// the voice page) before it opens.
		if (loadingDialog != null) {
			loadingDialog.setSelectType(type);
		}
	}

	@Override
	public void onLabelClick(View view, String labelId) {

	}

	@Override
	public void onBeanSelected(LableBean laly, List<PageIcon> pageList,
			PageIcon page) {

	}

	@Override
	public boolean onIconPressed(PageIcon icon, int[] pos) {

		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

	/**
	 * Accepts digit-only strings, so "-5" and "12.5" fail; the pattern also matches the empty
	 * string, which is why callers check for emptiness first.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (isNum.matches()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLabelLongClick(View view, String labelId) {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with null data is ignored entirely.
		if (data != null) {
			// Contact result for the text page: 100 carries a finished list, while 105 and 106
			// carry codes tied to an entity that are resolved one by one.
			if (103 == requestCode) {
				this.requestCode = requestCode;
				if (100 == resultCode) {
					selectMode = 0;
					selectedAccounts.clear();
					selectedAccounts = (ArrayList<Long>) data
							.getSerializableExtra("codelist");
					wordsFragment.showSelectedCount(selectedAccounts.size());
				}
				if (106 == resultCode || 105 == resultCode) {
					selectMode = 2;
					selectedAccounts.clear();
					entityId = data.getLongExtra("entity", 0);
					ArrayList<Long> temp = (ArrayList<Long>) data
							.getSerializableExtra("codelist");
					// Emptied before the loop so codes from an earlier selection do not mix with
					// this one.
					codeSelector.clear();
					for (int i = 0; i < temp.size(); i++) {
						addCodeToFragment(temp.get(i), entityId, wordsFragment);
					}
				}
				// Clears the voice page's count, leaving only the text page showing a selection.
				soundFragment.getCountText().setText("");
			}
			// Same handling for the voice page, which then clears the text page's count.
			if (104 == requestCode) {
				if (100 == resultCode) {
					selectMode = 0;
					this.requestCode = requestCode;
					selectedAccounts.clear();
					selectedAccounts = (ArrayList<Long>) data
							.getSerializableExtra("codelist");
					soundFragment.updateSelectedCount(selectedAccounts);
				}
				if (106 == resultCode || 105 == resultCode) {
					selectMode = 2;
					this.requestCode = requestCode;
					entityId = data.getLongExtra("entity", 0);
					ArrayList<Long> temp = (ArrayList<Long>) data
							.getSerializableExtra("codelist");
					codeSelector.clear();
					for (int i = 0; i < temp.size(); i++) {
						addCodeToFragment(temp.get(i), entityId, soundFragment);
					}
				}
				wordsFragment.getCateCountText().setText("");
			}
			// RESULT_OK is treated as a photo album result and sent to the page now shown,
			// whatever the request code.
			if (resultCode == RESULT_OK) {
				if (currentTab == 0) {
					wordsFragment.onPhotoAlbumResult(data);
				} else if (currentTab == 1) {
					soundFragment.onPhotoResult(data);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			// Clears app-wide listeners before leaving, as onDestroy and onKeyDown also do.
			CytanixApp.getInstance().clearListeners();
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// A fast repeated click skips to the return below, so neither posting nor
			// super.onClick runs.
			if (!AndroidUtil.isFastClick()) {
				if (currentTab == 0) {		
					
					if( null == wordsFragment ) {
						ToastUtil.toast("界面初始化失败");
						return;
					}
					
					String content = wordsFragment.getContent();
					
					int score = 10;// 默认鱼为10g
					// An empty weight keeps the default of 10; otherwise the weight must be digits
					// only and fall between 10 and 10000. Example: "5" fails the minimum, "500"
					// passes and "20000" fails the maximum.
					String weight = wordsFragment.getCateCount();
					if (!TextUtils.isEmpty(weight)) {
						if (!isNumeric(weight)) {
							toast("请输入数字");
							return;
						} else {
							// An all-digit string too long for int is treated as above the range.
							try {
								score = Integer.valueOf(weight);
							} catch (NumberFormatException e) {
								score = Integer.MAX_VALUE;
							}
						}
					}
					if (score < 10) {
						toast("鱼数最少为10g/人");
						return;
					}
					if (score > 10000) {
						toast("鱼数最多不超过10000g/人");
						return;
					}
					if (TextUtils.isEmpty(content)) {
						toast("请输入鱼信内容！");
						return;
					}
					ArrayList<AlbumLabels> picturePathList = wordsFragment.getSelectedPhotos();

					// 联系人选取
					if (0 == selectedAccounts.size() || 103 != requestCode) {
						// Reached with no accounts, or when the last contact result came from the
						// voice page (104) rather than this one.
						toast("请选择联系人！");
						return;
					}

					// A text post sends no record file and a length of 0.
					new HookRankOperation().postRankMsgOfAccount(content,
							picturePathList, null, 0, selectMode, score,
							selectedAccounts, entityId);
				} else if (currentTab == 1) {
					if (null == soundFragment) {
						ToastUtil.toast("界面初始化失败");
						return;
					}

					// The voice page's description field is read as the weight, under the same
					// rules as the text page.
					String weight = soundFragment.getDescription();
					int score = 10;// 默认鱼为10g
					if (!TextUtils.isEmpty(weight)) {
						if (!isNumeric(weight)) {
							toast("请输入数字");
							return;
						} else {
							try {
								score = Integer.valueOf(weight);
							} catch (NumberFormatException e) {
								score = Integer.MAX_VALUE;
							}
						}
					}
					if (score < 10) {
						toast("鱼数最少为10g/人");
						return;
					}
					if (score > 10000) {
						toast("鱼数最多不超过10000g/人");
						return;
					}

					ArrayList<AlbumLabels> pictureList = soundFragment.getPhotos();

					// 联系人选取
					if (0 == selectedAccounts.size() || 104 != requestCode) {
						// Same rule as the text page, except the contacts must come from request
						// 104.
						toast("请选择联系人！");
						return;
					}
					String record = soundFragment.getRecordFile();
					int length = soundFragment.getRecordLength();

					// A recording counts only when a file exists and its rounded length is
					// non-zero; onRecordFailed and delete reset both.
					if (record == null || length == 0) {
						toast("请录制语音！");
						return;
					}

					new HookRankOperation().postRankMsgOfAccount(null,
							pictureList, record, length, selectMode, score,
							selectedAccounts, entityId);
					toast("发布语音");
				}
				// Reached only after a successful post; every failed check returned earlier and
				// keeps the screen open.
				finish();
				// break only leaves the switch, so super.onClick still runs after finish().
				break;
			}
			return;
		}
		// Runs for the back button, after a post, and for any view id not handled above.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		initViews();
		codeSelector = new UniqueList<Long>();
		codeSelector.setMatcher(new IdMatcher(this));
		setDispatchResult(true);
	}

	@Override
	protected void onDestroy() {
		if (pagerAdapter != null) {
			// Releases the pager adapter's pages; codeSelector is then emptied and the app-wide
			// listeners are cleared.
			pagerAdapter.destory();
		}
		if (codeSelector != null)
			codeSelector.clear();
		CytanixApp.getInstance().clearListeners();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clears listeners on every key press, not only Back, before normal handling.
		CytanixApp.getInstance().clearListeners();
		return super.onKeyDown(keyCode, event);
	}

}
