/*
 * Renders one row per entry in the history activity's records. It reads that field on each call,
 * so a list swapped in by the callback appears after notifyDataSetChanged. Rows keep their views
 * in a WeelSealHistoryViewHolder stored as the tag. Each row shows the head icon for key 48, a
 * type icon from key 1676, and the income at key 698 and the fine at key 4865 as whole grams.
 */
package com.cytanix.app.weel.seal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.weel.WeelUtils;
import com.cytanix.heshan.jingwu.app.R;

class WeelSealHistoryAdapter extends BaseAdapter {
    
    final WeelSealHistoryActivity activity;
    
    WeelSealHistoryAdapter(WeelSealHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is asked for no row before data
        // arrives.
        int count = 0;
        if (null != activity.records && activity.records.size() != 0) {
            count = activity.records.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // No item or stable id is offered; getView reads rows from the activity's records by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        WeelSealHistoryViewHolder holder = null;
        if (null == contentView) {
            holder = new WeelSealHistoryViewHolder(this);
            contentView = activity.getLayoutInflater().inflate(R.layout.listitem_weel_seal_history, null);
            holder.headIv = (ImageView) contentView.findViewById(R.id.listitem_weelseal_head_iv);
            holder.typeIv = (ImageView) contentView.findViewById(R.id.listitem_weelseal_type_iv);
            holder.incomeTv = (TextView) contentView.findViewById(R.id.listitem_weelseal_income_tv);
            holder.fineTv = (TextView) contentView.findViewById(R.id.listitem_weelseal_fine_tv);//罚没
            contentView.setTag(holder);
        } else holder = (WeelSealHistoryViewHolder) contentView.getTag();
        
        // position runs from 0 to getCount() - 1, so it indexes the same list that getCount
        // measured.
        CytanixMap record = activity.records.get(position);
        
        CytanixApp.getInfoLoader().setIcon(holder.headIv, record.getLong(48), R.drawable.ic_default);

        // The second argument is fixed at 1, whereas the collect callback reads it from key 1287.
        holder.typeIv.setImageResource(WeelUtils.getSealIcon((int) record.getLong(1676), 1));
        //数值除以1000后以g显示
        holder.incomeTv.setText(record.getLong(698) / 1000 + "g");//收益
        // Integer division truncates: a stored 2500 shows as "2g", and any value under 1000 shows
        // as "0g".
        holder.fineTv.setText(record.getLong(4865) / 1000 + "g");//罚没 
        
        return contentView;
    }

}
