/*
 * Lists entities by code. Each row's name and icon are set through the app's info loader from the
 * entity's code, and the row's views are cached in an EntityViewHolder kept as the view's tag.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class EntityAdapter extends BaseAdapter {

	final EntitySelectActivity activity;
	
	private ArrayList<TypeInfo> entities;
	private Context context;
	
	public EntityAdapter(EntitySelectActivity activity, Context context, ArrayList entities) {
		this.activity = activity;
		this.context = context;
		// Unlike the department and lesson adapters, this adapter keeps the list by reference
		// instead of copying it, so changes to that list appear after notifyDataSetChanged.
		this.entities = entities;
	}
	
	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		long code = entities.get(position).code;
		EntityViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new EntityViewHolder(this);
			convertView = View.inflate(context, R.layout.listitem_brief_entity, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.brief_entity_icon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.brief_entity_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (EntityViewHolder) convertView.getTag();
		}
		// Both calls run on every bind, so a recycled row gets this position's code rather than
		// the code it showed before.
		CytanixApp.getInfoLoader().setWorkCompanyName(viewHolder.nameView, code, 0.0f);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(viewHolder.iconView, code, R.drawable.ic_default);
		return convertView;
	}

}
