/*
 * Serializable race entry whose natural order is by score, highest first, while position picks the
 * boat icon.
 */
package com.cytanix.app.dragonboat.model;

import com.cytanix.heshan.jingwu.app.R;

import java.io.Serializable;

public class Member implements Serializable, Comparable {

    private static final long serialVersionUID = 7372672657441025498L;
    public long userId, teamId, startTime;
    public int position, score, lane, index;
    public long endTime;
    public boolean finished;

    /**
     * Positions 1 to 7 map to the second through eighth icons; 0 and any other value, negative or
     * above 7, fall back to the first-place icon.
     */
    public int getBoatIconRes() {
        int res = R.drawable.ic_dragon_boat_first;
        switch (position) {
            case 1:
                res = R.drawable.ic_dragon_boat_second;
                break;
            case 2:
                res = R.drawable.ic_dragon_boat_third;
                break;
            case 3:
                res = R.drawable.ic_dragon_boat_fourth;
                break;
            case 4:
                res = R.drawable.ic_dragon_boat_fifth;
                break;
            case 5:
                res = R.drawable.ic_dragon_boat_sixth;
                break;
            case 6:
                res = R.drawable.ic_dragon_boat_seventh;
                break;
            case 7:
                res = R.drawable.ic_dragon_boat_eighth;
                break;
        }
        return res;
    }

    /**
     * Returns -1 when this score is higher, so sorting gives descending scores; equal scores give
     * 0 and keep their order under a stable sort.
     */
    public int compareScore(Member another) {
        if (score > another.score) return -1;
        else if (score < another.score) return 1;
        else return 0;
    }

    @Override
    public int compareTo(Object another) {
        // Any argument that is not a Member throws ClassCastException.
        return compareScore((Member) another);
    }
}
