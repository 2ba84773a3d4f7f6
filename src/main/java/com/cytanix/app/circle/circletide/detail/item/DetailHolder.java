/*
 * Base view holder that keeps the item that created it, plus a public type value.
 */
package com.cytanix.app.circle.circletide.detail.item;

public abstract class DetailHolder {

	final DetailItem owner;

	public int type;

	public DetailHolder(DetailItem owner) {
		super();

		this.owner = owner;
	}

}
