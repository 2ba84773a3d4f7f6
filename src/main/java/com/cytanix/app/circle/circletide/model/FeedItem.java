/*
 * Serializable field holder for one feed entry with no logic; its fields keep the Java defaults, 0
 * or null, until a caller assigns them.
 */
package com.cytanix.app.circle.circletide.model;

import java.io.Serializable;

public class FeedItem implements Serializable {

    private static final long serialVersionUID = 712700294178901881L;

    public long id;
    public String content;
    public int type;
    public int count;
    public long createTime;
    public long mainCode;
    public long accountCode;
    public long targetCode;
    public int degree;
    public String name;
}
