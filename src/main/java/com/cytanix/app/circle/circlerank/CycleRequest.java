/*
 * Builds CytanixMap requests for the ranking feed and submits them through the app's engine
 * loader. The requests cover loading a page, loading more, fetching the unread mark, and posting
 * an entry with text, mentions and photos. Each submission attaches a callback from this package.
 * The load and post callbacks only log, while the mark callback records a first-load flag.
 */
package com.cytanix.app.circle.circlerank;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;

import java.io.File;
import java.util.ArrayList;

/**
 * 排行操作
 *
 */
public class CycleRequest extends CircleRankOperation {


	/**
	 * 提交排行信息(b是判断加载更多还是其它加载)
	 * 
	 * @param cycleType 圈子类型
	 * @param time 消息时间
	 * @param count 数量
	 * @param b 是否是加载更多
	 * @param to 数据from
	 */
	private void submitRankLoad(final int cycleType, final long time, final int count, final int b, final long to) {
		// Key 292 always carries the cycle type. The time pair is added only for a positive time.
		// Key 704 is 0 unless b is 1, in which case it becomes 1 and `to` is sent under 290.
		CytanixMap pm = new CytanixMap();
		pm.put(292, cycleType);
		if (time > 0) {
			pm.put(656, time);
			pm.put(660, 0L);
		}
		pm.put(704, 0L);
		if (b == 1) {
			pm.put(704, 1L);
			pm.put(290, to);
		}
		pm.put(669, count);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_LOAD_MSG, pm, new LoadRankCallback(this));
	}

	/**
	 * 读取信息
	 * 
	 * @param time     消息时间
	 * @param cycleType   圈子类型
	 * @param count    多少数量
	 */
	public void loadData(final int cycleType, final long time, final int count, final long to) {
		DebugUtil.printe("RankOperation", "loadData>>>>>>> time = " + time + ", cycleType = " + cycleType + " , count = " + count);
		// b is 0 here, so this request never carries key 290.
		submitRankLoad(cycleType, time, count, 0, to);
	}


    /**
     * 未看的动态界面消息提示
     *
     * @param from
     * @param cycleType
     */
    public void getRankMark(final long from, final int cycleType) {
        DebugUtil.printd("RankOperation", "getRankMark<<<<<<<<, from:" + from+", cycleType:"+cycleType);
        // The count is fixed at 10, and the cycle type is sent only when from is 0; the callback
        // receives cycleType so it can set the first-load flag.
        CytanixMap pm = new CytanixMap();
        pm.put(290, from);
        pm.put(669, 10L);
        if (0 == from) {
            pm.put(292, cycleType);
        }
        CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MARK, pm, new RankMarkCallback(this, cycleType));
    }


	/**
	 * 加载更多
	 * 
	 * @param time
	 * @param count
	 * @param to
	 */
	public void loadMore(final long time, final int count, final long to) {
		// Load-more always uses cycle type 4 and b=1.
		submitRankLoad(4, time, count, 1, to);
	}

	/**
	 * 发布工作
	 * 
	 * @param msgText 消息文本
	 * @param postType 小类型
	 * @param cycleType 圈子类型
	 * @param photoAlbumLabels 发表照片
	 * @param targets 提到他人
	 */
	public void postWork(final String msgText, final long accountCode, final long opcode, final long grouproom, final long owner, final long operationum,
			final String reportmark, final ArrayList<AlbumLabels> photoAlbumLabels, final int postType, final int cycleType, 
			final int flag, final int score, final ArrayList<Long> targets, final long msgWork) {

		DebugUtil.printe("RankOperation", "postwork >>>>>>> " + "msgText = " + msgText + " , cycleType = " + cycleType + " , msgWork = " + msgWork);

		// The timestamp is currentTimeMillis multiplied by 1000. postType 1, 2 and 3 each set
		// distinct values for keys 124 and -30445. Types 2 and 3 also send the account code, and
		// type 3 puts grouproom under 124. Any other postType adds none of these keys.
		CytanixMap pm = new CytanixMap();
		pm.put(-30446, 100L);
		pm.put(-30462, System.currentTimeMillis() * 1000L);
		pm.put(-30453, postType);
		pm.put(290, msgWork);
		pm.put(292, cycleType);// 特殊类型
		if (postType == 1) {
			pm.put(124, 0L);
			pm.put(-30445, 32L);
		} else if (postType == 2) {
			pm.put(-32757, accountCode);
			pm.put(124, 0L);
			pm.put(-30445, 37L);
		} else if (postType == 3) {
			pm.put(-32757, accountCode);
			pm.put(124, grouproom);
			pm.put(-30445, 36L);
		}

		// Inner message map holding text, owner, operationum, the optional reportmark, flag, score
		// and one map per mentioned code; it is nested under key -30456.
		CytanixMap msg = new CytanixMap();
		msg.put(-31731, msgWork);
		msg.put(-32764, msgText);
		msg.put(178, owner);
		msg.put(177, operationum);
		if (!TextUtils.isEmpty(reportmark)) {
			msg.put(658, reportmark);
		}
		msg.put(-31729, msg);
		msg.put(-31728, flag);
		msg.put(698, score);
		ArrayList<CytanixMap> mentions = new ArrayList<CytanixMap>();// 提到他人
		// A null targets list sends an empty mention list.
		if (targets != null) {
			for (Long code : targets) {
				CytanixMap pmM = new CytanixMap();
				pmM.put(651, code.longValue());
				mentions.add(pmM);
			}
		}
		msg.putList_CytanixMap(-31729, mentions);
		pm.put(-30456, msg);

		// One map per album label, added only when at least one of its raw, screen or thumb files
		// exists.
		ArrayList<CytanixMap> medias = new ArrayList<CytanixMap>();
		if (photoAlbumLabels != null) {
			for (AlbumLabels albumLabel : photoAlbumLabels) {
				CytanixMap iCytanixMap = new CytanixMap();
				boolean shouHi = false;
				iCytanixMap.put(-30464, 1L);
				iCytanixMap.put(-30463, 1L);
				if (!albumLabel.rawPath.equals("")) {
					File file = new File(albumLabel.rawPath);
					if (file != null && file.exists()) {
						shouHi = true;
						
						// The bitmap is decoded only to read its size: width is fixed at 30 and
						// height keeps the aspect, so 4000x3000 gives 30*3000/4000=22.5, which
						// truncates to 22. The bitmap is recycled straight away.
						Bitmap original = BitmapUtil.getBitmap(albumLabel.rawPath);
						iCytanixMap.put(264, FileUtil.getBytes(albumLabel.rawPath));
						if (original != null) {
							int reqWidth = 30;
							int reqHeight = (int) ((float) reqWidth * original.getHeight() / original.getWidth());
							iCytanixMap.put(743, reqWidth);
							iCytanixMap.put(744, reqHeight);
							if (!original.isRecycled())
								original.recycle();
						}
						
					}
				}

				// 公开图
				if (!albumLabel.screenPath.equals("")) {
					File file = new File(albumLabel.screenPath);
					if (file != null && file.exists()) {
						shouHi = true;
						iCytanixMap.put(-32761, FileUtil.getBytes(albumLabel.screenPath));
					}
				}

				if (!albumLabel.thumbPath.equals("")) {// 也把thumb发送一份
					File file = new File(albumLabel.thumbPath);
					if (file != null && file.exists()) {
						shouHi = true;
						iCytanixMap.put(286, FileUtil.getBytes(albumLabel.thumbPath));
					}
				}

				iCytanixMap.put(-31217, albumLabel.md5);
				if (shouHi)
					medias.add(iCytanixMap);
			}
		}
		// The media list is attached only when it is non-empty.
		if (medias.size() > 0) {
			pm.putList_CytanixMap(-31736, medias);
		}
		// Posts are submitted with first argument 3, while the load and mark requests use 0.
		CytanixApp.getEngineLoader().submit(3, InsRank.RANK_POST_MSG, pm, new PostMsgCallback(this));
	}
}
