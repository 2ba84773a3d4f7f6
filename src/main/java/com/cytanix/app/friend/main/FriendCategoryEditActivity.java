/*
 * Shows the user's category list for editing and reloads it from the server whenever a change may
 * have happened. loadCategories submits a FRIEND_CATEGORYLIST request, and CategoryLoadCallback
 * handles the reply. A reload runs on create, after RESULT_OK for request 0, and on the resume
 * that follows the new-group screen. Each reload other than the first also sets RESULT_OK, so the
 * screen that opened this one sees that something changed.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.select.FriendCategoryManagerSelectActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 我的分组的列表界面
 */
public class FriendCategoryEditActivity extends CytanixActivity {

    /** 我的分组adapter */
    FriendCategoryAdapter adapter;
    FriendDataManager dataManager;
    /**
     * The data manager built in onCreate reports its data through this listener.
     */
    private FriendListListener listener = new CategoryDataListener(this);
    long groupCode;

    private boolean pendingNewGroup;

    private void loadCategories() {
        CytanixMap t = new CytanixMap();
        t.put(-30432, 2l);
        submit(2, InsFriend.FRIEND_CATEGORYLIST, t, new CategoryLoadCallback(this));
    }

    private void initTitleBar() {
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_category_edit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        setResult(RESULT_OK);
                        loadCategories();
                        break;
                    // Result 257 for request 0 removes the entry under groupCode from the data
                    // manager. It then hands that code back under "groupcode" with the same result
                    // code, and no reload happens in this case.
                    case 257:
                        //删除联系人
                        dataManager.removeFriend(groupCode);
                        Intent intent = new Intent();
                        intent.putExtra("groupcode", groupCode);
                        setResult(257, intent);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.category_edit_newgroup_iv:
                // The new-group screen is started without asking for a result, so this flag is
                // what lets onResume reload when the user comes back.
                pendingNewGroup = true;
                startActivity(new Intent(this, FriendCategoryManagerSelectActivity.class));
                break;
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_category_edit);

        initTitleBar();
        dataManager = new FriendDataManager(listener);

        findViewById(R.id.category_edit_newgroup_iv).setOnClickListener(this);
        ListView lv = (ListView) findViewById(R.id.category_edit_lv);
        lv.setScrollingCacheEnabled(false);
        adapter = new FriendCategoryAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(adapter);

        loadCategories();
    }

    @Override
    protected void onDestroy() {

        if (adapter != null) {
            // The adapter is nulled after release, so a second pass through here skips it.
            adapter.release();
            adapter = null;
        }
        dataManager.destroy();

        super.onDestroy();
    }

    @Override
    protected void onResume() {

        if (pendingNewGroup) {
            // The flag is cleared first so that later resumes, for example after the screen was
            // only paused, do not reload again.
            pendingNewGroup = false;
            setResult(RESULT_OK);
            loadCategories();
        }

        super.onResume();
    }

}
