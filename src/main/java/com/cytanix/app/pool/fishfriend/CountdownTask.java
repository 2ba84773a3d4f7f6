/*
 * Repeats once a second to keep the guest list countdown going. Each run scans the visible rows;
 * if any still has time left in its 300-second window, it asks CountdownHandler to refresh the
 * timers and reposts itself on the same handler. When none is left, it clears the adapter's
 * countdownTask and redraws the list, which lets getView start a new task later.
 */
package com.cytanix.app.pool.fishfriend;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class CountdownTask implements Runnable {

    final GuestFishFriendAdapter owner;

    CountdownTask(GuestFishFriendAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A finishing activity ends the loop, because returning here schedules no further runs.
        if (owner.activity.isFinishing()) {
            return;
        }

        boolean need = false;
        for (int position = owner.listView.getFirstVisiblePosition(); position <= owner.listView.getLastVisiblePosition(); position++) {
            CytanixMap currItem = (CytanixMap) owner.getItem(position);
            int invite = (int) currItem.getLong(682);
            int isCompel = (int) currItem.getLong(2570);
            if (isCompel == 1 && invite == 2) { // 该item需要倒计时
                int dueTime = (int) currItem.getLong(671);
                int systime = ((PoolFishFriendActivity) owner.activity).getServerTime();
                int esl = 300 - (systime - dueTime);

                // One row still inside its window is enough to keep ticking, so the scan stops at
                // the first match.
                if (esl > 0) { // 终于有一个需要倒计时了
                    need = true;
                    break;
                }
            }
        }

        if (!need) {
            owner.countdownTask = null;
            owner.notifyDataSetChanged();
        } else {
            // Message 2 is sent before the delayed repost, so the timers update now and the next
            // check runs 1000 ms later.
            owner.countdownHandler.sendEmptyMessage(2);
            owner.countdownHandler.postDelayed(this, 1000);
        }
    }
}
