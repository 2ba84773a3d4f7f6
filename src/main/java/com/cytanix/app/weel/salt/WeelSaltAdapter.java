/*
 * List adapter that always reports ten rows and holds no item data. Each row is inflated with the
 * fragment's context, keeps its give text view in a WeelSaltViewHolder stored as the view tag, and
 * gets a WeelSaltItemClickListener that opens another screen.
 */
package com.cytanix.app.weel.salt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class WeelSaltAdapter extends BaseAdapter {

    final WeelSaltFragment fragment;

    WeelSaltAdapter(WeelSaltFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on the fragment's item map.
        return 10;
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
    public View getView(int position, View contentView, ViewGroup parent) {
        WeelSaltViewHolder holder = null;
        if (null == contentView) {
            holder = new WeelSaltViewHolder(this);
            contentView = LayoutInflater.from(fragment.context).inflate(R.layout.listitem_weel_salt, null);
            holder.giveTv = (TextView) contentView.findViewById(R.id.item_weel_salt_give_tv);
            
            contentView.setTag(holder);

        } else holder = (WeelSaltViewHolder) contentView.getTag();
        
        // The listener is set on every bind, new or recycled, and holds only the adapter, so a
        // click does not depend on the row's position.
        holder.giveTv.setOnClickListener(new WeelSaltItemClickListener(this));
        
        return contentView;
    }

}
