/*
 * Pairs a numeric code with display text as a TextItem. The constructor sets the inherited text
 * field.
 */
package com.cytanix.app.swipe.a;

import com.cytanix.app.widgets.dragview.TextItem;

import java.io.Serializable;

public class SwipeTopicResult extends TextItem implements Serializable {
	
	private static final long serialVersionUID = -7876141931139778144L;
	
	public long code;
	
	public SwipeTopicResult(long code, String text) {
		this.code = code;
		this.text = text;
	}
	
}
