/*
 * Handles taps on a boat member's head area and on the boat image, choosing between opening the
 * team rank screen and asking the host adapter to fetch boat details. The choice rests on the
 * activity's cached boatInfo. With no info, or when the user has not joined, it requests details
 * for the bound Member. When joined, it opens the rank screen with that info.
 */
package com.cytanix.app.dragonboat;

import android.view.View;

import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.heshan.jingwu.app.R;

class BoatClickListener implements View.OnClickListener {

    final MatchPagerAdapter host;

    private Member item;

    public BoatClickListener(MatchPagerAdapter host, Member item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dragon_boat_match_boat_person_head_rly:
                // A missing boatInfo always leads to a detail request, because the rank screen
                // needs the info passed to it.
                if(null == host.activity.boatInfo){
                    host.requestBoatDetail(item);
                }else{
                    if(host.activity.boatInfo.isJoined()){
                        DragonTeamRankActivity.start(host.activity, host.activity.boatInfo, false);
                    }else{
                        host.requestBoatDetail(item);
                    }
                }
                break;
            case R.id.dragon_boat_match_boat_iv:
                if (null == host.activity.boatInfo) {
                    host.requestBoatDetail(item);
                } else {
                    if (host.activity.boatInfo.isJoined()) {
                        // For a joined user, a tap on the boat image opens the rank screen only
                        // once item.finished is set; otherwise the tap does nothing.
                        if (item.finished) {
                            DragonTeamRankActivity.start(host.activity, host.activity.boatInfo, false);
                        }
                    } else {
                        host.requestBoatDetail(item);
                    }
                }
                break;
            default:
                break;
        }
    }
}
