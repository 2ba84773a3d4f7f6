/*
 * Serializable tag record: author account code, text, and x/y position as Fractions of the scaled
 * image size; DragTagImageView and TagBubble read and rewrite these public fields in place.
 */
package com.cytanix.app.swipe.addtag;

import java.io.Serializable;

public class Tag implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public long accountCode;
	public Fraction xPos;
	public Fraction yPos;
	public String text;
	public Tag(long accountCode, String text, Fraction xPos, Fraction yPos) {
		super();
		this.accountCode = accountCode;
		this.text = text;
		this.xPos = xPos;
		this.yPos = yPos;
	}
	@Override
	public String toString() {
		return "Tag [x=" + xPos + ", y=" + yPos + ", text=" + text + "]";
	}
	
}
