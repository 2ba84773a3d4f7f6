/*
 * Captures the member bound to a row and, on tap, asks the owning RankAdapter for team info,
 * passing userId first and teamId second.
 */
package com.cytanix.app.dragonboat.adapter;

import android.view.View;

import com.cytanix.app.dragonboat.model.Member;

class RankClickListener implements View.OnClickListener {
    final Member member;
    final RankAdapter owner;

    RankClickListener(RankAdapter owner, Member member) {
        this.owner = owner;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        owner.requestTeamInfo(member.userId, member.teamId);
    }
}
