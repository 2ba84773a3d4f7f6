/*
 * Shows the letter (conversation) list and keeps it in step with letter broadcasts, network state
 * and user clicks. onCreateView builds the list, its header and the adapter, registers a
 * connectivity receiver and the letter-update broadcast, and onDestroyView undoes the receiver.
 * loadData asks LetterRequester for letters, and the results return through LoadCompleteCallback.
 * handle() parses incoming bundles into the LetterDataLoader store. dispatch() copies the store
 * into the displayed list only while the fragment is visible; otherwise it asks MainSimpleActivity
 * to show a dot. letters, store and loader are handed to LetterAdapter by reference, so the
 * fragment and the adapter must keep sharing the same instances.
 */
package com.cytanix.app.letter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.OnceLocator;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.letter.LetterUpdateTask;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.BroadcastHandler;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.friend.detail.FriendMenuPopup;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.login.LoginForWebActivity;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class LetterMainFragment extends LazyFragment implements BroadcastHandler, ConnectionListener {
	
	/** 未读消息数量   */
	public int messageCount;
	/** 有未读消息的code   */
	public long code;
	
	/**
	 * Registered on the activity in onCreateView and unregistered in onDestroyView; the two calls
	 * must stay paired or the activity keeps a dead receiver.
	 */
	private NetworkReceiver networkReceiver;
	
	/**
	 * Stays 0 until the first loadData call, so that first call skips the store copy and only
	 * later calls refresh the list before querying.
	 */
	int loaded;
	
	LetterAdapter adapter;
	
	private ListView listView;
	private RelativeLayout noNetworkLayout;
	RelativeLayout windowLayout;
	RelativeLayout traceLayout;
	View traceLine;
	
	private View searchView;
	
	View rootView;
	
	/**
	 * The same list instance the adapter displays; store.copyDataList fills it in place, so
	 * replacing the reference would detach it from the adapter.
	 */
	ArrayList<LetterMessage> letters;
	LetterDataLoader store;
	private LetterRequester loader;
	private EngineCallback callback;
	
	/**
	 * Last parsed letter whose target is the system account; it is passed to LetterSearchActivity
	 * as the "family" extra and is null until such a letter arrives.
	 */
	private LetterMessage selectedLetter;
	
	private long firstLoginFlag;//判断是否是第一次登陆

	boolean mapLoaded;//判断是否已经加载过了
	OnceLocator mapHelper;
	FriendMenuPopup popupMenu;
	
	@Override
	public void dispatch(BroadcastAction action, Object obj) {
		// Only acts on the letter-update action with a non-null payload. When the fragment is
		// visible it refreshes from the store; when it is hidden it only marks the activity's dot,
		// so the list catches up on the next loadData.
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(action)) {
			if (obj != null) {
				if (getUserVisibleHint()) {
					store.copyDataList(letters);
					adapter.notifyDataSetChanged();
				} else {
					if (activity instanceof MainSimpleActivity) {
						((MainSimpleActivity) activity).updateDot(0, 0, true);
					}
				}
			}
		}
	}

	@Override
	public void onConnectionChanged(boolean connected) {
		if (connected) {
			noNetworkLayout.setVisibility(View.GONE);
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected boolean loadData() {
		// Lazily creates letters, store and loader only if missing. onCreateView normally sets
		// them first, so here they are reused rather than rebuilt.
		if (letters == null) {
			letters = new ArrayList<LetterMessage>();
		}
		if (store == null) {
			store = new LetterDataLoader();
		}
		// Skipped on the first call, since the adapter already shows the empty list; every later
		// call copies the store's current data before asking for fresh data.
		if (loaded != 0) {
			store.copyDataList(letters);
			adapter.notifyDataSetChanged();
		} else {
			loaded = 1;
		}
		if (loader == null) {
			loader = new LetterRequester();
		}
		
		// A single LoadCompleteCallback is reused for every query, including the one issued from
		// onUserInvisible.
		if (callback == null) {
			callback = new LoadCompleteCallback(this);
		}
		loader.queryLetters(0, callback);
		return true;
	}
    
	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		DebugUtil.printd("LetterMainFragment", "onCreateView");
		// The header must be added before setAdapter below, as ListView requires on older platform
		// versions. addHeaderView also assigns noNetworkLayout, which onConnectionChanged uses
		// once the receiver is live.
		rootView = inflater.inflate(R.layout.fragment_letter, null);
		
		// Missing extra gives 0, so only a launch carrying FirstLoginFlag 1 triggers tryLoad.
		firstLoginFlag = getActivity().getIntent().getLongExtra("FirstLoginFlag", 0);//首次登陆以后第一个界面的跳转
		
		((TextView)rootView.findViewById(R.id.app_common_bar_title_tv)).setText(app.getEntityIssuer().title);
		rootView.findViewById(R.id.app_common_bar_right_iv).setVisibility(View.VISIBLE);
		((ImageView) rootView.findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_titlebar_more);
		rootView.findViewById(R.id.app_common_bar_left_iv).setVisibility(View.GONE);
		
		listView = (ListView) rootView.findViewById(R.id.letter_lv);
		listView.setScrollingCacheEnabled(false);
		
		// Fresh instances per view creation, so a recreated view starts with an empty list and a
		// new store shared with the new adapter.
		letters = new ArrayList<LetterMessage>();
		store = new LetterDataLoader();
		loader = new LetterRequester();
		
		addHeaderView(listView);
		
		adapter = new LetterAdapter(activity, this, letters, store, loader, listView);
		listView.setAdapter(adapter);
		
		rootView.findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
		
		networkReceiver = new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// The listener is attached right after registration; onConnectionChanged toggles the
		// header's no-network row.
		activity.registerReceiver(networkReceiver, filter);
		networkReceiver.setListener(this);//显示网络连接是否正常，注册网络广播监听
		
		if (firstLoginFlag == 1){
			tryLoad();
		}
		
		onViewReady();
		
		//----- 私信信息广播
		CytanixBroadCastManager.getInstance().getBroadCastManager(activity, activity.getUniqueId()).registerBroad(BroadCastConstants.gActionLetterUpdateMsg, LetterUpdateTask.class, true, 1);
		
		return rootView;
	}
	
	/**
	 * Inflates the header and wires its network, web-login, trace and search rows to this
	 * fragment's onClick. The fields set here must be populated before any connectivity or trace
	 * update touches them.
	 */
	private void addHeaderView(ListView listView) {
		View headView = LayoutInflater.from(getActivity()).inflate(R.layout.letter_headview, null);
		
		noNetworkLayout = (RelativeLayout) headView.findViewById(R.id.letter_no_network_rly);//没有网络的提示
		windowLayout = (RelativeLayout) headView.findViewById(R.id.letter_window_rly);
		traceLayout = (RelativeLayout) headView.findViewById(R.id.letter_trace_rlyt);
		traceLine = headView.findViewById(R.id.letter_trace_line);
		noNetworkLayout.setOnClickListener(this);//网络没有链接的时候点击进入网络设置
		windowLayout.setOnClickListener(this);
		traceLayout.setOnClickListener(this);
		searchView = headView.findViewById(R.id.search_lly);
		searchView.setOnClickListener(this);
		
		listView.addHeaderView(headView);
	}
    
	@Override
	public void onDestroyView() {
		DebugUtil.printe("LetterMainFragment", "onDestroyView");
		super.onDestroyView();
		
		// Guarded because the view may be destroyed before onCreateView assigned these fields.
		if (adapter != null) {
			adapter.clear();
		}
		if (networkReceiver != null) {
			activity.unregisterReceiver(networkReceiver);
		}
	}
	
	@Override
	protected void onUserInvisible() {
		super.onUserInvisible();
		// Issues another query through the shared callback when the fragment leaves the user's
		// view; loader is assumed set by onCreateView or loadData.
		loader.queryLetters(3, callback);
	}
	
	@Override
	public boolean canHandle(BroadcastAction action) {
		return BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(action);
	}

	@Override
	public Object handle(BroadcastAction action, Object data) {
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(action)) {
			Bundle b = (Bundle) data;
			if (b.containsKey("letter_target")) {
				long target = b.getLong("letter_target");
				// A target of 0 is ignored instead of being sent to the server.
				if (target != 0) {
					clearUnreadFlag(target);
				}
			} else if (b.containsKey("letter_delete")) {
				clearLetters("letter_delete");
			} else if (b.containsKey("letter_bluetooth")) {
				DebugUtil.printe("lettermainfragment", "收到蓝牙卡消息");
				// Builds a local letter from the bluetooth map with fixed type fields. Its time is
				// read from the map and formatted by DateUtil. Its targetCode is the current
				// account code with number 24 and type 31 set through CodeUtil. The letter is
				// stored like any other.
				LetterMessage letter = new LetterMessage();
				CytanixMap am = (CytanixMap) ((Bundle) data).getSerializable("letter_bluetooth");
				letter.targetType = 31;
				letter.codeNumber = 24;
				letter.session = 27;
				letter.chatData.msgType = 50;
				letter.extraMap = am;
				letter.time = (int) am.getLong(1687);
				letter.dateText = DateUtil.getDetailDate(letter.time);
				letter.targetCode = CodeUtil.setType(CodeUtil.setNumber(app.getAccountCode(), 24), 31);
				letter.status = 1;
				store.updateLetter(letter);
				return true;
			} else {
				int module = ((Bundle) data).getInt("module");
				if (module == 70) {//异地登录代码
					int status = ((Bundle) data).getInt("status");
					// Posted to the main looper so the trace view changes on the UI thread
					// whatever thread delivered the broadcast.
					new Handler(Looper.getMainLooper()).post(new TraceVisibilityRunnable(this, status));
					DebugUtil.printe("login", "status:" + status);
				} else {
					CytanixMap am = (CytanixMap) ((Bundle) data).getSerializable("letter_msg");
					if (am != null) {
						if (!((Bundle) data).getBoolean("isDlgDel")) {
							LetterMessage letter = store.parseLetterData(am);
							if (letter != null) {
								// Remembers a letter from the system account so the search screen
								// can pin it.
								if (letter.targetCode == store.getSystemAccount()) {
									selectedLetter = letter;
								}
								// handleLetter only sends follow-up broadcasts or posts UI
								// runnables; it runs before the store update and does not change
								// the letter.
								handleLetter(letter, ((Bundle) data).getBoolean("isAck"));
								// receiveState 1 drops the conversation for that target; any other
								// state inserts or updates it.
								if(letter.receiveState == 1){//直接在消息界面中移除此条记录
									store.removeByTarget(letter.targetCode);
								}else{
									store.updateLetter(letter);
								}
							} else {
								store.updateLetter(letter);
							}
							return true;
						} else {
							// For dialog deletions the nested map holds the code to remove.
							// Removal happens only when its status value is 0; other statuses fall
							// through and return null.
							CytanixMap root22 = am.getCytanixMap(651);
							DebugUtil.printe("LetterMainFragment", "handleBroadCast, 收进群助手, 执行删除操作");
							
							long envCode = root22.getLong(48);
							if (root22.getLong(707) == 0) {//状态为0时直接移除
								store.removeByTarget(envCode);
								
								return true;
							}
						}
					}
				}
			}
			return null;
		}
		return null;
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with RESULT_OK clears unread; a result without letter_target sends 0.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			clearUnreadFlag(data.getLongExtra("letter_target", 0));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_lly:
			Intent intent = new Intent(activity, LetterSearchActivity.class);
			// Passes the displayed list and the system-account letter; LetterSearchActivity reads
			// them as "list" and "family".
			intent.putExtra("list", letters);
			intent.putExtra("family", selectedLetter);
			activity.startActivity(intent);
			break;
		case R.id.app_common_bar_right_iv:
			showPopupMenu(v);
			break;
		case R.id.letter_no_network_rly:
			ToastUtil.toast("无网络");
			Intent intentSetting = new Intent(android.provider.Settings.ACTION_SETTINGS);
			activity.startActivity(intentSetting);
			break;
		case R.id.letter_window_rly:
			Intent intent1 = new Intent(activity, LoginForWebActivity.class);
			intent1.putExtra("status", true);
			activity.startActivity(intent1);
			break;
		case R.id.letter_trace_rlyt:
			// The trace row's tag holds a Long account code, set elsewhere; a missing tag or 0
			// does nothing. Otherwise a chat opens with that code as msgId.
			if (v.getTag() != null) {
				long account = (Long) v.getTag();
				if (account != 0) {
					ChatData data = new ChatData();
					Intent tempIntent = new Intent(activity, ChatActivity.class);
					data.msgId = account;
					tempIntent.putExtra("ChatParam", data);		
					activity.startActivity(tempIntent);
				}
			}
			break;
		default:
			break;
		}
		// Runs after the switch for every view, including ids handled above.
		super.onClick(v);
	}
	
	/**
	 * Maps letters to side effects only. For session 17 letters that are not acks, actionType 23
	 * broadcasts a dismissed-group chat command. actionType 25 does so only when the current
	 * account is the sender. For session 14, msgType 54 announces a room change, and extraLongD2
	 * 26 with msgType 43 or 44 shows or hides the trace row when the letter concerns the current
	 * account.
	 */
	private void handleLetter(LetterMessage letter, boolean isAck) {
		if(letter.session == 17 && isAck == false){
			switch (letter.actionType) {
			case 23:
				Intent intentBroad = new Intent();
				ChatCommonData data = new ChatCommonData();
				data.targetCode = letter.chatData.accountCode;
				intentBroad.putExtra("chat_msg_data", data);
				// Both group commands use receive type 9 with a 2000 delay and a toast text; the
				// target differs: accountCode for 23, roomCode for 25.
				intentBroad.putExtra("chat_reveice_type", 9);
				intentBroad.putExtra("chat_delay_time", 2000);
				intentBroad.putExtra("chat_toast_content", "群已解散");
				BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intentBroad);
				break;
			case 25:
				if(letter.senderCode == BaseApp.getApplication().getAccountCode()){
					Intent quitIntent = new Intent();
					ChatCommonData quitData = new ChatCommonData();
					quitData.targetCode = letter.chatData.roomCode;
					quitIntent.putExtra("chat_msg_data", quitData);
					quitIntent.putExtra("chat_reveice_type", 9);
					quitIntent.putExtra("chat_delay_time", 2000);
					quitIntent.putExtra("chat_toast_content", "您离开了该群");
					BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, quitIntent);
				}
				break;
			default:
				break;
			}
			
		} else if(letter.session == 14){
			if(letter.chatData.msgType == 54) {
				Intent intent = new Intent();
				intent.putExtra("code", letter.targetCode);
				BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gTableRoom, intent);
			}
			if(letter.chatData.extraLongD2 == 26L){
				if (letter.chatData.msgType == 43){//收到设置追踪
					if (letter.chatData.accountCode == BaseApp.getApplication().getAccountCode()){
						new Handler(Looper.getMainLooper()).post(new TraceTextRunnable(this,letter));
					}
				}else if(letter.chatData.msgType == 44) {//收到解除追踪
					if (letter.chatData.accountCode == BaseApp.getApplication().getAccountCode()){
						new Handler(Looper.getMainLooper()).post(new TraceHideRunnable(this,letter));
					}
				}
			}
		}
	}
	
	/**
	 * Queries a range starting at lowLetter for pageSize entries; results are handled by
	 * UploadCallback.
	 */
	void updateMapInfo(int lowLetter, int pageSize) {
		loader.queryByRange(lowLetter, pageSize, new UploadCallback(this));
	}
	
	/**
	 * 加载指定消息
	 * */
	void clearUnreadFlag(long target) {
		// ReadAllCallback keeps the target so the reply can be matched to the conversation that
		// was read.
		loader.sendMessage(target, 0, 3, new ReadAllCallback(this, target));
	}
	
	/** 记录并广播未读消息数量  */
	public void notifyMessageCount(int count, long code) {
		messageCount = count;
		this.code = code;
		// Sent as a global broadcast through the activity, so any receiver with this action gets
		// the count and code.
		Intent intent = new Intent("com.cytanix.app.hook_messageCount");
		intent.putExtra("count", count);
		intent.putExtra("code", code);
		activity.sendBroadcast(intent);
	}
	
	
	/**
	 * A null action skips the adapter refresh, but the delete request is sent either way.
	 */
	void clearLetters(String action) {
		if (action != null) {
			adapter.refresh();
		}
		loader.deleteLetter(0);
	}
	
	private void showPopupMenu(View v) {
		// Built once and reused. Issuer type 1 gets a fourth entry, and icons and labels are
		// parallel arrays matched by index, so they must change together.
		if (popupMenu == null) {
			int[] iconRes;
			String[] menuItem;
			if (app.getEntityIssuer().issuerType == 1) {
				iconRes = new int[]{R.drawable.ic_menu_pop_letter_black, R.drawable.ic_menu_pop_invite_black, R.drawable.ic_menu_pop_qrcode_black, R.drawable.ic_menu_pop_barb_black};
				menuItem = new String[]{"发起聊天", "添加好友", "扫一扫", "鱼传尺素"};
			} else {
				iconRes = new int[]{R.drawable.ic_menu_pop_letter_black, R.drawable.ic_menu_pop_invite_black, R.drawable.ic_menu_pop_qrcode_black};
				menuItem = new String[]{"发起聊天", "添加好友", "扫一扫"};
			}
			popupMenu = new FriendMenuPopup(activity.getLayoutInflater(), iconRes, new MenuItemClickListener(this));
			popupMenu.setMenuItems(menuItem);
		}
		
		// The same button toggles: a second tap dismisses the open menu.
		if (popupMenu.getPopupWindow().isShowing()) {
			popupMenu.getPopupWindow().dismiss();
		} else {
			popupMenu.showBelow(v);
		}
	}

	private void tryLoad() {
		// Creates the locator only while mapLoaded is false; with no call site that sets it true
		// here, each call creates a new OnceLocator.
		if (!mapLoaded) {
			mapHelper = new OnceLocator(new LocationCallback(this));//只加载一次
		}
		
	}

}
