/*
 * Feeds a grid of friends for the friend-verification step. Each cell shows a head icon and name
 * loaded by user id, plus two overlay icons shown only when the item is selected. Taps on the head
 * icon go through FriendItemClickListener to the listener set here. The list is shared by
 * reference with the owning activity, so changes it makes appear on the next redraw.
 */
package com.cytanix.app.login.verify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendAdapter extends BaseAdapter {
    
    /**
     * Must be set with setListener before any head icon is tapped, because the click handler calls
     * it directly.
     */
    OnItemSelectListener listener;
    private FriendVerifyActivity activity;
    
    private ArrayList<FriendItem> friends;
    
    public FriendAdapter(FriendVerifyActivity activity, ArrayList<FriendItem> friends) {
        this.friends = friends;
        this.activity = activity;
    }
    
    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; items carry no stable ids of their own.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        // An empty list yields no view.
        if (null == friends || friends.size() < 1)
            return null;
        // Holder pattern: a fresh cell is inflated and its four views are cached in the tag, while
        // a recycled cell reuses the cached views.
        if (convertView == null) {
            holder = new FriendViewHolder(this);

            convertView = LayoutInflater.from(activity).inflate(R.layout.griditem_login_verify_icon, null);

            holder.headIcon = (ImageView) convertView.findViewById(R.id.login_verify_head_iv);
            holder.circleIcon = (ImageView) convertView.findViewById(R.id.login_verify_head_circle_iv);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.login_verify_head_select_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.login_verify_name_tv);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        long code = friends.get(position).userId;

        // The info loader fills the icon and name from the user id, with ic_default as the icon
        // fallback.
        CytanixApp.getInfoLoader().setIcon(holder.headIcon, code, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(holder.nameText, code, 0f);
        holder.nameText.setVisibility(View.VISIBLE);
        
        // Both overlays use INVISIBLE rather than GONE, so the cell keeps its layout when
        // deselected.
        if (friends.get(position).selected == true) {
            holder.circleIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.circleIcon.setVisibility(View.INVISIBLE);
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        
        // A new listener is bound on every call, so a recycled cell reports its current position.
        holder.headIcon.setOnClickListener(new FriendItemClickListener(this, position));
        
        return convertView;
    }

}
