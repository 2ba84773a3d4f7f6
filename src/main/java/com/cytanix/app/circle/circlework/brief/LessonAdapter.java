/*
 * Shows lesson score rows. It keeps its own copy of the LessonScore items, refilled by setItems,
 * and binds each row's name and four score lines. Where the name comes from depends on the
 * activity's statType. The row views are cached in a LessonViewHolder kept as the convertView tag.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class LessonAdapter extends BaseAdapter {

	final LessonDetailActivity activity;
	
	private ArrayList<LessonScore> items;
	private Context context;
	
	public LessonAdapter(LessonDetailActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		// The list is copied, so later appends by LessonLoadCallback to activity.items appear only
		// when it passes that list to setItems.
		this.items = new ArrayList<LessonScore>();
		this.items.clear();
		this.items.addAll(items);
	}
	
	public void setItems(ArrayList<LessonScore> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LessonScore item = items.get(position);
		LessonViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new LessonViewHolder(this);
			convertView = View.inflate(context, R.layout.item_brief_lesson_detail, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.lesson_name);
			viewHolder.sumView = (TextView) convertView.findViewById(R.id.lesson_sum);
			viewHolder.dayView = (TextView) convertView.findViewById(R.id.lesson_day);
			viewHolder.monthView = (TextView) convertView.findViewById(R.id.lesson_month);
			viewHolder.yearView = (TextView) convertView.findViewById(R.id.lesson_year);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LessonViewHolder) convertView.getTag();
		}
		// A statType of 1 shows the lesson name stored on the item. A statType of 2 asks the info
		// loader for the employee name, using entityCode and employeeCode. Any other value sets no
		// name, so a recycled row keeps its earlier text.
		if (activity.statType == 1) {
			viewHolder.nameView.setText(item.lessonName);
		} else if (activity.statType == 2) {
			CytanixApp.getInfoLoader().setWorkEmployeeName(viewHolder.nameView, activity.entityCode, item.employeeCode, 1.f);
		}
		// Each line is made visible on every bind and prefixed with its label; for example, a
		// totalScore of 85 shows as "总分:85".
		viewHolder.sumView.setVisibility(View.VISIBLE);
		viewHolder.sumView.setText("总分:"+item.totalScore);
		viewHolder.dayView.setVisibility(View.VISIBLE);
		viewHolder.dayView.setText("日总分:"+item.dayScore);
		viewHolder.monthView.setVisibility(View.VISIBLE);
		viewHolder.monthView.setText("月总分:"+item.monthScore);
		viewHolder.yearView.setVisibility(View.VISIBLE);
		viewHolder.yearView.setText("年总分:"+item.yearScore);
		return convertView;
	}
}
