/*
 * Builds keyed CytanixMap requests for the rank feature and submits them to the engine loader,
 * most of them paired with a callback object that receives this host and whatever context it needs
 * to act on the reply. The class has no fields, so all state travels in the request maps and the
 * callbacks. A successful resend comes back through its callback, which calls updateRankState and
 * so starts a fresh outbox count request. Both publish helpers funnel into publishRankContent,
 * while shareUrl either submits at once or, when no fingerprint is given, hands the pending maps
 * to a dialog listener.
 */
package com.cytanix.app.circle;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.circle.circlerank.ImageLoadListener;
import com.cytanix.app.circle.circlerank.data.OutboxItem;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;
import java.util.ArrayList;

public class CircleRankOperation {


	/**
	 * Key -30461 takes the entry code (senderId) when type is 1 and the comment code (ownerId) otherwise, mirroring
	 * publishRank.
	 */
	private void submitRankMsg(OutboxItem item, int rankType, int groupId) {
		CytanixMap map = new CytanixMap();
		if (item.type == 1) {
			map.put(-30461, item.senderId);
		} else {
			map.put(-30461, item.ownerId);
		}
		map.put(290, item.iconId);
		map.put(-30453, item.type);
		map.put(-32757, item.senderId);
		// On status 0 the callback refreshes the outbox count and broadcasts the resent item.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_RESEND, map,
				new ResendRankMsgCallback(this, groupId, rankType, item));
	}

	/**
	 * Unlike the message resend, this puts iconId under -32758 and the item id under -30462 and
	 * sends no type; the callback reports the item as type 4.
	 */
	private void submitRankAction(OutboxItem item, int rankType, int groupId) {
		CytanixMap map = new CytanixMap();
		map.put(-30461, item.senderId);
		map.put(-32758, item.iconId);
		map.put(-30462, item.id);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_RESEND_ACTION, map,
				new ResendRankActionCallback(this, groupId, rankType, item));
	}

	/**
	 * Type 4 items are resent through the action request; every other type goes through the
	 * message request.
	 */
	public void submitRank(OutboxItem item, int rankType, int groupId) {
		if (item.type == 4) {
			submitRankAction(item, rankType, groupId);
		} else {
			submitRankMsg(item, rankType, groupId);
		}
	}

	/**
	 * The callback is given state and groupId so it can act on the count reply for that group.
	 */
	public void updateRankState(int state, int groupId) {
		CytanixMap amap = new CytanixMap();
		amap.put(292, groupId);
		amap.put(-31728, state);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_OUTBOX_COUNT, amap,
				new OutBoxCountCallback(this, state, groupId));
	}

	/**
	 * Keys 669 and 660 are fixed at 20 and 0; the caller's callback receives the reply directly,
	 * with no handling here.
	 */
	public void queryRankList(int groupId, int direction, int pager, EngineCallback callback) {
		CytanixMap amap = new CytanixMap();
		amap.put(292, groupId);
		amap.put(134, direction);
		amap.put(136, pager);
		amap.put(669, 20L);
		amap.put(660, 0L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_RELATE, amap, callback);
	}

	public void submitRankOperation(int operation, int state, int groupId, OutboxItem item) {

		CytanixMap amap = new CytanixMap();
		amap.put(660, operation);
		amap.put(292, groupId);
		amap.put(-31728, state);
		amap.put(662, 1L);
		// Item fields are read only for operation 2, so this method does not dereference item for
		// any other operation; the whole request map and the item still go to RankSendCallback.
		if (operation == 2) {
			amap.put(-30462, item.id);
			amap.put(290, item.iconId);
			amap.put(777, item.type);
			amap.put(-32757, item.senderId);
		}

		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_DELETE_OUTBOX, amap,
				new RankSendCallback(this, state, groupId, amap, item));
	}

	public void queryRankDetail(int pager, int groupId, long fishpondCode, long rankCode, long queryCode, EngineCallback callback) {
		CytanixMap amap = new CytanixMap();
		amap.put(739, pager);
		amap.put(292, groupId);
		amap.put(48, fishpondCode);
		amap.put(55, rankCode);
		amap.put(290, queryCode);

		// The caller's callback gets the reply unchanged.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_OPERATE_RELATE, amap, callback);
	}

	public void updateRankRecord(int dialogCode, long rankCode, int groupId, int state) {
		CytanixMap amap = new CytanixMap();
		amap.put(669, dialogCode);
		amap.put(656, rankCode);
		amap.put(292, groupId);
		amap.put(-31728, state);
		
		// The callback receives state and groupId to handle the reply.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_SENDBOX, amap,
				new SendBoxCallback(this, state, groupId));
	}
	
	/**
	 * Uses BaseApp's engine loader rather than CytanixApp's, and its callback ignores the reply,
	 * so the outcome is never checked.
	 */
	public void sendRankNotice(int dataType, long content, long type, int typeString) {
		CytanixMap map = new CytanixMap();
		map.put(777, dataType);
		map.put(-32750, content);
		map.put(17, type);
		map.put(660, 1L);

		CytanixMap contextMap = new CytanixMap();
		contextMap.put(-30438, typeString);
		map.put(-30456, contextMap);
		// The short array names the one key placed in the nested map.
		map.put(-30457, new short[]{-30438});
		BaseApp.getEngineLoader().submit(0, InsMsg.MSG_Update, map, new EmptyRankCallback(this));
	}
	
	public void postRankMsg(int dataType, long senderCode, long rankCode, int groupId, int state, long fishpondCode) {
		CytanixMap amap = new CytanixMap();
		amap.put(678, dataType);
		amap.put(-30461, senderCode);
		amap.put(-32758, rankCode);
		amap.put(669, 1L);
		// The timestamp is current milliseconds times 1000, so a clock reading of 5 ms gives 5000;
		// the same scaling is used in publishRankContent and shareUrl.
		amap.put(-30462, System.currentTimeMillis() * 1000L);
		amap.put(292, groupId);
		amap.put(-31728, state);
		amap.put(48, fishpondCode);

		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_POST_ACTION, amap,
				new CatchResultCallback(this, dataType));
	}
	
	/**
	 * Submits a RANK_GET_DETAIL request from start, type, groupId and kickout; the callback is
	 * built with type only.
	 */
	public void cancelRank(long start, int groupId, int type, long kickout) {
		CytanixMap amap = new CytanixMap();
		amap.put(-32750, start);
		amap.put(-31728, type);
		amap.put(292, groupId);
		amap.put(17, kickout);
		
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_DETAIL, amap, new ResendRankCallback(this, type));
	}

	public void publishRank(long code, long dataCode, long replierCode, int dataType, long sourceCode, int operation, int groupId, int state) {

		CytanixMap amap = new CytanixMap();
		amap.put(290, dataCode);
		amap.put(-30453, dataType);
		// For data type 1 both -30461 and -32757 carry code; otherwise -30461 carries replierCode
		// and -32757 still carries code.
		if (dataType == 1) {
			amap.put(-30461, code);
			amap.put(-32757, code);
		} else {
			amap.put(-30461, replierCode);
			amap.put(-32757, code);
		}
		// Operations 0, 16, 1024 and 4096 map to 0 under key 660 and every other value to 1; for
		// example operation 2 gives 1 and operation 16 gives 0.
		if (operation != 0 && operation != 16 && operation != 1024 && operation != 4096) {
			amap.put(660, 1L);
		} else {
			amap.put(660, 0L);
		}
		// 696 标记 sourceCode 是否为当前账号
		if (sourceCode != CytanixApp.getInstance().getAccountCode()) {
			amap.put(696, 0L);
		} else {
			amap.put(696, 1L);
		}
		amap.put(292, groupId);
		amap.put(-31728, state);
		amap.put(662, 1L);
		// The callback receives the full request map along with state and groupId.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_DELETE_MSG, amap, new DeleteMsgCallback(this, amap, state, groupId));
	}
	
	/**
	 * Fetches the account's background rather than sending one: the callback writes the returned
	 * bytes to the account path followed by accountCode and "-background", so account 42 under
	 * path "/a/" uses "/a/42-background", then tells the listener.
	 */
	public void uploadRankBackground(long accountCode, final ImageLoadListener listener) {
		// 得到本地路径
		final String destPath = FilePath.getAccountPath() + accountCode
				+ "-background";
		// 构建要提交给引擎的值
		CytanixMap map = new CytanixMap();
		map.put(5, accountCode);
		map.put(-30432, 3L);
		map.put(-30457, 512L);
		map.put(-32761, 1L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_BACKGROUND,
				map, new SaveBackgroundCallback(this, destPath, listener));
	}
	
	/**
	 * Always acts for the current account; FileUtil.getBytes is applied to both path and url, and
	 * their results go under 264 and -32761.
	 */
	public void setRankBackground(String url, String path) {
		CytanixMap map = new CytanixMap();
		map.put(5, CytanixApp.getInstance()
				.getAccountCode());
		map.put(662, 2L);
		map.put(-30457, 512L);
		map.put(264, FileUtil.getBytes(path));
		map.put(-32761, FileUtil.getBytes(url));
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_SET_BACKGROUND,
				map, new SetBackgroundCallback(this));
	}
	
	/**
	 * Publishes as kind 1 with the current account as rankCode; groupCode lands in the labels
	 * slot, stored as key 178 in the nested map, and the fishpond and account slots are zero.
	 */
	public void publishRankWithPhotos(String txt, long groupCode, long photoId,
			String filePath, ArrayList<AlbumLabels> list, int operation) {
		publishRankContent(txt, 0L, CytanixApp.getInstance().getAccountCode(), 0L, groupCode, photoId, filePath, list, 1, operation, 0, 0, null);
	}

	/**
	 * Publishes as kind 3: groupCode fills the fishpondCode slot (-32757), accountCode fills
	 * rankCode (290) and fishpondCode fills the accountCode slot (124); no photos, labels or
	 * targets are sent.
	 */
	public void publishRankText(String content, long groupCode, long accountCode, long fishpondCode, int operation) {
		publishRankContent(content, groupCode, accountCode, fishpondCode, 0L, 0L, null, null, 3, operation, 0, 0, null);
	}
	
	/**
	 * 通用方法（文本或图片发布）
	 * @param content 正文文本
	 * @param list 附件
	 * @param kind 发表类型
	 */
	public void publishRankContent(String content, long fishpondCode, long rankCode, long accountCode, long labels, long photoId, String photoPath, ArrayList<AlbumLabels> list, int kind, int operation, int state, int overTime, ArrayList<Long> designList) {
		
		CytanixMap amap = new CytanixMap();
		amap.put(-30446, 100L);
		amap.put(-30462, System.currentTimeMillis() * 1000);
		amap.put(-30453, kind);
		amap.put(290, rankCode);
		// operation goes under 292, the key the other requests here use for groupId.
		amap.put(292, operation);
		
		// Kind picks keys 124 and -30445: kind 1 sends 0 and 32 with no -32757, kind 2 sends
		// fishpondCode, 0 and 37, kind 3 sends fishpondCode, accountCode and 36, and any other
		// kind sets none of them.
		if (kind == 1) {
			amap.put(124, 0L);
			amap.put(-30445, 32L);
		} else if (kind == 2) {
			amap.put(-32757, fishpondCode);
			amap.put(124, 0L);
			amap.put(-30445, 37L);
		} else if (kind == 3) {
			amap.put(-32757, fishpondCode);
			amap.put(124, accountCode);
			amap.put(-30445, 36L);
		}
		
		// 文本内容
		CytanixMap contextMap = new CytanixMap();
		contextMap.put(-32764, content);
		contextMap.put(178, labels);
		contextMap.put(177, photoId);
		// A null or empty photo path leaves key 658 out.
		if(!TextUtils.isEmpty(photoPath)){
			contextMap.put(658, photoPath);
		}
		contextMap.put(-31728, state);
		contextMap.put(698, overTime);
		
		ArrayList<CytanixMap> targets = new ArrayList<CytanixMap>();
		if(designList != null){
			for (Long code : designList) {
				CytanixMap target = new CytanixMap();
				target.put(651, code.longValue());
				targets.add(target);
			}
		}
		// The target list is attached even when designList is null, so key -31729 is present on
		// every request, possibly empty.
		contextMap.putList_CytanixMap(-31729, targets);
		amap.put(-30456, contextMap);
		
		// 图片内容
		ArrayList<CytanixMap> picMapList = new ArrayList<CytanixMap>();
		if (list != null) {
			for (AlbumLabels content_label : list) {
				// flag records whether any file was attached; md5 is always set, but a label whose
				// files are all missing is dropped with its map.
				boolean flag = false;
				CytanixMap contentMap = new CytanixMap();
				contentMap.put(-30464, 1L);
				contentMap.put(-30463, 1L);
				// 缩略图只在 screenPath 指向的文件存在时提交
				if (!content_label.thumbPath.equals("") && new File(content_label.screenPath).exists()) {
					flag = true;
					Bitmap bitmap = BitmapUtil.getBitmap(content_label.thumbPath);
					contentMap.put(264, FileUtil.getBytes(content_label.thumbPath));
					if (bitmap != null) {
						int miniW = 30;
						// Width is fixed at 30 and height is scaled by the bitmap's aspect ratio
						// in float, then truncated: 600x800 gives 30x40, and 700x500 gives 30x21
						// because 21.43 is cut down.
						int miniH = (int) ((float) miniW * bitmap.getHeight() / bitmap.getWidth());
						contentMap.put(743, miniW);
						contentMap.put(744, miniH);
						// The decoded bitmap is needed only for its size, so it is recycled at
						// once.
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
				}
				// Screen and raw files are each attached only when the path is non-empty and the
				// file exists.
				if (!content_label.screenPath.equals("")
						&& new File(content_label.screenPath).exists()) {
					flag = true;
					contentMap.put(-32761,
							FileUtil.getBytes(content_label.screenPath));
				}
				if (!content_label.rawPath.equals("")
						&& new File(content_label.rawPath).exists()) {
					flag = true;
					contentMap.put(286,
							FileUtil.getBytes(content_label.rawPath));
				}
				contentMap.put(-31217, content_label.md5);
				if (flag) {
					picMapList.add(contentMap);
				}
			}
		}
		// The picture list key is left out entirely when no label was kept.
		if (picMapList.size() > 0) {
			amap.putList_CytanixMap(-31736, picMapList);
		}
		
		// Submitted with 3 as the first argument, unlike the 0 used by most requests here;
		// PostRankCallback only logs the reply.
		CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, amap, new PostRankCallback(this));
	}

	public void shareUrl(String content, String originalPath, 
			String md5FingerPrint, byte[] miniature, int master, int monster, boolean finish) {
		// Same as the full overload with skill set to 0.
		shareUrl(content, originalPath, md5FingerPrint, miniature, master, monster, 0L, finish);
	}
	
	public void shareUrl(String content, String originalPath, 
			String md5FingerPrint, byte[] miniature, int master, int monster, long skill, boolean finish) {
		// Publishes as kind 1 for the current account with the same fixed keys as the kind-1
		// branch of publishRankContent; master goes under 292, monster and skill into the nested
		// map.
		CytanixMap amap = new CytanixMap();
		amap.put(-30446, 100L);
		amap.put(-30462, System.currentTimeMillis() * 1000);
		amap.put(-30453, 1L);
		amap.put(290, CytanixApp.getInstance().getAccountCode());
		amap.put(292, master);
		amap.put(124, 0L);
		amap.put(-30445, 32L);
		
		// 文本内容
		CytanixMap contentMap = new CytanixMap();
		contentMap.put(-32764, content);
		contentMap.put(-31728, monster);
		contentMap.put(-31731, skill);
		if(!TextUtils.isEmpty(originalPath)){ //没有图就提示不能发送
			contentMap.put(266, originalPath);
			
			// With no fingerprint nothing is sent here: a UrlSendDialog is built for the current
			// activity and its OK listener receives the pending maps, the miniature and the finish
			// flag; with no current activity nothing happens at all.
			if (TextUtils.isEmpty(md5FingerPrint)) {
				BaseActivity activity = CytanixApp.getInstance().getCurrentActivity();
				if (activity != null) {
					UrlSendDialog upLoadDialog = new UrlSendDialog(activity, originalPath);
					upLoadDialog.setOkListener(new SendFishClickListener(this, md5FingerPrint, contentMap, upLoadDialog, originalPath, miniature, amap, finish));
				}
			} else {
				// The nested map is attached only in this branch, just before the submit.
				contentMap.put(696, md5FingerPrint);
				contentMap.put(264, miniature);
				amap.put(-30456, contentMap);
				CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, amap, new LogResultCallback(this));
				// When finish is set, the current activity is closed after submit returns.
				if(finish){
					BaseActivity activity = CytanixApp.getInstance().getCurrentActivity();
					if (activity != null) {
						activity.finish();
					}
				}
			}
		} else {
			// An empty original path sends nothing and only shows a failure toast.
			ToastUtil.toast("操作失败");
		}
	}
	
}
