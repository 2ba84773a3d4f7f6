/*
 * Shows one pool action (one period) built from a CytanixMap passed in through the fragment
 * arguments, and lets the user join, collect and open fish-friend lists for it. onCreate reads the
 * arguments and the host PoolMainActivity's controller. onCreateView binds views through initViews
 * and then renders them through updateView. When the lazy base class calls loadData, requests go
 * out through PoolController with callback objects that hold this fragment. Clicks route to
 * submitJoin, onCollectClick and openFishFriend, which read seatState, seatId, key 680 and the
 * host's pool time against actionId. A Timer drives delayed reloads; checkActionTime and onDestroy
 * cancel it.
 */
package com.cytanix.app.pool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.MyChronometer;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.pool.dialog.PoolSpeedDialog;
import com.cytanix.app.pool.fishfriend.PoolFishFriendActivity;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;
import java.util.Timer;

/**
 * 钓池期刊(针对一期就是一个Fragment)
 */
public class PoolActionFragment extends LazyFragment {

	/**
	 * Inflated in onCreateView. initViews, updateView and updateSeat2 all look up children in it,
	 * so they may only run after inflation.
	 */
	private View rootView;
	/**
	 * Created lazily by startTimer. checkActionTime and onDestroy cancel it and set it to null.
	 */
	private Timer timer;
	/**
	 * Right margin in pixels placed after each mode icon; onCreate converts 5dp to pixels.
	 */
	private int itemMargin;
	
	private LinearLayout modeLayout;
	MyChronometer timeView;
	ImageView collectView;
	private ImageView head1View;
	private ImageView head2View;
	private ImageView head3View;
	private TextView fishView;
	private TextView num1View;
	private TextView num2View;
	private TextView num3View;
	private TextView timeTextView;
	private TextView positionView;
	TextView upView;
	private TextView tipView;
	
	/**
	 * Chosen by the branch taken in updateView, then written to num1View and num3View by
	 * updateTexts.
	 */
	private String successText;
	private String failText;
	
	/**
	 * Taken from the host activity in onCreate and set to null in onDestroy; every request method
	 * here dereferences it.
	 */
	PoolController dataManager;
	CytanixMap poolInfo;
	/**
	 * Comparing poolCode with myCode (the signed-in account) picks the owner layout and actions
	 * versus the visitor ones throughout this class.
	 */
	long poolCode;
	long myCode;
	/**
	 * Read from key 48 of poolInfo. It is compared with the host's pool time and multiplied by
	 * 1000 for display, so it is counted in seconds; for example, 120 becomes 120000 ms.
	 */
	long actionId;
	
	/**
	 * submitJoin handles the values 0 and 3, 1, 2 and 4, and treats any other value as a read
	 * failure. updateSeat2 shows the centre seat only for 1.
	 */
	int seatState;
	long seatId;
	
