/*
 * IndexedRecord of kind 1 that adds public hit, miss and streak counts.
 */
package com.cytanix.app.dragonboat.model;

public class SimpleRecord extends IndexedRecord {

    private static final long serialVersionUID = 8250663960042723591L;

    public int hits, misses, streak;

    public SimpleRecord(long id, int index, int hits, int misses, int streak) {
        super(1, id, index);
        this.hits = hits;
        this.misses = misses;
        this.streak = streak;
    }
}
