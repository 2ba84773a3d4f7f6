/*
 * Serializable department record with a code, a name and a level, built from engine replies.
 */
package com.cytanix.app.circle.circlework.brief;

import java.io.Serializable;

public class DepartmentItem implements Serializable {
	
    private static final long serialVersionUID = 1L;
	public long code;
	public String name;
	public int level;

}
