/*
 * Serializable holder of a type flag, a list of long ids, state, index and account code for hook
 * entries.
 */
package com.cytanix.app.circle.circlehook.data;

import java.io.Serializable;
import java.util.ArrayList;

public class HookData implements Serializable {
	
	private static final long serialVersionUID = -225145830038196501L;

	public int type;
	public ArrayList<Long> ids = new ArrayList<Long>();
	public int state;
	public int index;
	public long accountCode;

}
