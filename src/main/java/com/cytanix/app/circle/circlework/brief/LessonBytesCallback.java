/*
 * Decodes a list of byte records from the reply into ServerInfoReply lessons. It filters them by
 * the select activity's flag and then hands the activity's entities list to the adapter.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Iterator;

class LessonBytesCallback extends EngineCallback {

    final LessonSelectActivity selectActivity;

    LessonBytesCallback(LessonSelectActivity activity) {
        super();
        selectActivity = activity;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap reply) {
        if (resultCode == 0) {
            if (reply != null) {
                ArrayList<byte[]> list = reply.getList_ByteArray(651);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    byte[] bytes = (byte[]) iterator.next();
                    // Null records are skipped.
                    if (bytes != null) {
                        ServerInfoReply lesson = new ServerInfoReply();
                        lesson.setData(bytes);
                        // With flag 1, a lesson needs a label, a seed above 256 and a flagF other
                        // than 1. With any other flag, a non-empty label is enough.
                        if (selectActivity.flag == 1) {
                            if (!TextUtils.isEmpty(lesson.label) && lesson.seed > 256
                                    && lesson.flagF != 1) {
                                selectActivity.entities.add(lesson);
                            }
                        } else {
                            if (!TextUtils.isEmpty(lesson.label)) {
                                selectActivity.entities.add(lesson);
                            }
                        }
                    }
                }
                // Lessons are appended to entities, so anything already in that list is kept and
                // passed to the adapter as well.
                selectActivity.adapter.setLessons(selectActivity.entities);
            }
        }
    }

}
