/*
 * Serializable team snapshot holding an id, grade, name, finish time, rank and a member list
 * ordered by position.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class TeamInfo implements Serializable {

    private static final long serialVersionUID = -5054005371866346256L;

    private ArrayList<Member> members = new ArrayList<Member>();
    private long teamId, finishTime;
    private int grade, rank;
    private String name = "";

    public TeamInfo(long teamId, int grade, String name, long finishTime, int rank, ArrayList<Member> members) {
        this.teamId = teamId;
        this.grade = grade;
        this.name = name;
        this.finishTime = finishTime;
        this.rank = rank;
        // Sorts the caller's list in place by score and numbers index 0, 1, … in that order, then
        // re-sorts it by position. For example, A (score 300, position 0) and B (score 500,
        // position 1) end as A with index 1, then B with index 0. The caller's list is left
        // ordered by position, and a null list throws.
        Collections.sort(members);
        for (int i = 0; i < members.size(); i++) {
            members.get(i).index = i;
        }
        Collections.sort(members, new MemberRankComparator(this));
        this.members.addAll(members);
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    public long getTeamId() {
        return teamId;
    }

    public int getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getRank() {
        return rank;
    }
}
