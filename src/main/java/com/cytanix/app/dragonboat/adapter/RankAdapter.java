/*
 * Shows a team's members as ranked rows, each with a rank number, an icon and name looked up by
 * teamId, and the score in metres. Tapping a row runs RankClickListener, which calls
 * requestTeamInfo to submit an engine request. That request's RankCallback stores a
 * MemberRankDialog in the dialog field and shows it, and DismissListener later closes whatever
 * that field holds. The member list is whatever list setMembers last received, kept by reference.
 */
package com.cytanix.app.dragonboat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.dialog.MemberRankDialog;
import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RankAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Member> members = new ArrayList<Member>();
    /**
     * Scratch holder reused across getView calls; it is valid only for the row currently being
     * bound.
     */
    private RankViewHolder holder;
    private int highlightColor, textColor;
    /**
     * Written by RankCallback when a response arrives; a later response replaces it.
     */
    MemberRankDialog dialog;
    Context context;

    public RankAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        highlightColor = context.getResources().getColor(R.color.common_blue_color);
        textColor = context.getResources().getColor(R.color.common_item_text_value_color);
    }

    /**
     * teamId is sent under two keys and a fixed 3L under a third; the reply goes to a new
     * RankCallback bound to this adapter.
     */
    final void requestTeamInfo(long entityCode, long teamId) {
        CytanixMap content = new CytanixMap();
        content.put(50, entityCode);
        content.put(739, 3L);
        content.put(48, teamId);
        content.put(55, teamId);
        CytanixApp.getEngineLoader().submit(1, InsBoat.BOAT_ENTITY_BOAT_LIST, content, new RankCallback(this));
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new RankViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_element_boat_item, null);
            holder.totalView = convertView.findViewById(R.id.totalView);
            holder.rankText = (TextView) convertView.findViewById(R.id.element_boat_item_rank_tv);
            holder.headImage = (ImageView) convertView.findViewById(R.id.element_boat_item_head_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.element_boat_item_name_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.element_boat_item_count_tv);
            holder.topView = convertView.findViewById(R.id.element_boat_item_top_view);
            holder.bottomView = convertView.findViewById(R.id.element_boat_item_bottom_view);
            holder.dividerView = convertView.findViewById(R.id.element_boat_item_divider_view);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }

        Member member = members.get(position);
        // Icon and name are loaded by teamId, the row's own code; userId is the race's element
        // code, the same on every row.
        CytanixApp.getInfoLoader().setIcon(holder.headImage, member.teamId, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(holder.nameText, member.teamId, 1f);
        // Integer division drops the remainder: a score of 1250 shows as "12m", and any score
        // under 100 shows as "0m".
        holder.countText.setText(member.score / 100 + "m");
        holder.rankText.setText((position + 1) + "");
        // Positions 0 to 2 get the highlight colour; the else branch resets the colour that a
        // recycled row may still carry.
        if (position < 3) {
            holder.rankText.setTextColor(highlightColor);
        } else {
            holder.rankText.setTextColor(textColor);
        }
        // A lone row shows both the top and bottom views and no divider. With two or more rows,
        // the first shows top and divider, the last shows bottom only, and middle rows show only
        // the divider.
        if (members.size() < 2) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.bottomView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        } else if (position == members.size() - 1) {
            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.GONE);
            holder.bottomView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind, so a recycled row never keeps its previous member.
        holder.totalView.setOnClickListener(new RankClickListener(this, member));

        return convertView;
    }
}
