/*
 * Drives the per-second timer text of GuestFishFriendAdapter's rows. CountdownTask sends message 2
 * while some visible row still counts down, and this handler then rewrites those rows' views in
 * place without rebuilding the list. Message 3 instead clears the adapter's countdownTask and
 * redraws every row, so a later getView can start a fresh task. Both paths work directly on the
 * adapter's listView and items.
 */
package com.cytanix.app.pool.fishfriend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolDisplayUtils;

class CountdownHandler extends Handler {

    final GuestFishFriendAdapter owner;

    CountdownHandler(GuestFishFriendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 3 is a full reset. Nulling countdownTask before notifyDataSetChanged lets
        // getView post a new task if a row is still counting down.
        if (msg.what == 3) {
            if (owner.countdownTask != null) {
                owner.countdownTask = null;
            }

            owner.notifyDataSetChanged();
        } else {
            // Any what other than 3 lands here, including the 2 sent by CountdownTask. Only
            // positions from first to last visible are touched, and the child index subtracts the
            // first visible position because ListView children cover visible rows only.
            for (int position = owner.listView.getFirstVisiblePosition(); position <= owner.listView.getLastVisiblePosition(); position++) {
                CytanixMap currItem = (CytanixMap) owner.getItem(position);
                int invite = (int) currItem.getLong(682);
                int isCompel = (int) currItem.getLong(2570);
                if (isCompel == 1 && invite == 2) {
                    View child = owner.listView.getChildAt(position - owner.listView.getFirstVisiblePosition());
                    GuestItemHolder h = (GuestItemHolder) child.getTag();

                    int dueTime = (int) currItem.getLong(671);
                    int systime = ((PoolFishFriendActivity) owner.activity).getServerTime();
                    // Seconds left in the same 300-second window the adapter holds in
                    // inviteDuration. For example, dueTime 1000 and server time 1120 give 300 -
                    // 120 = 180.
                    int esl = 300 - (systime - dueTime);
                    if (esl > 0) {
                        // Visibility is swapped only when it differs, so a row already in timer
                        // state just gets new text each tick.
                        if (h.inviteBtn.getVisibility() == View.VISIBLE) {
                            h.inviteBtn.setVisibility(View.GONE);
                            h.timeTv.setVisibility(View.VISIBLE);
                        }

                        h.timeTv.setText(PoolDisplayUtils.formatDuration(esl));
                    } else {
                        // This branch sets no click listener. It is attached in getView, which
                        // runs once CountdownTask finds nothing left to count and calls
                        // notifyDataSetChanged.
                        if (h.inviteBtn.getVisibility() != View.VISIBLE) {
                            h.inviteBtn.setVisibility(View.VISIBLE);
                            h.timeTv.setVisibility(View.GONE);
                        }
                    }
                }
            } /* end of for */
        } /* end of else */
    }
}
