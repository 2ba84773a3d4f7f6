/*
 * Lets the user pick a group for the gift whose code arrives in the gift_code extra, defaulting to
 * 0 when absent. Creation builds the list and adapter and a GroupManager that pushes loaded groups
 * into the adapter. It then submits a group-list request whose reply goes to WalkListCallback.
 * Tapping the search bar opens a group search dialog that hides the bar while shown, restores it
 * on dismiss and delegates searches to the same GroupManager. That manager is destroyed with the
 * screen.
 */
package com.cytanix.app.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.gift.util.GiftWalkToDialog;
import com.cytanix.app.group.BaseGroupSearchDialog;
import com.cytanix.app.group.GroupListListener;
import com.cytanix.app.group.GroupManager;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GiftWalkListActivity extends GiftBaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    WalkListAdapter adapter;

    long giftCode;

    private BaseGroupSearchDialog groupPicker;
    GroupManager groupLoader;

    GiftWalkToDialog helper;

    /**
     * Starts as an empty list in onCreate.
     */
    ArrayList<CytanixMap> groups;

    private void initViews() {

        TextView titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
        titleText.setText("选择一个群");

        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.search_layout).setOnClickListener(this);

        this.listView = (ListView) findViewById(R.id.gift_walk_list_listview);
        listView.setScrollingCacheEnabled(false);

        adapter = new WalkListAdapter(this);
        listView.setAdapter(adapter);

        groupLoader = new GroupManager(new GroupListListener() {
            @Override
            public void onGroupsLoaded(ArrayList<CytanixMap> result) {
                adapter.refreshList(result);
            }
        });

        loadGroupList();
    }

    /**
     * The dialog is built once and keeps the anchor from that first call; later calls show it
     * again only when it is not already showing.
     */
    private void showGroupPicker(final View anchor) {
        if (groupPicker == null) {
            groupPicker = new BaseGroupSearchDialog(this) {

                @Override
                public void search(GroupListListener listener, String content) {
                    groupLoader.search(listener, content);
                }

                @Override
                public void dismiss() {
                    super.dismiss();
                    anchor.setVisibility(View.VISIBLE);
                }

                @Override
                public void show() {
                    super.show();
                    anchor.setVisibility(View.GONE);
                }
            };
            groupPicker.show();
        } else if (!this.groupPicker.isShowing()) {
            this.groupPicker.show();
        }
    }

    private void loadGroupList() {
        // The request map carries value 3 under key -30432, and the reply is handled by a
        // WalkListCallback for this activity.
        CytanixMap em = new CytanixMap();
        em.put(-30432, 3L);
        submit(2, InsGroup.GROUP_TAKE_LIST, em, new WalkListCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_common_bar_left_iv:
                this.finish();
                break;
            case R.id.search_layout:
                showGroupPicker(view);
                break;
        }
        super.onClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_walk_list);

        Intent it = getIntent();
        giftCode = it.getLongExtra("gift_code", 0L);
        groups = new ArrayList<CytanixMap>();

        initViews();							//将界面初始化
    }



    @Override
    protected void onDestroy() {
        // Destroys the group manager before the base teardown; initViews, which onCreate always
        // calls, sets groupLoader.
        this.groupLoader.destroy();
        super.onDestroy();
    }
}
