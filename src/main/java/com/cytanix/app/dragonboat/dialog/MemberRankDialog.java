/*
 * Dialog that lists ranked members in a ListView through MemberRankAdapter, with an optional share
 * button.
 */
package com.cytanix.app.dragonboat.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.dragonboat.model.RankedEntry;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 成员排行弹窗
 */
public class MemberRankDialog extends CytanixDialog {
	
	/**
	 * Package-visible because the adapter and its rows read the context and members straight from
	 * this dialog.
	 */
	Context context;
	ArrayList<RankedEntry> members = new ArrayList<RankedEntry>();
	private MemberRankAdapter adapter;
	private ListView listView;
	private Button shareButton;
	
	public MemberRankDialog(Context context, ArrayList<RankedEntry> members, boolean showShare, View.OnClickListener shareListener) {
		super(context, R.style.custom_dialog);
		setContentView(R.layout.dialog_dragon_boat_member_rank);
		this.context = context;
		// Keeps the caller's list itself; both fields must be set before initAdapter, which reads
		// them.
		this.members = members;
		listView = (ListView) findViewById(R.id.member_rank_lv);
		shareButton = (Button) findViewById(R.id.member_rank_share_btn);
		
		// The share listener is attached only when sharing is shown; otherwise the button is
		// invisible but keeps its layout space.
		if(showShare) {
			shareButton.setOnClickListener(shareListener);
			shareButton.setVisibility(View.VISIBLE);
		} else {
			shareButton.setVisibility(View.INVISIBLE);
		}
		
        initAdapter();
	}

    private void initAdapter() {
        adapter = new MemberRankAdapter(this);
        listView.setAdapter(adapter);
    }

}
