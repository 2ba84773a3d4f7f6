/*
 * BoatRecord of kind 0 with 8 lanes and no fields of its own.
 */
package com.cytanix.app.dragonboat.model;

public class PlainRecord extends BoatRecord {

    private static final long serialVersionUID = 562722857514812682L;

    public PlainRecord(long id, int time, int count, int lap) {
        super(0, id, time, lap, count, 8);
    }

}
