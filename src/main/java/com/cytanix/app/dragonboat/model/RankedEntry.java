/*
 * Serializable entry with an id, score and flag; the constructor leaves rank and lane at 0.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;

public class RankedEntry implements Serializable, Comparable {
    private static final long serialVersionUID = -1184335446490308426L;
    public long id;
    public boolean flagged;
    public int score, rank, lane;

    public RankedEntry(long id, int score, boolean flagged) {
        this.id = id;
        this.score = score;
        this.flagged = flagged;
    }

    /**
     * Returns -1 when this score is larger, so Collections.sort puts the highest score first; ties
     * return 0.
     */
    public int compareRank(RankedEntry another) {
        if (score > another.score) return -1;
        else if (score < another.score) return 1;
        else return 0;
    }

    @Override
    public int compareTo(Object another) {
        return compareRank((RankedEntry) another);
    }

}
