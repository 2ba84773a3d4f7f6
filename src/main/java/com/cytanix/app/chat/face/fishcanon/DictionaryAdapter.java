/*
 * Backs the fish grid in DictionaryFragment with its own copy of CytanixMap rows. Each cell is
 * inflated from the fragment's stored inflater, and its icon is filled through CytanixApp's info
 * loader, with its name set as text. Cells are recycled through an ItemHolder kept as the view
 * tag.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class DictionaryAdapter extends BaseAdapter {
    
    final DictionaryFragment fragment;
    
    private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
    
    public DictionaryAdapter(DictionaryFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    void setItems(ArrayList<CytanixMap> list) {
        // A null list keeps the current rows and only refreshes; otherwise the rows are replaced
        // by the list's contents.
        if (null == list) {
            notifyDataSetChanged();
        } else {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }
    
    public CytanixMap getMap(int position) {
        return items.get(position);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getMap(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the fragment's click handlers look rows up by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
                
        // Only a new cell is inflated and searched for its views; a recycled one already carries
        // its holder.
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.listitem_chat_fishdictionary, parent, false);  
            holder = new ItemHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        
        CytanixMap map = items.get(position);
        
        // 55: icon code, 256: display name
        CytanixApp.getInfoLoader().setIcon(holder.icon, map.getLong(55), R.drawable.ic_chat_fishcanon_load);
        holder.name.setText(map.getString(256));
        
        return convertView;
    }
}
