/*
 * Abstract serializable record whose subclasses fix kind and laneCount: PlainRecord passes kind 0
 * with 8 lanes, and ExtendedRecord passes kind 1 with 16.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;

public abstract class BoatRecord implements Serializable {

    private static final long serialVersionUID = -8826471508653955357L;
    public long id;
    public int lap;
    protected int kind;
    protected int laneCount;
    public int time;
    public int count;
    public boolean checked = false;

    /**
     * Takes lap before count, while both subclass constructors take count before lap, so keep that
     * swap when adding subclasses.
     */
    public BoatRecord(int kind, long id, int time, int lap, int count, int laneCount) {
        this.kind = kind;
        this.id = id;
        this.time = time;
        this.lap = lap;
        this.count = count;
        this.laneCount = laneCount;
    }

    public int getKind() {
        return kind;
    }

    public int getLaneCount() {
        return laneCount;
    }
}
