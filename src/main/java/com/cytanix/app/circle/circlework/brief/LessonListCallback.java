/*
 * Builds lessons from a list of maps in the reply, reading the label from key 256 and the seed
 * from key 662. The kept lessons go into the activity's entities list, which is then passed to the
 * adapter.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Iterator;

class LessonListCallback extends EngineCallback {

    final LessonSelectActivity selectActivity;

    LessonListCallback(LessonSelectActivity activity) {
        super();
        selectActivity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            if (reply != null) {
                ArrayList<CytanixMap> list = reply.getList_CytanixMap(651);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    CytanixMap cytanixMap = (CytanixMap) iterator.next();
                    // Null maps are skipped.
                    if (cytanixMap != null) {
                        ServerInfoReply lesson = new ServerInfoReply();
                        lesson.label = cytanixMap.getString(256);
                        lesson.seed = cytanixMap.getLong(662);
                        // A lesson is kept only if it has a non-empty label and a non-zero seed.
                        if (!TextUtils.isEmpty(lesson.label) && lesson.seed != 0) {
                            // With flag 3, only seeds of 256 or more are kept, so a seed of
                            // exactly 256 passes. Every other flag keeps all lessons that passed
                            // the check above.
                            if (selectActivity.flag == 3) {
                                if (lesson.seed >= 256) {
                                    selectActivity.entities.add(lesson);
                                }
                            } else {
                                // 全部
                                selectActivity.entities.add(lesson);
                            }
                        }
                    }
                }
                // Entries are appended without clearing entities first, so earlier contents are
                // passed to the adapter too.
                selectActivity.adapter.setLessons(selectActivity.entities);
            }
        }
    }

}
