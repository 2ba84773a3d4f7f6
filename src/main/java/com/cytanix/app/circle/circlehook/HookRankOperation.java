/*
 * Builds keyed CytanixMap requests and submits them through the app's engine loader. Each request
 * is paired with a callback from this package that receives the status word and result map.
 * Loading a rank list, fetching a mark, confirming a fish receipt and posting a message are
 * independent calls that share no state. Posting reads an optional audio file and album
 * attachments from disk into a list of sub-maps before submitting.
 */
package com.cytanix.app.circle.circlehook;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.media.ImageCacheManager;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;
import java.util.ArrayList;

public class HookRankOperation extends CircleRankOperation {
	
	/**
	 * Key 704 is written as 0 first and overwritten with 1 only when downloadMsgs is 1; only then
	 * is fromKey sent under 290, otherwise it is dropped. The circle code and the 660 key are
	 * included only for positive codes, so 0 or a negative code omits both.
	 */
	private void loadRank(int dataLevel, long circleCode, int list4, int downloadMsgs, long fromKey) {
		CytanixMap map = new CytanixMap();
		map.put(-31728, 1L);
		map.put(292, dataLevel);
		if (circleCode > 0) {
			map.put(656, circleCode);
			map.put(660, 0L);
		}
		map.put(704, 0L);
		if (downloadMsgs == 1) {
			map.put(704, 1L);
			map.put(290, fromKey);
		}
		map.put(669, list4);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_LOAD_MSG, map, new LoadRankCallback(this));
	}

	/**
	 * Always passes downloadMsgs as 0, so fromKey is never sent through this entry point.
	 */
	public void loadRankList(int dataLevel, long circleCode, int list4, long fromKey) {
		loadRank(dataLevel, circleCode, list4, 0, fromKey);
	}

	/**
	 * list4 is not put in the request; it only travels to RankMarkCallback as its cycle type.
	 */
	public void getRankMark(long afid, int list4) {
		DebugUtil.printd("HookRankOperation", "getRankMark<<<<<<<<, from:" + afid + ", cycleType:" + list4);
		CytanixMap map = new CytanixMap();
		map.put(290, afid);
		map.put(-31728, 1L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MARK, map, new RankMarkCallback(this, list4));
	}

	/**
	 * Sends fixed keys plus the circle, sender and message codes; ReceiveFishCallback turns known
	 * failure statuses into toasts.
	 */
	public void receiveRankFish(long circleCode, long afid, long msgCode) {
		CytanixMap map = new CytanixMap();
		map.put(-31728, 1L);
		map.put(-30446, 19L);
		map.put(-30445, 32L);
		map.put(-32757, circleCode);
		map.put(-30453, 3L);
		map.put(290, afid);
		map.put(778, msgCode);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_POST_CONFIRM_ACTION, map, new ReceiveFishCallback(this));
	}

	/**
	 * Assembles three levels: outer routing keys, an inner dataMap under -30456, and an optional
	 * list of attachment maps under -31736.
	 */
	private void postRankMsg(String groupName, long circleCode, long afid, long belongto, long roleCode, long logo, 
			String logoText, ArrayList<AlbumLabels> albumLabels, String nameUrl, int audioLen, int dataLevel, int circleType,
			int type, int rank, ArrayList<Long> registerValidity, long nameCreate) {
		CytanixMap map = new CytanixMap();
		map.put(-30446, 100L);
		// Scales the current milliseconds by 1000, so 5 ms becomes 5000 in microsecond units.
		map.put(-30462, System.currentTimeMillis() * 1000L);
		map.put(-30453, dataLevel);
		map.put(290, afid);
		map.put(292, circleType);
		// dataLevel 1 sends 124 as 0 and -30445 as 32 with no circle code. Level 2 adds circleCode
		// with 124 as 0 and 37. Level 3 adds circleCode, puts belongto under 124 and uses 36. Any
		// other level leaves these keys out.
		if (dataLevel == 1) {
			map.put(124, 0L);
			map.put(-30445, 32L); 
		} else if (dataLevel == 2) {
			map.put(-32757, circleCode);	
			map.put(124, 0L);
			map.put(-30445, 37L);
		} else if (dataLevel == 3) {
			map.put(-32757, circleCode);	
			map.put(124, belongto);
			map.put(-30445, 36L);
		}
		
		CytanixMap dataMap = new CytanixMap();
		dataMap.put(-32764, groupName);
		dataMap.put(-31731, nameCreate);
		dataMap.put(177, logo);
		dataMap.put(178, roleCode);
		if (!TextUtils.isEmpty(logoText)) {
			dataMap.put(658, logoText);
		}
		dataMap.put(-31728, type);
		dataMap.put(698, rank);
		// Copies the boxed list into a primitive long array; a null or empty list omits the key.
		if (registerValidity != null && registerValidity.size() > 0 ) {
			long[] list = new long[registerValidity.size()];
			for (int i = 0; i < registerValidity.size(); i++) {
				list[i] = registerValidity.get(i);
			}
			dataMap.put(-31729, list);
		}
		map.put(-30456, dataMap);
		
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// Reads the audio into memory and also copies it into the image cache directory under its
		// MD5 name, so the toast appears only the first time a given file content is cached.
		if (nameUrl != null) { //语音
			byte[] audioContent = FileUtil.getBytes(nameUrl);
			
			String othername = MD5Util.getFileMD5(new File(nameUrl));
			String path = ImageCacheManager.cachePath;
			File file = new File(path + othername);
			if (!file.exists()) {
				FileUtil.copyFile(nameUrl, path, othername);
				ToastUtil.toast("语音录制成功");
			}
			
			CytanixMap audioMap = new CytanixMap();
			audioMap.put(-30464, 2L);
			audioMap.put(-30463, 2L);
			audioMap.put(-31217, othername);
			audioMap.put(264, audioContent);
			audioMap.put(753, audioLen);
			list.add(audioMap);
		}
		
		// Each label becomes one attachment map, kept only if at least one of its files exists;
		// the md5 is always put, but it is discarded along with the map when nothing was found.
		if (albumLabels != null) {
			for ( AlbumLabels label : albumLabels) {
				CytanixMap dataOneMap = new CytanixMap();
				boolean isAlbum = false;
				dataOneMap.put(-30464, 1L);
				dataOneMap.put(-30463, 1L);
				// the small icon is only sent when the big icon file exists
				if (!label.thumbPath.equals("")) {
					if (new File(label.screenPath).exists()) {
						isAlbum = true;
						byte[] smlIcon = FileUtil.getBytes(label.thumbPath);
						dataOneMap.put(264, smlIcon);
						
						Bitmap bm = BitmapUtil.getBitmap(label.thumbPath);
						if (bm != null) {
							// Reports a fixed width of 30 and scales the height by aspect ratio,
							// e.g. a 200x300 thumbnail gives 30x45. The bitmap is recycled right
							// after because only its dimensions are needed.
							int width = 30;
							int height = (int) ((float) width * bm.getHeight() / bm.getWidth());
							dataOneMap.put(743, width);
							dataOneMap.put(744, height);
							if (!bm.isRecycled()) {
								bm.recycle();
							}
						}
					}
				}
				
				if (!label.screenPath.equals("")) {
					if (new File(label.screenPath).exists()) {
						isAlbum = true;
						byte[] bigIcon = FileUtil.getBytes(label.screenPath);
						dataOneMap.put(-32761, bigIcon);
					}
				}		
				
				if (!label.filePath.equals("")) {
					if (new File(label.filePath).exists()) {
						isAlbum = true;
						byte[] video = FileUtil.getBytes(label.filePath);
						dataOneMap.put(286, video);
					}
				}
				
				dataOneMap.put(-31217, label.md5);
				if (isAlbum) {
					list.add(dataOneMap);
				}
			}
		}
		// Omits the attachment key entirely when neither audio nor any label was added.
		if (list.size() > 0) {
			map.putList_CytanixMap(-31736, list);
		}
		
		// Submits with 3 as the first argument, while the other requests in this class pass 0.
		CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, map, new PostRankCallback(this));
	}
		
	/**
	 * Uses zero role, logo and rank, no attachments, type 1 and dataLevel 3, so both circleCode
	 * and belongto are sent.
	 */
	public void postRankMsgSimple(String groupName, long circleCode, long afid, long belongto, int circleType, long nameCreate) {
		postRankMsg(groupName, circleCode, afid, belongto, 0L, 0L, null, null, null, 0, 3, circleType, 1, 0, null, nameCreate);
	}

	/**
	 * Uses dataLevel 1, so no circle code or belongto is sent, and posts as the current account.
	 * The type argument fills the rank slot while the type key is fixed at 1.
	 */
	public void postRankMsgOfAccount(String groupName, ArrayList<AlbumLabels> albumLabels, String nameUrl, int audioLen, int circleType, int type, ArrayList<Long> registerValidity, long nameCreate) {
		postRankMsg(groupName, 0, CytanixApp.getInstance().getAccountCode(), 0, 0, 0, null, albumLabels, nameUrl, audioLen, 1, circleType, 1, type, registerValidity, nameCreate);
	}
	
}
