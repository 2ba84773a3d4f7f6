/*
 * First step when opening a group's details: it checks the intent, loads the group with one
 * request, and then routes to the task or general detail screen. Launches from chat or the group
 * main screen wait for a result and pass it back to their caller. Any other launch hands over and
 * closes. Either way this activity finishes once routing is done.
 */
package com.cytanix.app.group.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GroupDetailActivity extends CytanixActivity {

    long groupCode;
    long role;
    long token;
    long assistorParam;
    long messageRemind;
    private String comeFrom;

    /**
     * GroupDetailLoadCallback receives this activity and handles the reply, so the group code must
     * be set before this runs.
     */
    private void requestGroupInfo() {
        CytanixMap data = new CytanixMap();
        data.put(-30432, 2L);
        data.put(2048, groupCode);
        submit(3, InsGroup.GROUP_TAKE_SINGLE, data, new GroupDetailLoadCallback(this));
    }

    final void openGroupDetail() {
        Intent intent;
        // 判断当前群组的类型，任务群跳转任务群详情界面
        if (CodeUtil.getRoomType(groupCode) == 7) {
            intent = new Intent(this, GroupDetailTaskActivity.class);
        } else {
            intent = new Intent(this, GroupDetailGeneralActivity.class);
        }
        intent.putExtra("groupCode", groupCode);
        intent.putExtra("comeFrom", comeFrom);
        intent.putExtra("token", token);
        intent.putExtra("role", role);
        intent.putExtra("assistorparam", assistorParam);
        intent.putExtra("messageremind", messageRemind);
        // For these two callers the detail screen's outcome must come back through this activity,
        // so it stays open with request code 4121. For any other caller it finishes at once and no
        // result is relayed.
        if (DataUtil.isNotEmpty(comeFrom) && (comeFrom.equals("ChatActivity") || comeFrom.equals("GroupMainActivity"))) {
            this.startActivityForResult(intent, 4121);
        } else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4121) {
            if (data != null) {
                long groupCodeInfo = data.getLongExtra("groupCode", 0);
                Intent intent = new Intent();
                // A non-zero group code is passed on first. Only when it is 0 is an "exitGroup"
                // description passed instead. If neither is present, RESULT_OK is still set with
                // an empty intent.
                if (groupCodeInfo != 0) {
                    intent.putExtra("groupCode", groupCodeInfo);
                } else {
                    String desc = data.getStringExtra("desc");
                    if (DataUtil.isNotEmpty(desc) && desc.equals("exitGroup")) {
                        intent.putExtra("desc", "exitGroup");
                    }
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else {
            // Any other request code closes this screen without setting a result.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail_start);

        Intent intent = getIntent();
        if (intent == null) {
            toast("数据错误");
            finish();
            return;
        }

        groupCode = intent.getLongExtra("groupCode", 0);
        // A missing group code reads as 0 and is treated as invalid, so no request is sent.
        if (groupCode == 0) {
            toast("数据错误");
            finish();
            return;
        }

        comeFrom = intent.getStringExtra("comeFrom");
        token = intent.getLongExtra("token", 0);
        assistorParam = intent.getLongExtra("assistorparam", 0);
        // Role defaults to -1 rather than 0, so an absent role stays distinct from a role value of
        // 0.
        role = intent.getLongExtra("role", -1);
        requestGroupInfo();
    }
}
