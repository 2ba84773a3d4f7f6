/*
 * List adapter for the lesson selection screen. It keeps its own list of lessons and, when the
 * activity's flag is 0, prepends an "all" row with seed 0. It marks the row whose seed equals the
 * selected code with a check image and colours the first row blue in flag-0 mode.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ServerInfoReply;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class LessonSelectAdapter extends BaseAdapter {

    final LessonSelectActivity selectActivity;

    private Context context;
    private ArrayList<ServerInfoReply> lessons;
    /**
     * Seed of the lesson shown as checked; 0 means no row is checked.
     */
    private long selectedCode;

    public LessonSelectAdapter(LessonSelectActivity activity, Context context, ArrayList lessons, long selectedCode) {
        super();
        selectActivity = activity;
        this.context = context;
        this.selectedCode = selectedCode;
        // A new list, so later changes to the list passed to the constructor do not reach the
        // adapter.
        this.lessons = new ArrayList<ServerInfoReply>();
        this.lessons.clear();
        if (selectActivity.flag == 0) {
            // 全部课程
            ServerInfoReply all = new ServerInfoReply();
            all.label = "所有";
            all.seed = 0;
            this.lessons.add(0, all);
        }
        this.lessons.addAll(lessons);
    }

    /**
     * In flag-0 mode the "all" row is inserted into the passed list itself before copying, so the
     * caller's list gains that row too.
     */
    public void setLessons(ArrayList<ServerInfoReply> lessonList) {
        if (selectActivity.flag == 0) {
            ServerInfoReply all = new ServerInfoReply();
            all.label = "所有类型";
            all.seed = 0;
            lessonList.add(0, all);
        }
        this.lessons.clear();
        this.lessons.addAll(lessonList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerInfoReply lesson = lessons.get(position);
        LessonSelectViewHolder holder;
        // Recycled rows reuse the holder stored as the view's tag, so every bound field is reset
        // below.
        if (convertView == null) {
            holder = new LessonSelectViewHolder(this);
            convertView = View.inflate(this.context, R.layout.listitem_lesson_select, null);
            holder.nameView = ((TextView) convertView.findViewById(R.id.lesson_select_name_tv));
            holder.checkView = ((ImageView) convertView.findViewById(R.id.lesson_select_iv));
            convertView.setTag(holder);
        } else {
            holder = (LessonSelectViewHolder) convertView.getTag();
        }
        // Reset before the check, because a recycled row may still show the mark from another
        // lesson.
        holder.checkView.setVisibility(View.GONE);
        if (selectedCode != 0 && selectedCode == lesson.seed) {
            holder.checkView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setTextColor(0xff333333);
        // Only the prepended row turns blue, and only in flag-0 mode, where that row exists.
        if (selectActivity.flag == 0 && position == 0) {
            holder.nameView.setTextColor(0xff16a8ef); // 全部类型变蓝
        }
        holder.nameView.setText(lesson.label);
        return convertView;
    }

}
