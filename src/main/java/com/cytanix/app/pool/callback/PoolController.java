/*
 * Drives the fishing-pool screens. Nearly every request method fills a fresh CytanixMap with a
 * sub-code under key 739 plus its own fields, submits it through CytanixApp.getEngineLoader(), and
 * usually hands the reply to a callback object built with this controller. Dialog methods build
 * dialogs on the attached activity and attach handler objects that call back into this controller,
 * so one user step can chain into further requests: handleFishBite, for example, leads through
 * checkFishBite and fetchSeatStatus to enterPool or finishPool. Two requests, enterPool and
 * prepareFishing, read the saved poolType and poolActionId settings to decide whether to add key
 * 290. The activity is the only state.
 */
package com.cytanix.app.pool.callback;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsPool;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.dialog.AddFishDialog;
import com.cytanix.app.pool.dialog.AddFishToFriendDialog;
import com.cytanix.app.pool.dialog.AddFoodDialog;
import com.cytanix.app.pool.dialog.BombResultDialog;
import com.cytanix.app.pool.dialog.FisherDetailDialog;
import com.cytanix.app.pool.dialog.FishResultDialog;
import com.cytanix.app.pool.dialog.PersonResultDialog;
import com.cytanix.app.pool.dialog.PoolActionDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

public class PoolController {
	
	/**
	 * Used by every dialog method and for reading the account code. It is null after detach, and
	 * those methods would then throw a NullPointerException.
	 */
	CytanixActivity activity;
	
