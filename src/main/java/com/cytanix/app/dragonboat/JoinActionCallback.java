/*
 * Handles the reply to the join check sent by JoinAdapter.requestJoin and continues the join when
 * it is allowed. Kind 0 records go to signUp and the others to joinFriendBoat; each of these sends
 * a second request. Failure codes hide the loading indicator and tell the user why.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.dragonboat.model.PlainRecord;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class JoinActionCallback extends EngineCallback {

    final JoinAdapter adapter;

    final BoatRecord item;

    JoinActionCallback(JoinAdapter adapter, BoatRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        if (maker == 0) {
            // hideLoading is not called on this path. For signUp, GrabBoatCallback hides the
            // indicator when the grab reply arrives.
            if (item.getKind() == 0) {
                adapter.signUp(item);
            } else {
                adapter.joinFriendBoat(item);
            }
        } else if (maker == 527) {
            // Code 527 marks the matching friend and merchant records as checked, so their join
            // buttons turn disabled on the next redraw.
            for (ExtendedRecord record : adapter.activity.friendItems) {
                if (record.id == item.id) {
                    record.checked = true;
                }
            }
            for (PlainRecord record : adapter.activity.merchantItems) {
                if (record.id == item.id) {
                    record.checked = true;
                }
            }
            adapter.activity.adapter.notifyDataSetChanged();
            adapter.activity.hideLoading();
            ToastUtil.toast("已经在商家比赛中");
        } else if (maker == 555) {
            adapter.activity.hideLoading();
            // The limit shown defaults to 5. A non-zero value under key 669 replaces it, so a
            // value of 3 gives a hint naming 3 matches.
            int count = 5;
            if (result != null) {
                int c = (int) result.getLong(669);
                if (c != 0) {
                    count = c;
                }
            }
            ConfigurableDialog dialog = new ConfigurableDialog(adapter.activity, 0);
            dialog.setHint("您已达到最多参加" + count + "场比赛的上限");
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            adapter.activity.hideLoading();
            ToastUtil.toast("操作失败");
        }
    }

    @Override
    public void callbackFinish() {
    }
}
