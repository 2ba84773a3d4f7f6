/*
 * Holds the payment summary shown as the list header. createTime defaults to the current time in
 * seconds, and the text fields default to empty.
 */
package com.cytanix.app.swipe.a;

import java.io.Serializable;

public class SwipeSummary implements Serializable {

	private static final long serialVersionUID = -670394860008100319L;

	public long payerCode;
	public long payeeCode;
	
	public long createTime = System.currentTimeMillis() / 1000;
	public String amountText = "";
	public String remark = "";
}
