/*
 * Serializable base of list entries, carrying only itemId.
 */
package com.cytanix.app.circle.circlerank.task;

import java.io.Serializable;

public class ListItem implements Serializable {

	private static final long serialVersionUID = 742694268270660511L;

	public long itemId;
}
