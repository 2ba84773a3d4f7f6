/*
 * List adapter that draws each entry of MemberRankDialog's members list as a row: two-digit rank,
 * name, score in metres and an optional flag icon. It reads the dialog's list and context
 * directly. Rows are recycled through a MemberRankViewHolder kept in the view tag, and each bind
 * restyles the whole row.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.RankedEntry;
import com.cytanix.heshan.jingwu.app.R;

public class MemberRankAdapter extends BaseAdapter {
    
	final MemberRankDialog rankDialog;
	private LayoutInflater inflater;
	private MemberRankViewHolder holder;
	private int paddingH;
	private int paddingV;
	
	public MemberRankAdapter(MemberRankDialog rankDialog) {
		super();
		this.rankDialog = rankDialog;
		inflater = LayoutInflater.from(rankDialog.context);
		// The 16dp and 10dp row paddings are converted to pixels once here and reused for every
		// row.
		paddingH = (int) DeviceUtil.dip2px(16.0F);
        paddingV = (int) DeviceUtil.dip2px(10.0F);
	}

	    @Override
	    public int getCount() {
	        return rankDialog.members.size();
	    }
	
	    @Override
	    public Object getItem(int position) {
	        return rankDialog.members.get(position);
	    }
	
	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // A row is inflated only when no recycled view is offered; its child views are looked
	        // up once and kept in the tag.
	        if (convertView == null) {
	            convertView = inflater.inflate(R.layout.listitem_dragon_boat_member_rank, null);
	            holder = new MemberRankViewHolder(this);
	            holder.container = (LinearLayout) convertView.findViewById(R.id.dragon_boat_member_rank_lly);
	            holder.rankView = (TextView) convertView.findViewById(R.id.dragon_boat_member_rank_tv);
	            holder.rubberIcon = (ImageView) convertView.findViewById(R.id.dragon_boat_member_rank_rubber_iv);
	            holder.nameView = (TextView) convertView.findViewById(R.id.dragon_boat_member_rank_name_tv);
	            holder.countView = (TextView) convertView.findViewById(R.id.dragon_boat_member_rank_count_tv);
	            convertView.setTag(holder);
	        } else {
	            holder = (MemberRankViewHolder) convertView.getTag();
	        }
	
	        RankedEntry entry = rankDialog.members.get(position);
	        // The current account's own row gets the highlighted background and deep blue text,
	        // and other rows get the gray style. Both branches set all three colours, so a
	        // recycled row never keeps the old style.
	        if(entry.id == CytanixApp.getInstance().getAccountCode()) {
	            holder.container.setBackgroundResource(R.drawable.bg_dragon_rank_self_item);
	            
	            holder.rankView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_deep_blue));
                holder.nameView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_deep_blue));
                holder.countView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_deep_blue));
	        } else {
	            holder.container.setBackgroundResource(R.drawable.bg_dragon_rank_other_item);
	            
	            holder.rankView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_gray));
                holder.nameView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_gray));
                holder.countView.setTextColor(rankDialog.context.getResources().getColor(R.color.boat_rank_gray));
	        }
	        // Setting a background resource can replace the view's padding, so the padding is
	        // applied again after it.
	        holder.container.setPadding(paddingH, paddingV, paddingH, paddingV);
	        if(entry.flagged) {
	            holder.rubberIcon.setVisibility(View.VISIBLE);
	        } else {
	            // INVISIBLE keeps the icon's space in the row.
	            holder.rubberIcon.setVisibility(View.INVISIBLE);
	        }
	        // Single-digit ranks get a leading zero: position 0 shows 01, position 9 shows 10.
	        holder.rankView.setText(""+(position + 1 < 10 ? "0" : "") + (position + 1));
	        CytanixApp.getInfoLoader().setName(holder.nameView, entry.id, 1.0F);
	        
	        // Scores are in hundredths of a metre: 1234 shows 12.34m. Zero is special-cased to 0m
	        // instead of 0.0m.
	        if(entry.score == 0) {
	            holder.countView.setText("0m");
	        } else {
	            holder.countView.setText(entry.score / 100F + "m");
	        }
	        
	        // Each bind makes a new listener holding the entry at this position, so a recycled row
	        // opens the right member.
	        MemberRankItemClickListener listener = new MemberRankItemClickListener(this, entry);
	        holder.container.setOnClickListener(listener);
	        return convertView;
	    }

}
