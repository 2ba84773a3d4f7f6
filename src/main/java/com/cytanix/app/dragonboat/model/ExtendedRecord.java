/*
 * BoatRecord of kind 1 with 16 lanes that also carries a long distance.
 */
package com.cytanix.app.dragonboat.model;

public class ExtendedRecord extends BoatRecord {

    private static final long serialVersionUID = -169549741916170411L;
    public long distance;

    public ExtendedRecord(long id, long distance, int time, int count, int lap) {
        super(1, id, time, lap, count, 16);
        this.distance = distance;
    }
}
