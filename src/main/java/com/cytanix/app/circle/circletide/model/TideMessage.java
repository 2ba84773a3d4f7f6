/*
 * Serializable id and text pair; the constructor replaces the empty-string default of text with
 * its argument, null included.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;

public class TideMessage implements Serializable {

    private static final long serialVersionUID = -2124267622773384115L;

    public long id;
    public String text = "";

    public TideMessage(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
