/*
 * Friend-verification screen, where the user picks friends from a grid. Selections are counted,
 * and at most three may be submitted before moving on to VerifyResultActivity. The list is handed
 * to FriendAdapter by reference. As its OnItemSelectListener, this activity toggles items and asks
 * the adapter to redraw.
 */
package com.cytanix.app.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cytanix.app.login.LoginBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendVerifyActivity extends LoginBaseActivity implements OnItemSelectListener {
    
    private FriendAdapter adapter;
    private GridView gridView;
    
    /**
     * Shared with the adapter, so toggles made here appear after notifyDataSetChanged.
     */
    private ArrayList<FriendItem> friends = new ArrayList<FriendItem>();
    
    /**
     * Number of items currently selected; onItemSelect keeps it in step with the flags.
     */
    private int selectedCount = 0;
    
    private void initData() {
        
    }
    
    private void initViews() {
        ((TextView) findViewById(R.id.login_verify_title_tv)).setText(getString(R.string.login_verify_friend));
        
        adapter = new FriendAdapter(this, friends);
        adapter.setListener(this);
        
        gridView = (GridView) findViewById(R.id.login_verify_friend_gv);
        gridView.setAdapter(adapter);
        
        findViewById(R.id.login_verify_back_iv).setOnClickListener(this);
        findViewById(R.id.login_verify_next_btn).setOnClickListener(this);
    }
    
    private void submitSelection() {
        // The limit is enforced only here, not while selecting. With four selected, a toast asks
        // the user to check; deselecting one (count 3) lets the next tap proceed. Zero selections
        // also proceed.
        if (selectedCount > 3) {
            toast("只能选择3个好友, 请确认");
        } else {
            startActivity(new Intent(this, VerifyResultActivity.class));
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_friend_verify);
        initData();
        initViews();
    }

    @Override
    public void onItemSelect(int arg) {
        // Toggles the tapped item; the guarded decrement keeps the count from dropping below zero.
        if (friends.get(arg).selected) {
            friends.get(arg).selected = false;
            if (selectedCount > 0) {
                selectedCount--;
            }
        } else {
            friends.get(arg).selected = true;
            selectedCount++;
        }
        // Redraws so the overlay icons match the new flags.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.login_verify_back_iv:
            finish();
            break;
        case R.id.login_verify_next_btn:
            submitSelection();
            break;
        }
    }
    
}
