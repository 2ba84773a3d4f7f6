/*
 * Handles the reply to a team list request for one group. Codes found under key 661 are merged
 * into the activity's code selector, and the selection view is refreshed. Codes found under key
 * 667 are then added to the fragment under the given groupId. Any other result form shows a
 * failure toast.
 */
package com.cytanix.app.circle.circlehook.publish;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;

import java.util.ArrayList;

/**
 * 获取团队列表的回调：加入群组编号并添加成员
 */
class GroupListCallback extends EngineCallback {

    final PublishActivity activity;
    final CytanixFragment fragment;
    final long groupId;

    GroupListCallback(PublishActivity activity, CytanixFragment fragment, long groupId) {
        this.activity = activity;
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public void callbackProcess(int callbackForm, CytanixMap what) {
        switch (callbackForm) {
            case 0:
            case 65637:
                // Form 0 with no map is ignored without a message; form 65637 goes on to read the
                // map.
                if (callbackForm == 0 && what == null)
                    break;

                //获取群组列表
                ArrayList<CytanixMap> groupList = what.getList_CytanixMap(661);
                if (null != groupList && groupList.size() > 0) {
                    for (int idx = 0; idx < groupList.size(); idx++) {
                        Long code = groupList.get(idx).getLong(48);
                        // Each code goes through addOrReplace, so a code already held is replaced
                        // in place rather than added twice.
                        activity.codeSelector.addOrReplace(code);
                    }

                    // The view is refreshed once, after the whole list is merged, and only when
                    // the list has entries.
                    activity.refreshSelection(fragment);
                }

                //获取列表成员
                ArrayList<CytanixMap> memberList = what.getList_CytanixMap(667);
                if (null != memberList && memberList.size() > 0) {
                    for (int idx = 0; idx < memberList.size(); idx++) {
                        Long Code = memberList.get(idx).getLong(48);
                        activity.addCodeToFragment(Code, groupId, fragment);
                    }
                }

                break;

            default:
                // 此错误码不提示
                if (callbackForm != 65792) {
                    activity.toast("获取团队列表失败", callbackForm);
                }
                break;
        }
    }
}
