/*
 * Team entry whose member list stays sorted by score, highest first, because each addMember
 * re-sorts it.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class TeamRoster implements Serializable {

    private static final long serialVersionUID = -5054005371866346256L;

    private ArrayList<Member> members = new ArrayList<Member>();
    private int grade;
    private long teamId, startTime;
    private int lanes;

    public TeamRoster(long teamId, int grade, int lanes, long startTime) {
        this.teamId = teamId;
        this.grade = grade;
        this.lanes = lanes;
        this.startTime = startTime;
    }

    /**
     * Returns the live list, so addMember changes reach any adapter holding it on that adapter's
     * next redraw.
     */
    public ArrayList<Member> getMembers() {

        return members;
    }

    public void addMember(Member member) {
        members.add(member);
        Collections.sort(members);
    }

    public int getGrade() {
        return grade;
    }
}
