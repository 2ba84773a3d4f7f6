/*
 * Adapter for the task lists on the main task screen. setTasks keys the incoming tasks by key 691,
 * flattens them back into a list and sorts it by key 1689. For each row, getView sets up a
 * TaskInfoHolder with the row's views and sends an award-range request through the activity with a
 * TaskInfoCallback that holds that holder. Each row also gets a click listener that opens the
 * detail screen.
 */
package com.cytanix.app.circle.circlework.task;

import android.annotation.SuppressLint;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
class TaskMainAdapter extends BaseAdapter {

	final TaskMainActivity activity;

	TaskMainAdapter(TaskMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts empty, so getCount is 0 until setTasks runs.
	 */
	ArrayList<CytanixMap> tasks = new ArrayList<CytanixMap>();

	/**
	 * Shows the status label. An endFlag of 0 or 1 shows the in-progress text, 2 greys the label
	 * and shows the ended text, and any other value only makes the label visible.
	 */
	final void setStatus(TextView v, int endFlag) {
		v.setVisibility(View.VISIBLE);
		switch (endFlag) {
		case 0:
			v.setText("进行中");
		case 1:
			v.setText("进行中");
			break;
		case 2:
			v.setTextColor(v.getResources().getColor(R.color.common_text_unable_color));
			v.setBackgroundResource(R.drawable.bg_task_tv_gray);
			v.setText("已结束");
		default:
			break;
		}

	}

	private void requestStatus(TaskInfoHolder holder, long lCode, long dataCode, long awardUrlCode) {
		activity.submitAwardRange(3, lCode, dataCode, awardUrlCode, new TaskInfoCallback(this, awardUrlCode, lCode, holder));
	}

	final void setTasks(ArrayList<CytanixMap> tasks) {
		LongSparseArray<CytanixMap> keyed = new LongSparseArray<CytanixMap>();
		// The LongSparseArray holds one slot per key, so tasks that share a 691 value share one
		// entry.
		keyed = TaskBaseActivity.buildMapByKey(keyed, tasks, (short) 691);
		this.tasks = TaskBaseActivity.mapToList(keyed);
		this.tasks = activity.sortByField(this.tasks, (short) 1689);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks == null ? new CytanixMap() : tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskInfoHolder holder;
		if (convertView == null) {
			holder = new TaskInfoHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_task_main, null);
			holder.subView = (TextView) convertView.findViewById(R.id.item_task_main_tag);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_task_main_head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_task_main_tv);
			holder.levelView = (TextView) convertView.findViewById(R.id.item_task_main_status_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_task_main_title_tv);
			holder.remarkView = (TextView) convertView.findViewById(R.id.item_task_main_content_tv);
			holder.companyView = (TextView) convertView.findViewById(R.id.item_task_main_from_tv);
			holder.rootView = convertView.findViewById(R.id.item_divider);
			convertView.setTag(holder);
		} else {
			// A recycled row gets a new holder that reuses the old views, so anything the old
			// holder had set for its previous position is not carried over to this one.
			TaskInfoHolder old = (TaskInfoHolder) convertView.getTag();
			holder = new TaskInfoHolder(this);
			holder.subView = old.subView;
			holder.iconView = old.iconView;
			holder.nameView = old.nameView;
			holder.levelView = old.levelView;
			holder.titleView = old.titleView;
			holder.remarkView = old.remarkView;
			holder.companyView = old.companyView;
			holder.rootView = old.rootView;
			convertView.setTag(holder);
		}
		CytanixMap i = (CytanixMap) getItem(position);
		// The request uses key 50, key 2048 passed through toBaseCode, and key 691. It runs on
		// every getView call, so each row drawn sends one request.
		requestStatus(holder, i.getLong(50), activity.toBaseCode(i.getLong(2048)), i.getLong(691));
		// The listener reads the holder from the view's tag at click time, so it always sees the
		// holder set just above.
		convertView.setOnClickListener(new TaskMainItemClickListener(this));
		return convertView;
	}

}
