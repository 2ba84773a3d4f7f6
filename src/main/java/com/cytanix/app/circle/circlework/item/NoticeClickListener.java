/*
 * Opens the sign-in search results for the RankEntry tagged on the clicked view. It passes the
 * AttendanceInfo from extraC and the user codes collected from extraB.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;
import com.cytanix.app.circle.circlework.query.CircleWorkSearchSignResultActivity;

import java.util.ArrayList;

class NoticeClickListener implements OnClickListener {

    final WorkNoticeLayout layout;

    NoticeClickListener(WorkNoticeLayout layout) {
        this.layout = layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        RankEntry rank = (RankEntry) v.getTag();
        // extraB is expected to be a list of CytanixMap entries; if it is null or empty, an empty
        // code list is passed.
        ArrayList<CytanixMap> users = (ArrayList<CytanixMap>) rank.extraB;
        ArrayList<Long> userCodes = new ArrayList<Long>();
        
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                // Each CytanixMap supplies its code under key 48; with three entries, the list
                // holds three codes in the same order.
                userCodes.add(users.get(i).getLong(48));
            }
        }
        
        CircleWorkSearchSignResultActivity.start(layout.mActivity, (AttendanceInfo) rank.extraC, userCodes);
    }

}
