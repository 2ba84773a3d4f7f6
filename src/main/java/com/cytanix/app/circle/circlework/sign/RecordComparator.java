/*
 * Orders clock records for the detail list. Records of the signed-in account come before everyone
 * else's, and within the same code or among other accounts, larger userCode values come first.
 */
package com.cytanix.app.circle.circlework.sign;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.ClockInfo;

import java.util.Comparator;

class RecordComparator implements Comparator {

    final CircleWorkSignDetailActivity activity;

    RecordComparator(CircleWorkSignDetailActivity activity) {
        this.activity = activity;
    }

    public int compareRecords(ClockInfo x, ClockInfo y) {
        if (x.code == y.code) {
            // The long difference is cast to int. For example, y 5000 and x 2000 gives 3000, which
            // is positive, so x sorts after y.
            return (int) (y.userCode - x.userCode);
        } else {
            // 自己的打卡置顶
            if (x.code == CytanixApp.getInstance().getAccountCode()) {
                return -1;
            } else if (y.code == CytanixApp.getInstance().getAccountCode()) {
                return 1;
            }
            return (int) (y.userCode - x.userCode);
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRecords((ClockInfo) lhs, (ClockInfo) rhs);
    }
}
