/*
 * Abstract base for a single-choice group list built on ContactFragmentBySearch. It supplies the
 * row view, which shows an icon and a name loaded from the value under key 48. onSearchText and
 * setResultCallback do nothing here, so searching or requesting results has no effect unless a
 * subclass overrides them.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 单选群列表
 *
 */
public abstract class GroupSignleSelectFragment extends ContactFragmentBySearch {

	@Override
	protected int getItemLayout() {
		return 48;
	}
	
	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap itemMap) {
		SingleSelectHolder holder = null;
		// New rows inflate listitem_group_select and keep their SingleSelectHolder in the tag;
		// recycled rows take the holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_group_select, parent, false);
			holder = new SingleSelectHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.count_tv);
			convertView.setTag(holder);
		} else {
			holder = (SingleSelectHolder) convertView.getTag();
		}

		// The icon and the name are both set on every bind, so a recycled row never shows a
		// previous group; subtitleView is looked up but never filled.
		CytanixApp.getInfoLoader().setIcon(holder.iconView, itemMap.getLong(48), R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, itemMap.getLong(48), 0.0F);
		return convertView;
	}

	@Override
	protected void onSearchText(String text) {
	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
	}

}
