/*
 * Feeds the history list view from the activity's historyList, reading that list on every call, so
 * changes to it show after notifyDataSetChanged. Each row shows the account's icon and name
 * through the app's info loader, the award as "+<award>g" and the time formatted by
 * DateUtil.getChatDate. Row views are reused through a HistoryViewHolder stored as the view's tag.
 */
package com.cytanix.app.dragonboat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.HistoryItem;
import com.cytanix.heshan.jingwu.app.R;

class HistoryAdapter extends BaseAdapter {

    final DragonboatHistoryActivity activity;

    private LayoutInflater inflater;

    public HistoryAdapter(DragonboatHistoryActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return activity.historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final HistoryViewHolder holder;
        // The first use of a row inflates the layout and caches its child views in the holder. A
        // recycled row takes its holder from the tag and skips the findViewById lookups.
        if (v == null) {
            holder = new HistoryViewHolder(this);
            v = inflater.inflate(R.layout.listitem_dragon_boat_history, null);
            holder.headView = (ImageView) v.findViewById(R.id.item_dragon_boat_history_head_iv);
            holder.nameView = (TextView) v.findViewById(R.id.item_dragon_boat_history_name_tv);
            holder.timeView = (TextView) v.findViewById(R.id.item_dragon_boat_history_time_tv);
            holder.awardView = (TextView) v.findViewById(R.id.item_dragon_boat_history_award_tv);
            v.setTag(holder);
        } else {
            holder = (HistoryViewHolder) v.getTag();
        }

        HistoryItem item = activity.historyList.get(position);

        CytanixApp.getInfoLoader().setIcon(holder.headView, item.code, R.drawable.ic_chat_fishcanon_load);
        CytanixApp.getInfoLoader().setName(holder.nameView, item.code, 1.0F);
        // For example, an award of 120 shows as "+120g".
        holder.awardView.setText("+" + item.award + "g");
        holder.timeView.setText(DateUtil.getChatDate(item.time));
        return v;
    }
}
