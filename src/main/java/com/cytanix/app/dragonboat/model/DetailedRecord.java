/*
 * IndexedRecord of kind 0 that adds public step, win, loss, draw and point counts plus a text
 * label, all set by the constructor.
 */
package com.cytanix.app.dragonboat.model;

public class DetailedRecord extends IndexedRecord {
    private static final long serialVersionUID = 8808322750786771211L;

    public int steps, wins, losses, draws, points;
    public String label;

    public DetailedRecord(long id, int index, int steps, int wins, int losses, int draws, int points, String label) {
        super(0, id, index);
        this.steps = steps;
        this.wins = wins;
        this.losses = losses;
        this.draws = draws;
        this.points = points;
        this.label = label;
    }

}
