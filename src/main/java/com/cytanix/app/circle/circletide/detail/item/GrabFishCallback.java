/*
 * Handles the reply to a fish-grab request made from a tide card. It turns the result code into a
 * hint text and an icon, and shows a popup anchored at the clicked view. For every outcome except
 * a general failure it also broadcasts the result. It reads grapInfo.fresh, context, time and
 * commentId from the owning TideItem through the listener, so those fields must still be set when
 * the reply arrives.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.popup.GrabFishHintPopup;
import com.cytanix.heshan.jingwu.app.R;

class GrabFishCallback extends EngineCallback {

    final TideClickListener listener;
    final View view;

    GrabFishCallback(TideClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // success becomes true only on the code 0 path with data present. That means codes 542 and
        // 522 broadcast a weight of 0 with success false.
        boolean success = false;
        boolean isCheck = true;

        int grapResource = R.drawable.ic_cycle_tide_grap_failure;
        int grapWeight = 0;
        String str;

        // A result of 0 with null data does not take this branch; it falls through to the final
        // failure branch.
        if (result == 0 && null != data) {
            grapWeight = (int) data.getLong(698);
            grapResource = R.drawable.ic_cycle_tide_grap_success;

            if (listener.owner.grapInfo.fresh) {
                str = "获得" + grapWeight + "g踏浪鱼";
            } else {
                str = "获得" + grapWeight + "g银鱼";
            }

            success = true;
        } else if (result == 542) {
            str = "已被抢完";
        } else if (result == 522) {
            str = "抢鱼过期";
        } else {
            str = "抢鱼失败";
            isCheck = false;
        }

        GrabFishHintPopup hintPopup;
        // When fresh is set, the popup gets grapResource and a time of 0L. Otherwise it gets no
        // image resource and the owner's time.
        if (listener.owner.grapInfo.fresh) {
            hintPopup = new GrabFishHintPopup(listener.owner.context, str, grapResource, 0L);
        } else {
            hintPopup = new GrabFishHintPopup(listener.owner.context, str, 0, listener.owner.time);
        }
        hintPopup.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Broadcast the grab result unless the request failed outright
        if (isCheck) {
            CytanixMap params = new CytanixMap();
            params.put(-32750, listener.owner.commentId);
            params.put(673, CytanixApp.getInstance().getAccountCode());
            params.put(698, grapWeight);
            params.put(682, success);
            // Key 775 carries 0 when fresh is set and 1 otherwise.
            params.put(775, listener.owner.grapInfo.fresh ? 0L : 1L);

            Bundle b = new Bundle();
            b.putInt("rank_broadcast", 17);
            b.putSerializable("rank_msg", params);
            MsgRankConstants.sendCircleMsgBroadByCycle(0, 1, b);
        }
    }

}
