/*
 * Backs the send grid of FisherDetailDialog by rendering each map in its list as an icon and a
 * name. Inflated cells are reused through a FisherGridHolder kept as the view tag. A null list
 * gives a count of 0.
 */
package com.cytanix.app.pool.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FisherGridAdapter extends BaseAdapter{
    
    private ArrayList<CytanixMap> items;
    
    private Context context;
    
    public FisherGridAdapter(Context context, ArrayList<CytanixMap> items) {
        this.items = items;
        this.context = context;
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns a new empty map instead of throwing; with a list, a
        // position out of range throws.
        return items == null ? new CytanixMap() : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FisherGridHolder holder;
        // A holder is created only for a new cell and recycled cells return theirs through getTag,
        // so findViewById runs once per cell.
        if (convertView == null) {
            holder = new FisherGridHolder(this);
            convertView = View.inflate(context, R.layout.griditem_pool_dialog_fisherdetail, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.pic_iv);
            holder.name = (TextView) convertView.findViewById(R.id.name_tv);
            convertView.setTag(holder);
        } else {
            holder = (FisherGridHolder) convertView.getTag();
        }
        
        CytanixMap item = (CytanixMap) getItem(position);
        // The icon resource id is stored under 261 and read back as a long, then cast to int.
        holder.icon.setImageResource((int)item.getLong(261));
        holder.name.setText(item.getString(256));
        
        return convertView;
    }

}
