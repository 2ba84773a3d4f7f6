/*
 * Screen showing one pool: the owner's header, a caught-fish summary, a pager of action fragments
 * with dot indicators, and a bar of buttons. onCreate reads the pool code from the intent and
 * builds the views. It then sends the collect-state, owner-summary and action-list requests
 * through PoolController; their callbacks write this activity's package-private fields. Buttons
 * that act on an action forward a callback to the visible PoolActionFragment through
 * pagerAdapter.sendDataToFragment. Pool broadcasts can open seat dialogs. Pull-to-refresh, or a
 * "fresh" result from request code 2, reloads the data.
 */
package com.cytanix.app.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.pool.action.PoolActionListActivity;
import com.cytanix.app.pool.action.PoolCreateActionActivity;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.pool.dialog.NoticeDialog;
import com.cytanix.app.pool.dialog.SeatResultDialog;
import com.cytanix.app.pool.pack.PoolPackActivity;
import com.cytanix.app.pool.record.PoolRecordActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolMainActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod {
	
	/**
	 * Holds one indicator ImageView per action fragment, rebuilt by ActionListCallback, so child i
	 * belongs to page i.
	 */
	LinearLayout indexLayout;
	
	private ImageView headView;
	private TextView nameView;
	private ImageView adView;
	TextView descView;
	private ImageView pushView;
	private ImageView speedView;
	
	/**
	 * Shown to visitors when the pool has no actions.
	 */
	LinearLayout noActionLayout;
	/**
	 * Owner-only prompt shown when there are no actions; a tap opens the create screen with
	 * request code 2.
	 */
	View createLayout;
	APagingViewPager pagingViewPager;
	
	PullToRefreshBase refreshView;
	
	/**
	 * Rebuilt on each list result; FragmentFactory returns pages from it by position.
	 */
	ArrayList<PoolActionFragment> fragments;
	ViewpagerFragmentAdapter pagerAdapter;
	
	/**
	 * Pool owner's code; an intent value of 0 is replaced by the signed-in account's code.
	 */
	long poolCode;
	/**
	 * Action to open first; read from the intent only when a nonzero pool code was given,
	 * otherwise it stays 0.
	 */
	long actionId;
	
	/**
	 * While true, the collect icon sends no request; the success and status callbacks set it, and
	 * setCollected(false) clears it.
	 */
	boolean collected = false;
	
	/**
	 * Created in onCreate, then detached and nulled in onDestroy; getEngine recreates it only when
	 * it is null and the activity is not finishing.
	 */
	private PoolController engine;
	
	/**
	 * A value of 1 greys out the friend and package icons and leaves them without click listeners.
	 */
	private int ungoto = 0;
	
	/**
	 * The intent always carries all four values. A nonzero type and a nonzero actionId are also
	 * stored in settings under "poolType" and "poolActionId".
	 */
	public static void start(Context context, long poolCode, long actionId, int type, int ungotoValue) {
		Intent intent = new Intent(context, PoolMainActivity.class);
		intent.putExtra("code", poolCode);
		intent.putExtra("ungoto", ungotoValue);
		intent.putExtra("type", type);
		intent.putExtra("ActionId", actionId);
		
		if (type != 0) {
			SettingSPUtil.putInt("poolType", type);
		}
		
		if (actionId != 0) {
			SettingSPUtil.putLong("poolActionId", actionId);
		}
		
		context.startActivity(intent);
	}
	
	/**
	 * Needs poolCode, ungoto and engine set beforehand: they choose the owner or visitor layout
	 * and send the first requests.
	 */
	private void initViews() {
		noActionLayout = (LinearLayout) findViewById(R.id.no_action_llyt);
		indexLayout = (LinearLayout) findViewById(R.id.index_llyt);
		
		refreshView = (PullToRefreshBase) findViewById(R.id.main_pr);
		
		pagingViewPager = (APagingViewPager) findViewById(R.id.pool_vp);
		pagingViewPager.setPagingEnable(true);
		pagingViewPager.setOnPageChangeListener(new PageIndexListener(this));
		
		createLayout = findViewById(R.id.goto_create_llyt);
		createLayout.setOnClickListener(this);
		
		nameView = (TextView) findViewById(R.id.name_tv);
		headView = (ImageView) findViewById(R.id.head_iv);
		CytanixApp.getInfoLoader().setName(nameView, poolCode, 0.0F);
		CytanixApp.getInfoLoader().setIcon(headView, poolCode);
		headView.setOnClickListener(this);
		
		adView = (ImageView) findViewById(R.id.ad_iv);
		adView.setImageResource(R.drawable.bg_pool_temp);
		
		descView = (TextView) findViewById(R.id.desc_tv);
		
		findViewById(R.id.back_iv).setOnClickListener(this);
		findViewById(R.id.addfish_iv).setOnClickListener(this);
		findViewById(R.id.action_iv).setOnClickListener(this);
		
		pushView = (ImageView) findViewById(R.id.push_iv);
		findViewById(R.id.push_iv).setOnClickListener(this);
		findViewById(R.id.record_iv).setOnClickListener(this);
		
		speedView = (ImageView) findViewById(R.id.speed_iv);
		speedView.setOnClickListener(this);
		
		// 自己和别人的鱼池不同的布局了
		if (poolCode == mApplication.getAccountCode()) {
			findViewById(R.id.push_rlyt).setVisibility(View.GONE);
			findViewById(R.id.action_rlyt).setVisibility(View.VISIBLE);
			findViewById(R.id.addfish_rlyt).setVisibility(View.GONE);
		} else {
			findViewById(R.id.action_rlyt).setVisibility(View.GONE);
			findViewById(R.id.addfish_rlyt).setVisibility(View.VISIBLE);
		}
		
		// Any other ungoto value wires the friend and package icons to onClick.
		if (ungoto == 1) {
			((ImageView) findViewById(R.id.friend_iv)).setImageResource(R.drawable.ic_pool_main_collect_unclick);
			((ImageView) findViewById(R.id.package_iv)).setImageResource(R.drawable.ic_pool_package_unclick);
		} else {
			findViewById(R.id.friend_iv).setOnClickListener(this);
			findViewById(R.id.package_iv).setOnClickListener(this);
		}
		
		loadCollectState();
		loadPoolData();
		
		refreshView.setOnRefreshListener(new PoolRefreshListener(this));
	}
	
	/**
	 * Requests the owner summary (SummaryCallback fills descView) and the action list starting at
	 * 0 (ActionListCallback). Used on create, on pull-to-refresh, and after a "fresh" result from
	 * request code 2.
	 */
	final void loadPoolData() {
		engine.fetchPoolOwner(poolCode, new SummaryCallback(this));
		engine.fetchRecordList(poolCode, 0, new ActionListCallback(this));
	}
	
	private void loadCollectState() {
		engine.fetchPoolSetting(new CollectStatusCallback(this));
	}
	
	/**
	 * serverTime is the value from the last list result, and localTime is the device epoch second
	 * when it arrived; both stay 0 until the first result.
	 */
	private int serverTime;
	private int localTime;
	
	// 服务器时间加上本地已经过去的秒数
	public int getPoolTime() {
		// Falls back to device time until a server time arrives. Example: serverTime 1000 was
		// stored at local second 500, and a call at local second 530 returns 1030.
		if (serverTime == 0) {
			return (int) (System.currentTimeMillis() / 1000);
		}
		return serverTime + (int) (System.currentTimeMillis() / 1000) - localTime;
	}
	
	public void setServerTime(int serverTime) {
		this.serverTime = serverTime;
		localTime = (int) (System.currentTimeMillis() / 1000);
	}
	
	public void setCollected(boolean collected) {
		this.collected = collected;
	}
	
	/**
	 * Maps a seat state to the push button image: 0 and 3 show push, 1 shows pull, and 2, 4 and 5
	 * show the disabled image. Any other value keeps the current image.
	 */
	public void updatePushIcon(int mode) {
		switch (mode) {
			case 0:
			case 3:
				pushView.setImageResource(R.drawable.btn_pool_push);
				break;
			case 1:
				pushView.setImageResource(R.drawable.btn_pool_pull);
				break;
			case 2:
			case 4:
			case 5:
				pushView.setImageResource(R.drawable.bg_pool_bottompush_unclick);
				break;
			default:
				break;
		}
	}
	
	public boolean getCollected() {
		return collected;
	}
	
	/**
	 * Ignored until the pager list exists. Any exception thrown while handling is caught and
	 * dropped, so a bad payload only ends this call.
	 */
	@Override
	public void broadcastCallback(BroadcastAction action, Object object) {
		if (isFinishing() || fragments == null) {
			return;
		}
		
		try {
			if (BroadCastConstants.gActionPoolMsg.isCurrentAction(action)) {
				if (object != null) {
					Bundle bundle = (Bundle) object;
					Object data = bundle.get("data");
					int type = (int) bundle.getLong("type");
					
					// Type 38 for this pool forwards key 787 as an action id to the visible
					// fragment through PoolFragmentCallback.
					if (type == 38 && data instanceof CytanixMap && ((CytanixMap) data).getLong(2052) == poolCode) {
						
						if (pagerAdapter != null && data != null && data instanceof CytanixMap) {
							long actionId = (int) ((CytanixMap) data).getLong(787);
							pagerAdapter.sendDataToFragment(pagingViewPager.getCurrentItem(), new PoolFragmentCallback(this, actionId));
						}
					} else if (data instanceof CytanixMap) {
						CytanixMap poolMap = (CytanixMap) data;
						
						// Pool, account and seat codes go through CodeUtil.resetSubNumber before
						// the comparisons with poolCode and the account code below.
						long code = poolMap.getLong(2052);
						code = CodeUtil.resetSubNumber(code);
						long accountCode = CodeUtil.resetSubNumber(poolMap.getLong(3076));
						long seatCode = CodeUtil.resetSubNumber(poolMap.getLong(3077));
						int setting = (int) poolMap.getLong(3078);
						int reward = (int) poolMap.getLong(3079);
						long actionId = (int) poolMap.getLong(787);
						int seatNo = (int) poolMap.getLong(706);
						
						if (poolCode == code) {
							hideLoading();
							
							// A dialog opens only when the visible fragment's checkActionTime
							// returns the broadcast's action id. Type 33 shows the seat notice
							// with seatNo; otherwise only the account named in key 3076 gets the
							// seat result dialog.
							if (type == 33 && fragments.get(pagingViewPager.getCurrentItem()).checkActionTime(actionId) == actionId) {
								NoticeDialog dialog = new NoticeDialog(this);
								dialog.setHint("占座成功");
								dialog.setHintTwo("占座成功,您获得了第" + seatNo + "个座位");
								dialog.show();
							} else if (accountCode == mApplication.getAccountCode() && fragments.get(pagingViewPager.getCurrentItem()).checkActionTime(actionId) == actionId) {
								SeatResultDialog seatResultDialog = new SeatResultDialog(this, type, accountCode, seatCode, setting, reward, seatNo);
								seatResultDialog.setListener(new SeatResultPushListener(this));
								seatResultDialog.show();
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns 0 for every action and does no work.
	 */
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object object) {
		return 0;
	}
	
	public PoolController getEngine() {
		if (engine == null && !isFinishing()) {
			engine = new PoolController(this);
		}
		return engine;
	}
	
	/**
	 * Speeds 0 to 2 show the speed area with the matching image; any other value hides the whole
	 * area.
	 */
	public void updateSpeedIcon(int speed) {
		switch (speed) {
		case 0:
			findViewById(R.id.speed_rlyt).setVisibility(View.VISIBLE);
			speedView.setImageResource(R.drawable.btn_pool_speed_0);
			break;
		case 1:
			findViewById(R.id.speed_rlyt).setVisibility(View.VISIBLE);
			speedView.setImageResource(R.drawable.btn_pool_speed_1);
			break;
		case 2:
			findViewById(R.id.speed_rlyt).setVisibility(View.VISIBLE);
			speedView.setImageResource(R.drawable.btn_pool_speed_2);
			break;
		default:
			findViewById(R.id.speed_rlyt).setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Number of actions whose key 680 is 0, set by ActionListCallback; when it is 0, the action
	 * button opens the create screen instead of the action list.
	 */
	int actionCount = 0;
	
	/**
	 * Marks the dot at position as selected and every other dot as unselected; a position past the
	 * last child leaves all dots unselected.
	 */
	public void highlightIndex(int position) {
		int count = indexLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView img = (ImageView) indexLayout.getChildAt(i);
			if (i == position) {
				img.setImageResource(R.drawable.ic_pool_action_select);
			} else {
				img.setImageResource(R.drawable.ic_pool_action_unselect);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is shared by the create, action list and package screens. Only a returned
		// "fresh" extra of true reloads; a null intent is skipped.
		if (requestCode == 2 && data != null) {
			boolean fresh = data.getBooleanExtra("fresh", false);
			if (fresh) {
				loadPoolData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.head_iv:
				FriendHelper.openDetailByCode(poolCode);
				break;
			case R.id.back_iv:
				finish();
				break;
			case R.id.friend_iv: // 收藏列表
				startActivity(new Intent(mApplication, PoolCollectListActivity.class));
				break;
			// Push, add-fish and speed forward their callback to the visible page only when the
			// adapter exists, that is, after a non-empty action list.
			case R.id.push_iv:
				if (pagerAdapter != null) {
					pagerAdapter.sendDataToFragment(pagingViewPager.getCurrentItem(), new PushCallback(this));
				}
				break;
			case R.id.record_iv: // 记录列表
				Intent intent = new Intent(mApplication, PoolRecordActivity.class);
				intent.putExtra("PoolCode", poolCode);
				startActivity(intent);
				break;
			// Sends no request once collected is true; CollectSuccessCallback sets the flag after
			// a successful request.
			case R.id.pool_collect_iv:
				if (!collected) {
					engine.fetchFishCount(poolCode, new CollectSuccessCallback(this));
				}
				break;
			case R.id.goto_create_llyt: // 无活动布局点击
				startActivityForResult(new Intent(mApplication, PoolCreateActionActivity.class), 2);
				break;
			case R.id.addfish_iv:
				if (pagerAdapter != null) {
					pagerAdapter.sendDataToFragment(pagingViewPager.getCurrentItem(), new AddFishCallback(this));
				}
				break;
			case R.id.action_iv: // 创建活动/活动列表
				// Uses the count from the last list result to choose between the create screen and
				// the action list; both return with request code 2.
				if (actionCount == 0) {
					startActivityForResult(new Intent(mApplication, PoolCreateActionActivity.class), 2);
				} else {
					startActivityForResult(new Intent(mApplication, PoolActionListActivity.class), 2);
				}
				break;
			case R.id.speed_iv: // 加速
				if (pagerAdapter != null) {
					pagerAdapter.sendDataToFragment(pagingViewPager.getCurrentItem(), new SpeedCallback(this));
				}
				break;
			case R.id.package_iv: // 背包
				Intent intent2 = new Intent(mApplication, PoolPackActivity.class);
				intent2.putExtra("systime", getPoolTime());
				intent2.putExtra("PoolCode", poolCode);
				startActivityForResult(intent2, 2);
				break;
			case R.id.iv_icon:
				FriendHelper.openDetailByCode(poolCode);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_main);
		
		// The engine must exist before initViews, which sends requests through it.
		engine = new PoolController(this);
		
		poolCode = getIntent().getLongExtra("code", 0);
		ungoto = getIntent().getIntExtra("ungoto", 0);
		if (poolCode == 0) {
			poolCode = mApplication.getAccountCode();
		} else {
			actionId = getIntent().getLongExtra("ActionId", 0);
		}
		
		initViews();
		
		// Registers for pool message broadcasts under this activity's unique id; onDestroy
		// unregisters with the same id.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this);
		CytanixBroadCastManager.getInstance().getBroadCastManager(this, getUniqueId()).registerBroad(BroadCastConstants.gActionPoolMsg);
	}
	
	@Override
	protected void onDestroy() {
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		if (engine != null) {
			engine.detach();
			engine = null;
		}
		
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		
		super.onDestroy();
	}
	
}
