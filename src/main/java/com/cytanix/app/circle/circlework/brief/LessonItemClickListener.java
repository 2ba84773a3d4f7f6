/*
 * Returns the tapped lesson to the screen that opened the selection, putting its label and seed in
 * the extras lessonname and lessoncode, then closes the selection screen.
 */
package com.cytanix.app.circle.circlework.brief;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.logic.request.ServerInfoReply;

class LessonItemClickListener implements AdapterView.OnItemClickListener {

    final LessonSelectActivity selectActivity;

    LessonItemClickListener(LessonSelectActivity activity) {
        super();
        selectActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = selectActivity.adapter.getItem(position);
        // A non-ServerInfoReply item leaves the screen open with no result. The prepended "all"
        // row is a ServerInfoReply and returns seed 0.
        if (item != null && item instanceof ServerInfoReply) {
            ServerInfoReply lesson = (ServerInfoReply) item;
            Intent intent = new Intent();
            intent.putExtra("lessonname", lesson.label);
            intent.putExtra("lessoncode", lesson.seed);
            selectActivity.setResult(Activity.RESULT_OK, intent);
            selectActivity.finish();
        }
    }

}
