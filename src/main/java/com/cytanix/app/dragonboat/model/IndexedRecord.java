/*
 * Abstract serializable base pairing an id with an index and a public kind; DetailedRecord uses
 * kind 0 and SimpleRecord uses kind 1.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;

public abstract class IndexedRecord implements Serializable {

    private static final long serialVersionUID = 7450317968287420287L;
    public int index;
    public int kind;
    public long id;

    public IndexedRecord(int kind, long id, int index) {
        this.kind = kind;
        this.id = id;
        this.index = index;
    }
}
