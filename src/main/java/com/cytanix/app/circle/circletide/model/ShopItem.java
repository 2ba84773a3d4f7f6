/*
 * Serializable id and count pair, set by the constructor or by direct writes to the public fields.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;

public class ShopItem implements Serializable {

    private static final long serialVersionUID = -4176489257299320898L;

    public long id;
    public int count;

    public ShopItem(long id, int count) {
        this.id = id;
        this.count = count;
    }
}
