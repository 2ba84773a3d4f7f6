/*
 * Handles the server's reply to the boat grab request sent by JoinAdapter.signUp. It turns the
 * result code in maker into a message, an icon and a refresh flag, then shows the outcome through
 * the adapter's grab dialog. On success it also reads the boat's paper code and sender from the
 * reply. It marks the grabbed record in the activity's friend and merchant lists, so the join list
 * redraws with that row's button disabled.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.dragonboat.model.PlainRecord;
import com.cytanix.heshan.jingwu.app.R;

class GrabBoatCallback extends EngineCallback {

    final JoinAdapter adapter;

    final BoatRecord item;

    GrabBoatCallback(JoinAdapter adapter, BoatRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void callbackProcess(int maker, CytanixMap result) {
        // The loading indicator is hidden first, so it goes away whatever code comes back.
        adapter.activity.hideLoading();
        String strSentence = "";
        // These defaults describe a failure: failure icon, refresh on and zero codes. Only the
        // success branch changes them.
        int resId = R.drawable.ic_dragon_grap_boat_failure;
        boolean isRefresh = true;
        long boatPaperCode = 0;
        long boatSender = 0;
        if (maker == 0) {
            strSentence = "恭喜您成功抢到一艘船";
            isRefresh = false;
            adapter.activity.changed = true;
            resId = R.drawable.ic_dragon_grap_boat_success;
            // The two codes stay zero when the reply or its byte array under key 651 is absent;
            // the dialog is still shown with them.
            if (result != null) {
                byte[] bytes = result.getByteArray(651);
                if (bytes != null) {
                    Layout2 layout = new Layout2();
                    layout.setData(bytes);
                    boatPaperCode = layout.widthA;
                    boatSender = layout.timeT;
                }
            }
            // Records are matched by id in both lists. A merchant record also loses one from
            // count, so a count of 1 becomes 0, which JoinAdapter's kind 0 branch draws as a full,
            // disabled row.
            for (ExtendedRecord record : adapter.activity.friendItems) {
                if (record.id == item.id) {
                    record.checked = true;
                }
            }
            for (PlainRecord record : adapter.activity.merchantItems) {
                if (record.id == item.id) {
                    record.count--;
                    record.checked = true;
                }
            }
            adapter.activity.adapter.notifyDataSetChanged();
        } else if (maker == 101) {
            strSentence = "服务器加载数据失败";
        } else if (maker == 522) {
            strSentence = "啊哦~下手慢了~";
        } else if (maker == 527 || maker == 528) {
            // Codes 527 and 528 still mark the matching records as checked, so their join buttons
            // turn disabled and the same boat cannot be tried again from the list.
            strSentence = "已经在商家比赛中";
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
        } else if (maker == 557) {
            strSentence = "龙舟赛已结束";
        } else if (maker == 564) {
            strSentence = "22:00-23:59不能参加比赛";
        } else if (maker == 570) {
            strSentence = "新增记录失败";
        } else {
            strSentence = "抢船失败";
        }
        // The current account code is passed as the paper code, and isMyGod is always false from
        // this callback.
        adapter.showGrabDialog(item, CytanixApp.getInstance().getAccountCode(), boatPaperCode, boatSender, strSentence, resId, isRefresh, false);
    }

    @Override
    public void callbackFinish() {

    }
}
