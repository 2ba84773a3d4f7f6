/*
 * Lists the boats of one element, whose code arrives in the intent extra that start sets. onCreate
 * reads that code, finds the views and attaches a BoatListAdapter before sending a boat-list
 * request, whose reply goes to TeamListCallback. fillRoleInfo turns one returned Tag into a Member
 * added to a TeamRoster.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.Tag;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.dragonboat.adapter.BoatListAdapter;
import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.model.TeamRoster;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class ElementBoatListActivity extends CytanixActivity {
    
    private ImageView barLeftIcon;
    private TextView titleText;
    private ListView listView;
    
    /**
     * 0 when the intent lacks the extra; it is sent in the list request and copied into each
     * Member.
     */
    long elementCode;
    BoatListAdapter boatAdapter;

    private void initViews() {
        barLeftIcon = (ImageView)findViewById(R.id.app_common_bar_left_iv);
        titleText = (TextView)findViewById(R.id.app_common_bar_title_tv);
        listView = (ListView)findViewById(R.id.element_boat_list_lv);

        titleText.setText("参赛详情");
        barLeftIcon.setOnClickListener(this);
    }

    private void initAdapter() {
        boatAdapter = new BoatListAdapter(this);
        listView.setAdapter(boatAdapter);
        
        loadBoatList();
    }
    
    /**
     * Requests the boats for elementCode, with 1 under key 739 and 0 under key 48.
     */
    private void loadBoatList() {
        CytanixMap param = new CytanixMap();
        param.put(50, elementCode);
        param.put(739, 1L);
        param.put(48, 0L);
        submit(1, InsBoat.BOAT_ENTITY_BOAT_LIST, param, new TeamListCallback(this));
    }

    /**
     * The member's userId comes from this screen's elementCode, not the tag; score, team id, lane
     * and start time are copied from the tag's fields.
     */
    void fillRoleInfo(TeamRoster roster, Tag tg) {
        Member m1 = new Member();
        m1.score = tg.valueJ;
        m1.userId = elementCode;
        m1.teamId = tg.id;
        m1.lane = tg.signA;
        m1.startTime = tg.valueK;
        roster.addMember(m1);
    }

    public static void start(Context context, long elementCode) {
        Intent intent = new Intent(context, ElementBoatListActivity.class);
        intent.putExtra("intent_element_code", elementCode);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_element_boat_list);
        // Read before initAdapter, because loadBoatList puts it into the request.
        elementCode = getIntent().getLongExtra("intent_element_code", 0x00);
        initViews();
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch(v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            default:
                break;
        }
    }
    
}
