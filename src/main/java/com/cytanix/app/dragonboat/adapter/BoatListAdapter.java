/*
 * Drives an outer list of team rosters in which each row contains a MeasureListView with its own
 * RankAdapter. The inner list view and its adapter are created once, when a row is first inflated,
 * and kept in a BoatListViewHolder tag. A recycled row therefore only rebinds its RankAdapter to
 * the member list of the team now at that position.
 */
package com.cytanix.app.dragonboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cytanix.nemo.util.widget.listview.MeasureListView;

import com.cytanix.app.dragonboat.model.TeamRoster;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BoatListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<TeamRoster> teams = new ArrayList<TeamRoster>();
    private Context context;
    /**
     * Scratch holder shared by all getView calls; it refers only to the row being bound in the
     * current call.
     */
    private BoatListViewHolder holder;

    public BoatListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and redraws; a null list would make getCount throw.
     */
    public void setTeams(ArrayList<TeamRoster> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the team list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new BoatListViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_element_boat_list, null);
            holder.listView = (MeasureListView) convertView.findViewById(R.id.listitem_element_boat_lv);
            holder.adapter = new RankAdapter(context);
            holder.listView.setAdapter(holder.adapter);
            convertView.setTag(holder);
        } else {
            holder = (BoatListViewHolder) convertView.getTag();
        }

        TeamRoster team = teams.get(position);
        holder.adapter.setMembers(team.getMembers());

        return convertView;
    }
}