	/**
	 * Stores the map under "item" and the code under "code"; onCreate reads both back and
	 * substitutes an empty map when "item" is null.
	 */
	public static PoolActionFragment newInstance(long poolCode, CytanixMap info) {
		PoolActionFragment fragment = new PoolActionFragment();
		
		Bundle args = new Bundle();
		args.putSerializable("item", info);
		args.putLong("code", poolCode);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * The "start" extra uses the same test as the first branch of updateView: key 680 is 0 and the
	 * pool time is already past actionId.
	 */
	private void openFishFriend(int type) {
        Intent intent = new Intent(mActivity, PoolFishFriendActivity.class);
        intent.putExtra("PoolCode", poolCode);
        intent.putExtra("ActionId", actionId);
        intent.putExtra("type", type);
        intent.putExtra("systime", ((PoolMainActivity)mActivity).getPoolTime());
        intent.putExtra("start", poolInfo.getLong(680) == 0 && ((PoolMainActivity)mActivity).getPoolTime() > actionId);
        startActivity(intent);
    }
	
	/**
	 * Also registers this fragment as the click listener for the three heads, up_tv and the
	 * collect frame. The seat2 background depends on myCode, which onCreate has already set.
	 */
	private void initViews() {
		timeView = (MyChronometer) rootView.findViewById(R.id.time_tv);
		modeLayout = (LinearLayout) rootView.findViewById(R.id.mode_llyt);
		
		collectView = (ImageView) rootView.findViewById(R.id.pool_collect_iv);
		
		head1View = (ImageView) rootView.findViewById(R.id.head1_iv);
		head2View = (ImageView) rootView.findViewById(R.id.head2_iv);
		head3View = (ImageView) rootView.findViewById(R.id.head3_iv);
		num1View = (TextView) rootView.findViewById(R.id.num1_tv);
		num2View = (TextView) rootView.findViewById(R.id.num2_tv);
		num3View = (TextView) rootView.findViewById(R.id.num3_tv);
		head1View.setImageResource(R.drawable.bg_pool_headicon);
		head2View.setImageResource(R.drawable.bg_pool_headicon);
		head3View.setImageResource(R.drawable.bg_pool_headicon);
		
		head1View.setOnClickListener(this);
		head2View.setOnClickListener(this);
		head3View.setOnClickListener(this);
		
		fishView = (TextView) rootView.findViewById(R.id.tv_fish);
		timeTextView = (TextView) rootView.findViewById(R.id.tv_time);
		positionView = (TextView) rootView.findViewById(R.id.tv_position);
		
		upView = (TextView) rootView.findViewById(R.id.up_tv);
		upView.setOnClickListener(this);
		rootView.findViewById(R.id.pool_colect_flyt).setOnClickListener(this);
		tipView = (TextView) rootView.findViewById(R.id.tv_tip1);
		
		if (myCode == poolCode) {
			rootView.findViewById(R.id.seat2_rlyt).setBackgroundResource(R.drawable.bg_pool_bottomplatcircle2);
		} else {
			rootView.findViewById(R.id.seat2_rlyt).setBackgroundResource(R.drawable.bg_pool_bottomplatcircle);
		}
	}
	
	/**
	 * The first step clears modeLayout, so repeated calls rebuild the icon row instead of
	 * appending to it.
	 */
	final void updateView() {
		modeLayout.removeAllViews();
		
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(0, 0, itemMargin, 0);
		
		// Key 705 adds one limit icon only for the values 4 to 7; any other value adds none. With
		// keys 704 and 8 the row holds at most three icons. For example, 705=5, 704=1 and 8=0
		// gives two icons.
		int limit = (int) poolInfo.getLong(705);
		switch (limit) {
		case 4:
			ImageView p4 = new ImageView(mActivity);
			p4.setImageResource(R.drawable.ic_pool_pod_limit4);
			p4.setLayoutParams(p);
			modeLayout.addView(p4);
			break;
		case 5:
			ImageView p5 = new ImageView(mActivity);
			p5.setImageResource(R.drawable.ic_pool_pod_limit5);
			p5.setLayoutParams(p);
			modeLayout.addView(p5);
			break;
		case 6:
			ImageView p6 = new ImageView(mActivity);
			p6.setImageResource(R.drawable.ic_pool_pod_limit6);
			p6.setLayoutParams(p);
			modeLayout.addView(p6);
			break;
		case 7:
			ImageView p7 = new ImageView(mActivity);
			p7.setImageResource(R.drawable.ic_pool_pod_limit7);
			p7.setLayoutParams(p);
			modeLayout.addView(p7);
			break;
		}
		
		if (poolInfo.getLong(704) == 1) {
			ImageView p7 = new ImageView(mActivity);
			p7.setImageResource(R.drawable.ic_pool_mode_group);
			p7.setLayoutParams(p);
			modeLayout.addView(p7);
		}
		
		if (poolInfo.getLong(8) == 1) {
			ImageView p7 = new ImageView(mActivity);
			p7.setImageResource(R.drawable.ic_pool_mode_game);
			p7.setLayoutParams(p);
			modeLayout.addView(p7);
		}
		
		long outTime = 1000L * actionId;
		positionView.setText(poolInfo.getLong(15) + "");
		timeTextView.setText(DateUtil.getStrDateMDHm(outTime));
		tipView.setText(R.string.pool_tip_fish_leve);
		// This weight is the sum of keys 674 and 759. The final else branch overwrites it with
		// keys 749 plus 13.
		fishView.setText((poolInfo.getLong(674) + poolInfo.getLong(759)) + "克");
		
		// There are three cases. The first is key 680 equal to 0 with the pool time past actionId.
		// The second is key 680 equal to 1; it is the same except for the suffix added to the time
		// text. The third is every other case, including 680 equal to 0 before actionId. The owner
		// always has the centre seat hidden here; in the third case it is hidden for everyone.
		if (poolInfo.getLong(680) == 0 && ((PoolMainActivity)mActivity).getPoolTime() > actionId) {
			timeTextView.setTextColor(this.getResources().getColor(R.color.common_text_red_color));
			if (poolCode == myCode) {
				collectView.setImageResource(R.drawable.btn_pool_addfish2);
				rootView.findViewById(R.id.seat2_center_rlyt).setVisibility(View.GONE);
			} else {
				collectView.setImageResource(R.drawable.ic_pool_uncollect);
			}
			
			successText = "已上钩";
			failText = "未上钩";
		} else if (poolInfo.getLong(680) == 1) {
			timeTextView.setTextColor(this.getResources().getColor(R.color.common_text_red_color));
			timeTextView.setText(DateUtil.getStrDateMDHm(outTime) + "(活动已结束)");
			if (poolCode == myCode) {
				collectView.setImageResource(R.drawable.btn_pool_addfish2);
				rootView.findViewById(R.id.seat2_center_rlyt).setVisibility(View.GONE);				
			} else {
				collectView.setImageResource(R.drawable.ic_pool_uncollect);
			}
			
			successText = "已上钩";
			failText = "未上钩";
		} else {
			tipView.setText(R.string.pool_tip_fish_all);
			fishView.setText((poolInfo.getLong(749) + poolInfo.getLong(13)) + "克");
			timeTextView.setTextColor(this.getResources().getColor(R.color.common_blue_color));
			rootView.findViewById(R.id.seat2_center_rlyt).setVisibility(View.GONE);

			successText = "占座成功";
			failText = "占座失败";
			if (poolCode == myCode) {
				collectView.setImageResource(R.drawable.btn_pool_addfish2);
			} else {
				collectView.setImageResource(R.drawable.ic_pool_uncollect);
			}
		}
		
		// Runs last, so the labels chosen by whichever branch ran are the ones shown.
		updateTexts();
	}
	
	private void updateTexts() {
		num1View.setText(successText);
		num3View.setText(failText);
	}

	/**
	 * For seatState 1, the centre seat is filled with the signed-in account's icon and name, not
	 * the pool owner's.
	 */
	final void updateSeat2() {
		if (seatState == 1) {
			rootView.findViewById(R.id.seat2_center_rlyt).setVisibility(View.VISIBLE);
			CytanixApp.getInfoLoader().setIcon(head2View, myCode, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(num2View, myCode, 0.0F);
		} else {
			rootView.findViewById(R.id.seat2_center_rlyt).setVisibility(View.GONE);
		}
	}

	final void refreshData() {
		dataManager.confirmPool(poolCode, actionId, new PoolActionCallback(this));
	}

	/**
	 * Fetches the record list for this period; ActionDataCallback holds this fragment for the
	 * response.
	 */
	final void loadFishList() {
		ActionDataCallback callback = new ActionDataCallback(this);
		dataManager.fetchRecordList(poolCode, (int) actionId, callback);
	}
	
	/**
	 * Acts only when the given value equals actionId: it stops pending timed reloads and then
	 * fetches the list. It returns actionId whether or not it matched.
	 */
	public long checkActionTime(long pondcode) {
		if (pondcode == actionId) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			
			loadFishList();
		}
		
		return actionId;
	}
	
	/**
	 * The owner path only updates the host's speed icon, using key 2311, or -1 when key 8 is not 0
	 * or key 680 is 1. The visitor path sets the collect icon from the host's flag and shows
	 * loading. It then queries the rank for key 754 when key 704 is 1 and key 754 is nonzero, and
	 * calls refreshData otherwise.
	 */
	@Override
	protected boolean loadData() {
		if (poolCode == myCode) {
			if (poolInfo.getLong(8) == 0 && poolInfo.getLong(680) != 1) {
				((PoolMainActivity)mActivity).updateSpeedIcon((int) poolInfo.getLong(2311));
			} else {
				((PoolMainActivity)mActivity).updateSpeedIcon(-1);
			}
		} else {
			if (((PoolMainActivity)mActivity).getCollected()) {
				collectView.setImageResource(R.drawable.ic_pool_collect);
			} else {
				collectView.setImageResource(R.drawable.ic_pool_uncollect);
			}
			LoadingWindow.getInstance().showLoading(2);
			if (poolInfo.getLong(704) == 1 && poolInfo.getLong(754) != 0) {
				dataManager.queryPoolRank(poolInfo.getLong(754), new FragmentEngineCallback(this));
			} else {
				refreshData();
			}
			
		}
		
		return super.loadData();
	}
	
	/**
	 * Same match test as checkActionTime, but it leaves the timer running.
	 */
	public void refreshIfActive(long poolCode) {
		if (poolCode == actionId) {
			loadFishList();
		}
	}
	
	public void tryLoad() {
		// The dialog starts from the speed value in key 2311; SeatLoadListener receives the user's
		// choice.
		PoolSpeedDialog dialog = new PoolSpeedDialog(mActivity, (int) poolInfo.getLong(2311));
		dialog.setListener(new SeatLoadListener(this));
		dialog.show();
	}
	
	public void submitJoin() {
		// Read once for the seatState 0 and 3 path; the seatState 1 path calls getPoolTime again.
		int systime = ((PoolMainActivity)mActivity).getPoolTime();
		LoadingCallback callback;
		if (seatState == 1) {
			if (seatId != 0) {
				// Before actionId, with key 680 at 0, the user gets confirm dialog 0. At or after
				// actionId, a visible upView starts directly and a hidden one asks with dialog 1.
				if (poolInfo.getLong(680) == 0 
						&& ((PoolMainActivity)mActivity).getPoolTime() < actionId) {
					dataManager.showConfirmDialog(0, new LeaveSeatClickListener(this));
				} else {
					if (upView.getVisibility() == View.VISIBLE) {
						dataManager.startPoolNormal(poolCode, actionId, seatId, new ReloadCallback(this));
					} else {
						dataManager.showConfirmDialog(1, new JoinSeatClickListener(this));
					}
				}
			} else {
				ToastUtil.toast("数据有误，请刷新界面");
			}
		} else if (seatState == 0 || seatState == 3) {
			if (poolInfo.getLong(680) == 0) {
				callback = new LoadingCallback(this);
				// Only seatState 3 after actionId prepares fishing. For example, seatState 0 at
				// any time, or 3 before actionId, goes to handleFishBite.
				if (systime > actionId && seatState == 3) {
					dataManager.prepareFishing(poolCode, actionId, poolInfo, systime, 
							(int) poolInfo.getLong(705), callback);
				} else {
					dataManager.handleFishBite(poolInfo, systime, actionId, poolCode, 
							(int) poolInfo.getLong(705), callback);
				}
				
			} else {
				ToastUtil.toast("活动结束");
			}
		} else if (seatState == 2) {
			ToastUtil.toast("您没有抢到座位，无法参与此次活动");
		} else if (seatState == 4) {
			ToastUtil.toast("您不是该活动群的成员不能下竿");
		} else {
			ToastUtil.toast("数据读取失败，请刷新界面");
		}
	}
	
	public void onCollectClick() {
		if (poolInfo.getLong(680) == 1) {
			ToastUtil.toast("活动已结束");
		}else {
			// Mode 1 is passed for the owner and 0 for visitors.
			dataManager.openFishSelectDialog(myCode == poolCode ? 1 : 0, poolCode, actionId, new ReloadFragmentCallback(this));
		}
	}
	
	/**
	 * Each call schedules one more reload 10 seconds out on the shared timer.
	 */
	public void startTimer() {
		// A cancelled java.util.Timer cannot schedule again, which is why every cancel path also
		// sets the field to null: the next call then builds a fresh Timer.
		if (timer == null) {
			timer = new Timer();
		}
		
		timer.schedule(new ReloadTask(this), 10000L);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pool_colect_flyt:
			// The owner gets the key 680 check here, and onCollectClick repeats it. Visitors
			// branch on the host's collected flag into two different requests.
			if (myCode == poolCode) {
				if (poolInfo.getLong(680) == 1) {
					ToastUtil.toast("活动已结束");
				} else {
					onCollectClick();
				}
			} else {
				if (((PoolMainActivity)mActivity).getCollected()) {
					dataManager.queryFishDetail(poolCode, new UncollectCallback(this));
				} else {
					dataManager.fetchFishCount(poolCode, new CollectIconCallback(this));
				}
			}
			break;
		case R.id.head1_iv:
			// The list type depends on time: head1 opens type 1 after actionId and 3 otherwise;
			// head3 opens 2 or 4.
			if (((PoolMainActivity)mActivity).getPoolTime() > actionId) {
				openFishFriend(1);
			} else {
				openFishFriend(3);
			}
			break;
		case R.id.head2_iv:
			// The food dialog opens only while upView is not visible.
			if (upView.getVisibility() != View.VISIBLE) {
				dataManager.showAddFoodDialog(new ClaimListener(this));
			}
			break;
		case R.id.head3_iv:
			if (((PoolMainActivity)mActivity).getPoolTime() > actionId) {
				openFishFriend(2);
			} else { 
				openFishFriend(4);
			}
			break;
		case R.id.up_tv:
			submitJoin();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Casts the host to PoolMainActivity, so this fragment assumes that host; the arguments
		// come from newInstance.
		dataManager = ((PoolMainActivity)mActivity).getEngine();
		
		Serializable serializable = getArguments().getSerializable("item");
		poolInfo = (serializable == null) ? new CytanixMap() : (CytanixMap) serializable;
		poolCode = getArguments().getLong("code");
		myCode = mActivity.mApplication.getAccountCode();
		actionId = poolInfo.getLong(48);
		itemMargin = (int) DeviceUtil.dip2px(5f);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pool_action, container, false);
		// Views must be bound before updateView fills them, and onViewReady is called only after
		// both.
		initViews();
		updateView();
		onViewReady();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		// Cancelling stops any ReloadTask still pending from startTimer from running after
		// destruction.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		if (timeView != null) {
			timeView.stop();
			timeView = null;
		}
		
		dataManager = null;
		super.onDestroy();
	}

}
