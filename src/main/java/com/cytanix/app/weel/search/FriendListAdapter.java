/*
 * Lists friends with an icon and a name, one view holder per row. setItems copies the given list
 * into the adapter's own list and refreshes. getView loads the icon for the id under key 48 and
 * shows the nickname under key 269. When the nickname is empty, it asks the info loader for the
 * name of that same id instead.
 */
package com.cytanix.app.weel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 好友适配器
 */
public class FriendListAdapter extends BaseAdapter {

	private CytanixActivity activity;
    protected ArrayList<CytanixMap> items;
    
    /**
     * The Context has to be a CytanixActivity; it is cast here and later used to inflate rows.
     */
    public FriendListAdapter(Context context) {
    	activity = (CytanixActivity) context;
        items = new ArrayList<CytanixMap>();
    }
    
    /**
     * A null list only triggers a refresh and keeps the current rows. Otherwise the rows are
     * replaced with a copy of the list's elements, so later changes to the caller's list do not
     * show until setItems is called again.
     */
    public void setItems(ArrayList<CytanixMap> items) {
        if (items == null) {
            notifyDataSetChanged();
        } else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;
		// A new row inflates and tags its holder; a recycled row reuses the holder from its tag.
		if (convertView == null) {
			holder = new FriendViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_weel_search_friend, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.listitem_weel_search_friend_iv);
			holder.name = (TextView) convertView.findViewById(R.id.listitem_weel_search_friend_tv);
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder)convertView.getTag();
		}
		
		CytanixMap entity = items.get(position);
		String nick = entity.getString(269);
		CytanixApp.getInfoLoader().setIcon(holder.icon, entity.getLong(48), R.drawable.ic_default);
		if (DataUtil.isEmpty(nick)) {
			CytanixApp.getInfoLoader().setName(holder.name, entity.getLong(48), 0.0F);
		} else {
			holder.name.setText(nick);	
		}
		
		return convertView;
	}

}
