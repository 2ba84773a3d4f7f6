/*
 * One friend in the verification grid: a user id plus a selection flag that starts false.
 */
package com.cytanix.app.login.verify;

import java.io.Serializable;

public class FriendItem implements Serializable {

    public long userId;
    /**
     * Must not be null, because the adapter and the activity unbox it.
     */
    public Boolean selected = false;
    
}
