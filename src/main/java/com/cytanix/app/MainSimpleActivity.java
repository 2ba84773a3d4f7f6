/*
 * Hosts the main five-tab screen: a tab bar and a paging view pager share one fragment list, where
 * the tab index equals the page index (0 letter, 1 circle, 2 middle variant, 3 ocean, 4 mine).
 * onCreate registers for broadcasts, builds tabs and fragments, then fires startup requests and
 * uploads any report files. Red-point broadcasts are routed by type either into per-tab badge
 * state held in the indicators array or into the matching fragment. Other broadcasts are forwarded
 * to fragments implementing BroadcastHandler. onDestroy nulls the fragment list so late callbacks
 * return early.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsRank;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.ATabWidgetLlyt;
import cn.cytanix.nemo.util.widget.ATabWidgetLlyt.OnTabSelectedListener;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.chat.trace.TraceRequestHelper;
import com.cytanix.app.circle.circlework.CircleWorkFragment;
import com.cytanix.app.download.DownloadStatus;
import com.cytanix.app.download.UpdateChecker;
import com.cytanix.app.letter.LetterMainFragment;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.RemindNotifier;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainSimpleActivity extends CytanixActivity implements IBroadcastCallback,IBroadcastMethod, OnTabSelectedListener {

	/**
	 * Built in initTabs; the typed getters below cast by position, so the insertion order there
	 * must match the tab order.
	 */
	ArrayList<Fragment> fragments;
	ATabWidgetLlyt tabWidget;
	/**
	 * One badge holder per tab, keyed by tab index 0..4; filled by initIndicators after the tab
	 * widget exists.
	 */
	private SparseArray<TabIndicator> indicators;
	ViewpagerFragmentAdapter pagerAdapter;
	private APagingViewPager pagingViewPager;
	/**
	 * Last tab chosen through onTabSelected; read by onKeyDown and the red-dot broadcast to know
	 * which page is showing.
	 */
	int currentTab = 0;
	
	private static final String PARAM_COMEFROM = "comeFrom";
	
	// 读取报告文件内容并上传
	private void uploadReportFile(File file) {
		if (!file.exists()) {
			return;
		}
		FileReader fr = null;
		BufferedReader br = null;
		String txt = "";
		try {
			fr = new FileReader(file);
			br = new BufferedReader(fr);
			String line = "";
			while ((line = br.readLine()) != null) {
				txt += line;
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}

		// Packs the account, device model, OS release, app version, a local timestamp and the file
		// text under numeric keys. The serialized bytes and their length go to command 5385, with
		// a callback built from this activity and the file.
		CytanixMap args = new CytanixMap();
		args.put(48, mApplication.getAccountCode());
		args.put(696, 1L);
		args.put(4, android.os.Build.MODEL);
		args.put(697, android.os.Build.VERSION.RELEASE);
		args.put(663, SysUtils.getVersionName(mApplication));
		// English locale keeps the formatted digits in ASCII whatever the device language.
		args.put(656, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
		args.put(658, txt);
		byte[] data = args.toByteArray();
		mApplication.getTransmiter().engineCmd(new DeleteFileCallback(this, file), 5385, mApplication.getAccountCode(), 0L, 0, data, data.length);
	}
	
	private void refreshTrace() {
		TraceRequestHelper helper = new TraceRequestHelper();
		// Called from each onResume, so trace info is fetched again every time the screen returns
		// to the foreground.
		helper.fetchTraceInfo(BaseApp.getApplication().getAccountCode(), new TraceStarter(this), 0);
	}

	private void initTabs() {
		tabWidget = (ATabWidgetLlyt) findViewById(R.id.mainbase_tab);
		int[] checkedDrawableResIds = AndroidUtil.getArrayIdsFromXml(mApplication, R.array.mainsimple_nav_cb_iv);
		EntityInfo entityInfo = mApplication.getEntityIssuer();
		// Exactly five labels, one per tab; the middle tab has no text and is styled separately
		// just below.
		String[] tabTexts = new String[] { entityInfo.letterTitle, entityInfo.circleTitle, "", entityInfo.oceanTitle, "我" };
		
		tabWidget.setTabLayoutRes(R.layout.mainbase_tab_item, R.id.mainbase_item_ct, R.id.mainbase_indicate_iv, R.id.mainbase_indicate_tv, checkedDrawableResIds, tabTexts,
				currentTab, getResources().getColor(R.color.white), getResources().getColor(R.color.mainbase_main_nav_tv_press), 0, 0);
		tabWidget.setOnTabSelectedListener(this);
		tabWidget.setSelectTextColor(2, getResources().getColor(R.color.common_orange_color));
		tabWidget.setRule(2, 13, 17);	
		pagingViewPager = (APagingViewPager) findViewById(R.id.mainbase_vp);
		this.fragments = new ArrayList<Fragment>();
		this.fragments.add(new LetterMainFragment());
		this.fragments.add(new CircleWorkFragment());
		// Which middle page is shown depends on managerCode: 3 gives the web page, 2 the police
		// page, any other value the default page; the slot stays at index 2 either way.
		if (entityInfo.managerCode == 3) {
			fragments.add(new MiddleWebFragment());
		} else if(entityInfo.managerCode == 2){
			fragments.add(new MiddlePoliceFragment());
		} else {
			fragments.add(new MiddleFragment()); 
		}
		this.fragments.add(new OceanFragment());
		this.fragments.add(new MineFragment());
		// With five pages this limit is 4, so every page stays alive once created and swiping
		// never tears a fragment down.
		pagingViewPager.setOffscreenPageLimit(this.fragments.size() - 1);
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), this.fragments.size(), new FragmentFactory(this));
		pagingViewPager.setAdapter(pagerAdapter);
		pagingViewPager.setOnPageChangeListener(new MainTabPageChangeListener(MainSimpleActivity.this));
		// Must run after setTabLayoutRes, since it reads the indicator views the tab widget just
		// created.
		initIndicators();
	}

	private void registerBroadcast() {
		// Registers this activity as both the callback and the method handler under its unique id;
		// onDestroy unregisters the same id.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this);
		CytanixBroadCastManager.getInstance().getBroadCastManager(this, getUniqueId()).registerBroad(BroadCastConstants.gActionBaseRedPoint);
	}

	private void showLogoutDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("确定要退出当前账号 ?");
		dialog.setOkClickListener(new LogoutClickListener(this, dialog));
	}
	
	private void showWelcomeDialog() {
		String comeFrom = getIntent().getStringExtra(PARAM_COMEFROM);
		// The welcome dialog is built only when the launching intent marks the caller as
		// RegisterSetPwdActivity; any other or missing value skips it.
		if (comeFrom != null && comeFrom.equals("RegisterSetPwdActivity")) {
			ConfigurableDialog dialog = new ConfigurableDialog(this, 7);
			dialog.setHint(getString(R.string.login_welcome));
			dialog.setHintTwo(getString(R.string.login_complete_data));
			dialog.setImageResource(R.drawable.ic_login_welcome);
			dialog.setOkClickListener(new SetupPersonClickListener(this, dialog));
		}
	}
	
	private void initIndicators() {
		// Matches the five tabs set up in initTabs.
		int count = 5;
		indicators = new SparseArray<TabIndicator>();
		for (int i = 0; i < count; i++) {
			TabIndicator indicator = new TabIndicator(this);
			indicator.iconView = tabWidget.getIndicateImage(i);
			indicator.textView = tabWidget.getIndicateTextView(i);
			indicators.put(i, indicator);
		}
	}
	
	public CircleWorkFragment getCircleWorkFragment() {
		// Position 1 always holds the circle fragment; the size check only guards the window
		// before initTabs runs and after onDestroy.
		if (fragments != null && fragments.size() >= 2) {
			return (CircleWorkFragment) fragments.get(1);
		}
		return null;
	}

	/**
	 * Stores one count per key for a tab and shows their sum as the badge. Example: tab 3 holding
	 * key 0 = 3 and key 1 = 2 shows "5"; setting both to 0 hides it. The timestamp is stored on
	 * every call, but the badge is redrawn only when that key's count actually changes.
	 */
	public void updateCount(int tab, int key, int count, long time) {
		TabIndicator indicator = indicators.get(tab);
		if (indicator != null) {
			indicator.timestamp = time;
			Integer countInMap = indicator.counts.get(key);
			if (countInMap == null || countInMap != count) {
				indicator.counts.put(key, count);
				int countSum = 0;
				int size = indicator.counts.size();
				for (int i = 0; i < size; i++) {
					Integer value = indicator.counts.valueAt(i);
					countSum += value;
				}
				if (countSum > 0) {
					indicator.textView.setText("" + countSum);
					indicator.textView.setVisibility(View.VISIBLE);
				} else {
					indicator.textView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Keeps one flag per key and shows the tab's dot icon if any flag is true. The icon visibility
	 * is touched only when this overall state flips, tracked in the indicator's selected field;
	 * for example, clearing one of two true flags leaves the dot showing.
	 */
	public void updateDot(int tab, int key, boolean visible) {
		TabIndicator indicator = indicators.get(tab);
		if (indicator != null) {
			Boolean visibleInMap = indicator.flags.get(key);
			if (visibleInMap == null || visibleInMap != visible) {
				indicator.flags.put(key, visible);
				boolean hasFlag = false;
				int size = indicator.flags.size();
				for (int i = 0; i < size; i++) {
					boolean f = indicator.flags.valueAt(i);
					if (f) {
						hasFlag = true;
						break;
					}
				}
				if (indicator.selected != hasFlag) {
					indicator.selected = hasFlag;
					if (hasFlag) {
						indicator.iconView.setVisibility(View.VISIBLE);
					} else {
						indicator.iconView.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	public LetterMainFragment getLetterMainFragment() {
		if (fragments != null && fragments.size() >= 1) {
			return (LetterMainFragment) fragments.get(0);
		}
		return null;
	}

	@Override
	public void broadcastCallback(BroadcastAction broadCastAction, Object BroadCastObj) {
		// Guards against broadcasts arriving while finishing or after onDestroy has nulled the
		// fragment list.
		if (isFinishing() || fragments == null) {
			return;
		}
		try {
			if (BroadCastConstants.gActionBaseRedPoint.isCurrentAction(broadCastAction)) {
				if (BroadCastObj != null) {
					Bundle bundle = (Bundle) BroadCastObj;
					Object object = bundle.get("data");
					if (object instanceof CytanixMap) {
						CytanixMap map = (CytanixMap) object;
						// The red-point payload carries its type under key -30457; each case below
						// handles one type and ignores the rest.
						switch ((int) map.getLong(-30457)) {
						case 8241: {
							int count = (int) map.getLong(669);
							long time = map.getLong(-32758);
							int level = (int) map.getLong(292);
							// For type 8241 the level picks the destination: 3 goes only to the
							// letter fragment; 2 badges tab 1 and tells the circle fragment; 0 and
							// 1 badge tab 3 under keys 0 and 1, which getTabCount0 and
							// getTabCount1 read back.
							switch (level) {
							case 3: {
								LetterMainFragment fragment = getLetterMainFragment();
								if (fragment != null) {
									fragment.notifyMessageCount(count, time);
								}
								break;
							}
							case 2: {
								updateCount(1, 0, count, time);
								CircleWorkFragment fragment = getCircleWorkFragment();
								if (fragment != null) {
									fragment.notifyMessageCount(count, time);
								}
								break;
							}
							case 0: {
								updateCount(3, 0, count, time);
								OceanFragment oceanFragment = getOceanFragment();
								if (oceanFragment != null) {
									oceanFragment.showCircleUnread(count, time);
								}
								break;
							}
							case 1: {
								updateCount(3, 1, count, time);
								OceanFragment oceanFragment = getOceanFragment();
								if (oceanFragment != null) {
									oceanFragment.showEntertainmentUnread(count, time);
								}
								break;
							}
							}
							break;
						}
						case 8216: {
							// 当前不在该标签时显示小红点
							if (currentTab != 1) {
								updateDot(1, 0, true);
							}
							break;
						}
						case 8218: {
							OceanFragment oceanFragment = getOceanFragment();
							if (oceanFragment != null) {
								oceanFragment.showCircleDot();
							}
							break;
						}
						case 8220: {
							OceanFragment oceanFragment = getOceanFragment();
							if (oceanFragment != null) {
								oceanFragment.tryLoad();
							}
							break;
						}
						case 8242: {
							MineFragment oceanFragment = getMineFragment();
							if (oceanFragment != null) {
								oceanFragment.setManagerTip(true);
							}
							break;
						}
						case 8243: {
							MineFragment oceanFragment = getMineFragment();
							if (oceanFragment != null) {
								oceanFragment.setWeelTip(true);
							}
							break;
						}
						}
					}
				}
			}
			// Runs for every action, red-point or not, after any handling above; an exception from
			// one fragment stops delivery to the ones after it.
			for (Fragment f : fragments) {
				if (f instanceof BroadcastHandler) {
					((BroadcastHandler) f).dispatch(broadCastAction, BroadCastObj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction broadCastAction, Object BroadCastObj) {
		if (isFinishing() || fragments == null) {
			return null;
		}
		try {
			// The first fragment in tab order that accepts the action supplies the result; later
			// fragments are not asked, and null comes back when none accepts it.
			for (Fragment f : fragments) {
				if (f instanceof BroadcastHandler) {
					BroadcastHandler h = ((BroadcastHandler) f);
					if (h.canHandle(broadCastAction)) {
						return h.handle(broadCastAction, BroadCastObj);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public OceanFragment getOceanFragment() {
		if (fragments != null && fragments.size() >= 4) {
			return (OceanFragment) fragments.get(3);
		}
		return null;
	}
	
	public MineFragment getMineFragment() {
		if (fragments != null && fragments.size() >= 5) {
			return (MineFragment) fragments.get(4);
		}
		return null;
	}
	
	/**
	 * Reads the tab 3 count stored under key 1 (level 1 broadcasts), returning 0 if none has
	 * arrived yet.
	 */
	public int getTabCount1() {
		TabIndicator indicator = indicators.get(3);
		if (indicator != null) {
			Integer count = indicator.counts.get(1);
			if (count != null) {
				return count;
			}
		}
		return 0;
	}
	
	public long getTabTime3() {
		TabIndicator indicator = indicators.get(3);
		if (indicator != null) {
			return indicator.timestamp;
		}
		return 0;
	}
	
	/**
	 * Same as getTabCount1, but for key 0, which level 0 broadcasts fill.
	 */
	public int getTabCount0() {
		TabIndicator indicator = indicators.get(3);
		if (indicator != null) {
			Integer count = indicator.counts.get(0);
			if (count != null) {
				return count;
			}
		}
		return 0;
	}
	
	public long getTabTime2() {
		TabIndicator indicator = indicators.get(2);
		if (indicator != null) {
			return indicator.timestamp;
		}
		return 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with a success result is forwarded, and only to the letter fragment at
		// position 0.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			DebugUtil.printe("target", "" + data.getLongExtra("letter_target", 0L));
			LetterMainFragment fragment = (LetterMainFragment) fragments.get(0);
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// registerBroadcast runs before initTabs, so a broadcast can arrive while fragments is
		// still null; the callbacks check for that.
		setDispatchResult(true);
		setContentView(R.layout.activity_main_simple);
		registerBroadcast();
		initTabs();
		showWelcomeDialog();
		CytanixMap args = new CytanixMap();
		args.put(739, 3L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_OPERATE_RELATE, args, null);
		UpdateChecker uc = new UpdateChecker();
		uc.checkUpdate(DownloadStatus.STATUS_NONE, 0);
		// The callback is attached after checkUpdate has already been started.
		uc.setCallback(new DownloadServiceStarter(this));
		File[] reports = new File(FilePath.getReportPath()).listFiles();
		// listFiles returns null when the report directory is missing or unreadable; each file
		// found is uploaded on its own.
		if (reports != null && reports.length > 0) {
			int len = reports.length;
			for (int i = 0; i < len; i++) {
				File file = reports[i];
				if (file != null) {
					uploadReportFile(file);
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Clearing and nulling the list makes the broadcast callbacks and fragment getters return
		// early instead of reaching detached fragments.
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never finishes this activity: it first lets a web middle page step back in its
		// history, otherwise it moves the whole task to the background.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentTab == 2) {
				// 中间页为web界面时先让网页回退
				Fragment fragment = fragments.get(2);
				if (fragment instanceof MiddleWebFragment) {
					MiddleWebFragment webFragment = (MiddleWebFragment) fragment;
					if (webFragment.goBackIfPossible()) {
						return true;
					}
				}
			}
			moveTaskToBack(true);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Menu builds the logout dialog and then still falls through to the default key
			// handling.
			showLogoutDialog();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RemindNotifier.getInstance().cancelNotification();
		
		// One-shot flag set elsewhere: when present, the screen jumps to tab 0 once and the flag
		// is cleared so later resumes stay on the current tab.
		if (SettingSPUtil.getBoolean("isGo2Yuxin")) {
			tabWidget.setTabsDisplay(this, 0);
			SettingSPUtil.putBoolean("isGo2Yuxin", false);
			pagingViewPager.setCurrentItem(0, false);
		}
		CytanixApp.getEngineLoader().submit(0, InsGeneral.GENERAL_ACK_FIRE, null, null);
		refreshTrace();
	}

	@Override
	public void onTabSelected(int tab) {
		currentTab = tab;
		// No smooth scroll, so the pager jumps directly to the page matching the tab.
		pagingViewPager.setCurrentItem(currentTab, false);
		switch (tab) {
		case 0:
			updateDot(0, 0, false);
			break;
		case 1:
			updateDot(1, 0, false);
			// 清除该标签的小红点通知
			CytanixMap map = new CytanixMap();
			map.put(-30457, 8216L);
			submit(0, InsInfo.INFO_REDPOINT_CANCEL, map, null);
			break;
		}
	}
}
