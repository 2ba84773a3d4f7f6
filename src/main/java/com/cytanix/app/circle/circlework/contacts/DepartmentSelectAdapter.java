/*
 * Lists departments for selection, one row each showing the department name. Rows are recycled
 * through ItemViewHolder. The sub_department_tv view of each row carries the row position as its
 * tag and shares one DepartmentItemClickListener built with this adapter.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 部门选择列表适配器
 */
class DepartmentSelectAdapter extends BaseAdapter {

	final CircleWorkSelectDepartmentActivity activity;
	
	private CytanixActivity activityContext;
	private View.OnClickListener itemClickListener;
	ArrayList<DetailInfo> departments;

	/**
	 * Elements must be DetailInfo, because getView reads them as such.
	 */
	public DepartmentSelectAdapter(CircleWorkSelectDepartmentActivity activity, CytanixActivity context, ArrayList departments) {
		this.activity = activity;
		itemClickListener = new DepartmentItemClickListener(this);
		this.activityContext = context;
		this.departments = departments;
	}

	@Override
	public int getCount() {
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = View.inflate(activityContext, R.layout.listitem_circlework_department_select, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.head_iv);
			// Note the crossover: name_tv is stored as subText and shows the name, while
			// sub_department_tv becomes nameText and takes the clicks.
			holder.subText = (TextView) convertView.findViewById(R.id.name_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.sub_department_tv);
			holder.nameText.setOnClickListener(itemClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		DetailInfo item = departments.get(position);
		holder.subText.setText(item.name);
		// The tag is reset on each bind so that a recycled row reports its current index.
		holder.nameText.setTag(position);
		
		return convertView;
	}

}
