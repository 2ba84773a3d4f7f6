/*
 * Turns a score reply into LessonScore rows. For status 0 with non-null data, it walks list 651
 * and decodes each map's byte array under key 712 with TimerReply. It copies the decoded fields
 * into a new LessonScore, appends it to activity.items, and then passes the items to the adapter.
 * Null maps, and maps without that byte array, are skipped.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.logic.request.TimerReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class LessonLoadCallback extends EngineCallback {

	final LessonDetailActivity activity;
	
	LessonLoadCallback(LessonDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap data) {
		if (0 == statusWord && data != null) {
			ArrayList<CytanixMap> list = data.getList_CytanixMap(651);
			for (CytanixMap map : list) {
				if (map != null) {
					String name = map.getString(256);
					// 积分记录
					byte[] sEarnings = map.getByteArray(712);
					if (sEarnings != null) {
						TimerReply record = new TimerReply();
						record.setData(sEarnings);
						LessonScore item = new LessonScore(activity);
						item.dayScore = record.gems; 			// 日总分作为gems字段
						item.monthScore = record.coins; 			// 月总分作为coins字段
						item.yearScore = record.rank; 			// 年总分做为rank字段
						item.totalScore = record.score; 			// 总分做为score字段
						// LessonAdapter relies on this employee code when statType is 2.
						item.employeeCode = record.createdAt; 	// 用createdAt存储员工code
						item.lessonName = name;				// 课程名
						activity.items.add(item);
					}
				}
			}
			activity.adapter.setItems(activity.items);
		}
	}

}
