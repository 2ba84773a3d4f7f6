/*
 * Orders members by position ascending, so position 0 comes first; TeamInfo applies it after index
 * has been numbered from score order.
 */
package com.cytanix.app.dragonboat.model;

import java.util.Comparator;

class MemberRankComparator implements Comparator {
    final TeamInfo owner;

    MemberRankComparator(TeamInfo owner) {
        this.owner = owner;
    }

    public int compareMembers(Member m1, Member m2) {
        if (m1.position > m2.position) return 1;
        else if (m1.position < m2.position) return -1;
        else return 0;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareMembers((Member) arg0, (Member) arg1);
    }

}