	public PoolController(CytanixActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * After this call, request methods that never touch activity, such as fetchPoolState, still
	 * submit; dialog methods and methods that read the account code do not work.
	 */
	public void detach() {
		activity = null;
	}
	
	/** 打开鱼池结果对话框 */
	public void openPoolDialog(int source, int stall, int extra, ResultHandler executeListener) {
		// The three ints go to FishResultDialog unchanged; handleFishResult passes a
		// SeatCheckCallback as the listener.
		FishResultDialog dialog = new FishResultDialog(activity, source, stall, extra);
		dialog.setListener(executeListener);
		dialog.show();
	}
	
	/** 创建活动：739-43<br>
	 * usercode：58<br>
	 * 698：source<br>
	 * 787：stall<br>
	 * 2048：activityCode<br>
	 * 669：hookCount<br>
	 * 705：duration<br>
	 * 660：status，仅为1时发送<br>
	 * 658：name<br>
	 * 704：validType<br>
	 */
	public void createActivity(int source, int stall, long activityCode, int hookCount, int duration, 
			int status, int validType, String name, final ResultCallback<CytanixMap> callback) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 43L);
		// The account code comes from the attached activity rather than from a parameter, so this
		// method needs the controller to be attached.
		cytanixMap.put(58, activity.mApplication.getAccountCode());
		cytanixMap.put(698, source);
		cytanixMap.put(787, stall);
		cytanixMap.put(2048, activityCode);
		cytanixMap.put(669, hookCount);
		cytanixMap.put(705, duration);
		if(status == 1) {
			cytanixMap.put(660, status);
		}
		cytanixMap.put(658, name);
		cytanixMap.put(704, validType);
		// CreateActivityCallback receives the reply; on success it calls callback with no map.
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER, 
				cytanixMap, 
				new CreateActivityCallback(this, callback));
	}
	
	/** 加载池里状态
	 * 
	 * 739    | 0
	 * 647    | type
	 * 669    | fishType
	 *  */
	public void fetchPoolState(int type, int fishType, final ResultCallback<CytanixMap> callback) {

		// type goes under 647 and fishType under 669. fetchPoolCondition sends zeros under the
		// same keys to the same instruction, but with sub-code 1 instead of 0.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 0L);
		cytanixMap.put(647, type);
		cytanixMap.put(669, fishType);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER_FISHING, 
				cytanixMap, 
				new DetailLoadCallback(this, callback));
	}
	
	/** 
	 * 打开添加到鱼池的选鱼对话框
	 **/
	public void openFishSelectDialog(int stall, final long poolUserCode, final long fishCode, final ResultCallback<CytanixMap> callback) {
		// poolUserCode and fishCode never reach the dialog; only the MemberOptionsHandler listener
		// holds them.
		AddFishToFriendDialog fishDialog = new AddFishToFriendDialog(activity, stall);
		fishDialog.setListener(new MemberOptionsHandler(this, poolUserCode, fishCode, callback));
		fishDialog.show();
	}
	
	/** 按结果中的鱼类型(2570)打开对应的结果对话框 */
	public void handleFishResult(int source, long userCode, CytanixMap cytanixMap, final ResultCallback<CytanixMap> callback) {
		// All four fields are read as longs and narrowed to int, so values beyond the int range
		// wrap.
		int stall = (int) cytanixMap.getLong(682);
		int fishKind = (int) cytanixMap.getLong(2570);
		int extra = (int) cytanixMap.getLong(786);
		int seat = (int) cytanixMap.getLong(4866);
		// Kind 1: a source of 0 passes the stall on as the dialog's source, while any other source
		// passes -1; extra and seat fill the dialog's stall and extra slots.
		if (fishKind == 1) {
			openPoolDialog(source == 0 ? stall : -1, extra, seat, new SeatCheckCallback(this, userCode, cytanixMap, callback));
		} else if (fishKind == 4) {
			// Kind 4 opens the fish list of the user at key 21 with key 788 as extra, and
			// FriendCallback keeps that same code.
			long fishCode = cytanixMap.getLong(21);
			openFishDialog(fishCode, seat, cytanixMap.getLong(788), new FriendCallback(this, callback, fishCode));
		} else if (fishKind == 6) {
			// Kind 6 completes callback before the dialog is shown, so callback must not be null
			// here. Key 21 fills usercode, stall fills fishType and key 692 fills stallNumber.
			callback.onResult(0, 0, 0, null);
			showPlayerDialog(cytanixMap.getLong(21), stall, (int) cytanixMap.getLong(692), seat);
		} else if (fishKind != 3 && fishKind != 2) {
			ToastUtil.toast("未处理鱼类型");
			callback.onResult(0, 0, 0, null);
		} else {
			// Uses the user code at key 50 rather than key 21, with extra fixed at 0.
			openFishDialog(cytanixMap.getLong(50), seat, 0L, new ForwardHandler(this, callback));
		}
	}
	
	/** 添加到鱼池实现 */
	public void joinPool(long usercode, int fishType, int stall, long fishCode, long sign, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 7 with key 662 set to 4; joinPoolSimple sends the same sub-code with 662
		// set to 1.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 7L);
		cytanixMap.put(1536, usercode);
		cytanixMap.put(669, fishType);
		cytanixMap.put(698, stall);
		cytanixMap.put(787, fishCode);
		cytanixMap.put(662, 4L);
		// A sign of 0 means none, so key 59 is left out.
		if(sign != 0)
			cytanixMap.put(59, sign);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new JoinPoolThrowCallback(this, callback));
	}
	
	/**
	 * Sends sub-code 7 with 662 set to 1 and no fish type. statusFlag goes under 787, the key
	 * joinPool uses for fishCode, and AddFishCallback receives the reply.
	 */
	public void joinPoolSimple(long usercode, int stall, int statusFlag, final ResultCallback<CytanixMap> callback) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 7L);
		cytanixMap.put(1536, usercode);
		cytanixMap.put(698, stall);
		cytanixMap.put(787, statusFlag);
		cytanixMap.put(662, 1L);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new AddFishCallback(this, callback));
	}
	
	/** 起竿或离开座位的确认框 */
	public void showConfirmDialog(int source, View.OnClickListener okListener) {
		// Any source other than 1, including 0, keeps the leave-seat question.
		String hint = "确定要离开座位吗？";
		if(source == 1) {
			hint = "确定要起竿吗？";
		}
		// ConfigurableDialog shows itself when built; the hint and listener are set on the shown dialog.
		ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
		dialog.setHint(hint);
		dialog.setOkClickListener(new DismissThenClickListener(this, dialog, okListener));
	}
	
	/** 加载座位状态
	 * 
	 * 子代码：739-5
	 * usercode：58
	 * seat：-30432
	 * */
	public void fetchSeatStatus(int seat, EngineCallback callback) {
		// checkFishBite always calls this with seat 2.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 5L);
		cytanixMap.put(58, activity.mApplication.getAccountCode());
		cytanixMap.put(-30432, seat);
		// Submits with 0 instead of the usual 2, and wraps the caller's EngineCallback in a
		// StructCallback instead of submitting it directly.
		CytanixApp.getEngineLoader().submit(
				0, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new StructCallback(this, callback));
	}
	
	/**
	 * BombResultDialog takes usercode last, so the argument order differs from this method's own.
	 * handleFishResult fills fishType with the result's stall.
	 */
	public void showPlayerDialog(long usercode, int fishType, int stallNumber, int powder) {
		new BombResultDialog(activity, fishType, stallNumber, powder, usercode).show();
	}
	
	/** 739 | 33
	 **/
	public void queryPoolDetail(long usercode, int fishType, int type, int stallNumber, final ResultCallback<CytanixMap> callback) {
		// fishType fills 647 and type fills 669, the opposite pairing from fetchPoolState;
		// stallNumber goes under -30432. FishInfoCallback forwards the reply with 27 as its second
		// argument.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 33L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(647, fishType);
		cytanixMap.put(669, type);
		cytanixMap.put(-30432, stallNumber);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new FishInfoCallback(this, callback));
	}
	
	/** 鱼池结果界面，弹出玩家的鱼列表 
	 **/
	public void openFishDialog(long usercode, int stall, long extra, final ResultHandler listener) {
		// Shared by the kind 2, 3 and 4 branches of handleFishResult; extra is 0 for kinds 2 and 3
		// and the value of key 788 for kind 4.
		PersonResultDialog fishDialog = new PersonResultDialog(activity, usercode, stall, extra);
		fishDialog.setListener(listener);
		fishDialog.show();
	}
	
	/** 获取鱼池记录 
	 * 
	 * 739  | 26
	 * 58   | usercode
	 * 787  | flag
	 **/
	public void fetchRecordList(long usercode, int flag, final ResultCallback<ArrayList<CytanixMap>> callback) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 26L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, flag);
		// ActivityListCallback delivers an ArrayList of maps, not a single map, to callback.
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new ActivityListCallback(this, callback));
	}
	
	/** 通知鱼池状态
	 **/
	public void notifyPoolEvent(long usercode, long accompany) {
		// Takes no callback; the reply goes to ShareCallback, which is built with the controller
		// only.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 48L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, accompany);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER, 
				cytanixMap, 
				new ShareCallback(this));
	}
	
	/**
	 * 739 | 27
	 **/
	public void queryHookStatus(long usercode, long accompany, int fishType, int mold, int status, final ResultCallback<CytanixMap> callback) {
		// status goes under -30432, the key fetchSeatStatus uses for the seat, and accompany goes
		// under 787.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 27L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, accompany);
		cytanixMap.put(647, fishType);
		cytanixMap.put(669, mold);
		cytanixMap.put(-30432, status);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new PoolLoadCallback(this, callback));
	}
	
	/**
	 * 拉取鱼列表
	 **/
	public void fetchHookList(final long usercode, final long fishCode, final int fishType, int statusType, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 28 with fishCode under 787 and statusType under 669; HookFishListCallback
		// receives the reply.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 28L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, fishCode);
		cytanixMap.put(647, fishType);
		cytanixMap.put(669, statusType);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new HookFishListCallback(this, callback));
	}
	
	/**
	 * 739 | 47
	 **/
	public void setHookBait(long usercode, long activityid, int skuid, final ResultCallback<CytanixMap> callback) {
		// skuid is sent under 804, a key that no other request here uses.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 47L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(804, skuid);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER, 
				cytanixMap, 
				new SetActivityCallback(this, callback));
	}
	
	/** 739 | 3 */
	public void cancelPool(long usercode, long skucode, long accompany) {
		// skucode goes under 787 and accompany under 3074, where other requests put the sign;
		// FeedFishCallback is built with the controller only.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 3L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, skucode);
		cytanixMap.put(3074, accompany);
		CytanixApp.getEngineLoader().submit(
				2,
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new FeedFishCallback(this));
	}
	
	/**
	 * 座位选择对话框
	 **/
	public void showSeatSelectDialog(final long usercode, final long skucode, final long yield, final int stall, final int nameCode, final int seat) {
		// nameCode and seat reach only the dialog, while ActionResultHandler keeps usercode,
		// skucode, yield and stall.
		FisherDetailDialog fisherDialog = new FisherDetailDialog(activity, usercode, skucode, yield, stall, nameCode, seat);
		fisherDialog.setListener(new ActionResultHandler(this, usercode, skucode, yield, stall));
		fisherDialog.show();
	}
	
	/**
	 * 739 | 4
	 * accompany 为1时发送660
	 **/
	public void startPool(long usercode, long activityid, long sign, int seat, final int accompany, final ResultCallback<CytanixMap> callback) {
		// seat goes under 692 and sign under 3074; the reply goes to BombCallback, which is built
		// with the controller only.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 4L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		cytanixMap.put(692, seat);
		if(accompany == 1)
			cytanixMap.put(660, accompany);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new BombCallback(this));
	}
	
	/**
	 * 投放鱼池
	 * positionid 为-1时不发送789
	 **/
	public void enterPool(long usercode, long activityid, long sign, final int positionid, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 1 to POOL_PLAYER; JoinTypedListener supplies positionid from key 128 of
		// the map it is handed.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 1L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		// 保存的活动与当前活动相同时附带290标记
		int poolType = SettingSPUtil.getInt("poolType");
		long poolOriginId = SettingSPUtil.getLong("poolActionId");
		if(poolType != 0 && poolOriginId == activityid) {
			cytanixMap.put(290, 1L);
		}
		if(positionid != -1)
			cytanixMap.put(789, positionid);
		// Both saved values go to JoinPoolCallback so that a successful reply can reset poolType.
		// For example, saved type 2 and saved id 100 with activityid 100 sends 290 now and clears
		// the type afterwards.
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new JoinPoolCallback(this, poolType, poolOriginId, activityid, callback));
	}
	
	/**
	 * Sends sub-code 46 to POOL_MASTER; the reply goes to SendFlagCallback, which is built with
	 * the controller only.
	 */
	public void leavePool(long userCode, long activityid, long sign, final ResultCallback<CytanixMap> callback) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 46L);
		cytanixMap.put(58, userCode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER, 
				cytanixMap, 
				new SendFlagCallback(this));
	}
	
	/**
	 * 739 | 8
	 **/
	public void confirmPool(long usercode, long activityid, EngineCallback callback) {
		// The caller's EngineCallback receives the reply directly, with no callback class in
		// between.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 8L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				callback);
	}
	
	/**
	 * 739 | 17
	 **/
	public void prepareFishing(long usercode, long activityid, CytanixMap cytanixMap, int stall, int accompany, final ResultCallback<CytanixMap> callback) {
		// The passed cytanixMap is not sent; a fresh fishingMap is built, and the passed map only
		// travels to GrabSeatCallback.
		CytanixMap fishingMap = new CytanixMap();
		fishingMap.put(739, 17L);
		fishingMap.put(58, usercode);
		fishingMap.put(787, activityid);
		// 保存的活动与当前活动相同时附带290标记
		int poolType = SettingSPUtil.getInt("poolType");
		long poolOriginId = SettingSPUtil.getLong("poolActionId");
		if(poolType != 0 && activityid == poolOriginId) {
			fishingMap.put(290, 1L);
		}
		// Submits with 0. GrabSeatCallback receives activityid before poolOriginId, the opposite
		// order from JoinPoolCallback's constructor.
		CytanixApp.getEngineLoader().submit(
				0,
				InsPool.POOL_MASTERPOOL, 
				fishingMap, 
				new GrabSeatCallback(this, poolType, activityid, poolOriginId, cytanixMap, stall, usercode, accompany, callback));
	}
	
	/**
	 * 739   | 42
	 * 48    | usercode
	 **/
	public void queryFishDetail(long usercode, EngineCallback callback) {
		// Unlike most requests, the user code travels under 48 rather than 58, as it does in
		// fetchFishCount.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 42L);
		cytanixMap.put(48, usercode);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_FAVORITE, 
				cytanixMap, 
				callback);
	}
	
	/**
	 * 739 | 25
	 **/
	public void fetchPoolOwner(long userCode, final ResultCallback<CytanixMap> collectListener) {
		// Submits with 0 rather than 2; CaughtStatsCallback receives the reply and holds
		// collectListener.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 25L);
		cytanixMap.put(58, userCode);
		CytanixApp.getEngineLoader().submit(
				0,
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new CaughtStatsCallback(this, collectListener));
	}
	
	/**
	 * 投放鱼列表
	 **/
	public void submitFishList(long usercode, ArrayList<Long> fishes, long skukey, final ResultCallback<CytanixMap> callback) {
		// Shares sub-code 1 with enterPool but goes to POOL_FISH_SALTEX, with usercode under 1536
		// and the fish list under 677; an empty list is still submitted.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 1L);
		cytanixMap.put(1536, usercode);
		cytanixMap.putList_Long(677, fishes);
		cytanixMap.put(787, skukey);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_FISH_SALTEX, 
				cytanixMap, 
				new ThrowCallback(this));
	}
	
	/**
	 * 拉取鱼池设置
	 **/
	public void fetchPoolSetting(EngineCallback callback) {
		// Sends nothing but sub-code 40, and the caller's callback gets the reply directly.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 40L);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_FAVORITE, 
				cytanixMap, 
				callback);
	}

	/**
	 * 680 为0时才处理上钩
	 **/
	public void handleFishBite(CytanixMap cytanixMap, int stall, long activityid, final long usercode, final int seat, final ResultCallback<CytanixMap> callback) {
		// When 680 is nonzero, nothing happens: no request is sent and callback is never invoked.
		long forbid = cytanixMap.getLong(680);
		if (forbid == 0) {
			// The stall number is compared with the activity id. Stall 3 with activity 2 takes the
			// retry path; stall 2 with activity 2 takes the typed path.
			int openStatus = stall;
			if (openStatus > activityid) {
				// JoinRetryListener later calls finishPool, with usercode stored as its poolId.
				checkFishBite(false, seat, new JoinRetryListener(this, usercode, activityid, callback));
			} else {
				// JoinTypedListener later calls enterPool with the position taken from key 128 of
				// the map it is handed.
				checkFishBite(true, seat, new JoinTypedListener(this, usercode, activityid, callback));
			}
		}
	}
	
	public void showAddFoodDialog(ResultHandler listener) {
		AddFoodDialog fishDialog = new AddFoodDialog(activity);
		fishDialog.setListener(listener);
		fishDialog.show();
	}
	
	/**
	 * 清除鱼池
	 **/
	public void fetchPoolCondition(final ResultCallback<CytanixMap> callback) {
		// Uses POOL_MASTER_FISHING with sub-code 1 and zeros under 647 and 669. ClearPoolCallback
		// calls callback on success without checking it for null, so callback must be non-null.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 1L); 
		cytanixMap.put(647, 0L);
		cytanixMap.put(669, 0L);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER_FISHING, 
				cytanixMap, 
				new ClearPoolCallback(this, callback));
	}
	
	public void checkFishBite(boolean onPanel, int seat, ResultHandler listener) {
		// The seat-status request always asks for seat 2; the seat argument goes only to
		// FishListCallback, together with onPanel and listener.
		fetchSeatStatus(2, new FishListCallback(this, seat, onPanel, listener));
	}
	
	/**
	 * 739: 60
	 * 669: fishType
	 * 3074: usercode
	 **/
	public void fetchTrapList(long usercode, int fishType, final ResultCallback<CytanixMap> callback) {
		// Submits with 0 to POOL_SET_POD; fetchPoolDetail sends the same layout with sub-code 61.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 60L);
		cytanixMap.put(669, fishType);
		cytanixMap.put(3074, usercode);
		CytanixApp.getEngineLoader().submit(
				0, 
				InsPool.POOL_SET_POD, 
				cytanixMap, 
				new RepairCallback(this, callback));
	}
	
	public void fetchHookStatus(long usercode, long fishType, int fishCode, int status, final ResultCallback<CytanixMap> callback) {
		// The long fishType fills 787 and the int fishCode fills 647, the same layout that
		// fetchHookSummary sends with sub-code 29.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 34L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, fishType);
		cytanixMap.put(647, fishCode);
		cytanixMap.put(669, status);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new HookStatusCallback(this, callback));
	}
	
	/**
	 * 以 seat 为0调用 finishFishing
	 **/
	public void startPoolNormal(final long usercode, final long activityid, final long usercodeFish, final ResultCallback<CytanixMap> callback) {
		// Seat 0 is neither 4 nor 5, so finishFishing leaves key 662 out.
		finishFishing(usercode, activityid, usercodeFish, 0, callback);
	}
	
	/**
	 * 739:2
	 * 58:usercode
	 * 787:activityid
	 * 3074:sign
	 * 789:seat，为-1时不发送
	 **/
	public void finishPool(long usercode, long activityid, long sign, int seat, final ResultCallback<CytanixMap> callback) {
		// JoinRetryListener always calls this with seat -1, so those requests never carry key 789.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 2L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		if(seat != -1)
			cytanixMap.put(789, seat);
		// ReelCallback forwards success to callback and shows a toast on failure.
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new ReelCallback(this, callback));
	}
	
	/**
	 * -30432: 2
	 * 2048: usercode
	 **/
	public void queryPoolRank(long usercode, EngineCallback callback) {
		// The only request here without a 739 sub-code. It targets InsGroup.GROUP_TAKE_SINGLE,
		// with 2 under -30432, and submits with 0.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(-30432, 2L);
		cytanixMap.put(2048, usercode);
		CytanixApp.getEngineLoader().submit(
				0, 
				InsGroup.GROUP_TAKE_SINGLE, 
				cytanixMap, 
				callback);
	}
	
	public void fetchFishCount(long usercode, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 41 to POOL_FAVORITE, the instruction that queryFishDetail (42) and
		// fetchPoolSetting (40) also use.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 41L);
		cytanixMap.put(48, usercode);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_FAVORITE, 
				cytanixMap, 
				new CollectCallback(this, callback));
	}
	
	public void openHelpDialog(ResultHandler listener) {
		// Opens PoolActionDialog, whereas showPoolHelpDialog opens AddFishDialog.
		PoolActionDialog fishDialog = new PoolActionDialog(activity);
		fishDialog.setListener(listener);
		fishDialog.show();
	}
	
	/**
	 * 739: 29
	 * 58: usercode 
	 * 787：fishType
	 * 647：fishCode
	 * 669：status
	 **/
	public void fetchHookSummary(long usercode, long fishType, int fishCode, int status, final ResultCallback<CytanixMap> callback) {
		// Uses the same key layout as fetchHookStatus but with sub-code 29, and sends the reply to
		// HookListCallback instead of HookStatusCallback.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 29L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, fishType);
		cytanixMap.put(647, fishCode);
		cytanixMap.put(669, status);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PUBLIC, 
				cytanixMap, 
				new HookListCallback(this, callback));
	}
	
	/**
	 * 739 | 45
	 **/
	public void switchSeat(long usercode, long activityid, long sign, int stall, final ResultCallback<CytanixMap> callback) {
		// stall goes under 647; SendFishCallback receives the reply.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 45L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		cytanixMap.put(647, stall);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_MASTER, 
				cytanixMap, 
				new SendFishCallback(this, callback));
	}
	
	/**
	 * 739 | 6
	 **/
	public void switchPool(long usercode, long activityid, long sign, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 6 to POOL_PLAYER with the usual usercode, activity and sign keys;
		// LeaveSeatCallback receives the reply.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 6L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_PLAYER, 
				cytanixMap, 
				new LeaveSeatCallback(this, callback));
	}
	
	/**
	 * 739: 61
	 * 3074: usercode
	 **/
	public void fetchPoolDetail(long usercode, final ResultCallback<CytanixMap> callback) {
		// Submits with 2, where fetchTrapList submits with 0; DeleteCallback receives the reply.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 61L);
		cytanixMap.put(3074, usercode);
		CytanixApp.getEngineLoader().submit(
				2, 
				InsPool.POOL_SET_POD, 
				cytanixMap, 
				new DeleteCallback(this, callback));
	}
	
	
	public void showPoolHelpDialog(ResultHandler listener) {
		AddFishDialog fishDialog = new AddFishDialog(activity);
		fishDialog.setListener(listener);
		fishDialog.show();
	}
	
	/**
	 * 739: 15
	 * seat 为4或5时发送662
	 */
	public void finishFishing(long usercode, long activityid, long sign, int seat, final ResultCallback<CytanixMap> callback) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 15L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		if(seat == 4 || seat == 5) {
			cytanixMap.put(662, seat);
		}
		// LineCallback also gets seat and usercode, so it sees the seat even when 662 was left
		// out, such as the seat 0 from startPoolNormal.
		CytanixApp.getEngineLoader().submit(
				2,
				InsPool.POOL_MASTERPOOL, 
				cytanixMap, 
				new LineCallback(this, seat, callback, usercode));
	}
	
	/**
	 * 739: 16
	 */
	public void catchFish(long usercode, long activityid, long sign, final ResultCallback<CytanixMap> callback) {
		// Sends sub-code 16 to POOL_MASTERPOOL, the instruction that prepareFishing and
		// finishFishing also use; BumpFishCallback receives the reply.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 16L);
		cytanixMap.put(58, usercode);
		cytanixMap.put(787, activityid);
		cytanixMap.put(3074, sign);
		CytanixApp.getEngineLoader().submit(
				2,
				InsPool.POOL_MASTERPOOL, 
				cytanixMap, 
				new BumpFishCallback(this, callback));
	}
	
}
