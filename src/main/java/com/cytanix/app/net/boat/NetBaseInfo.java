/*
 * Base record holding an id and a type tag; NetOrderInfo sets the tag to 3.
 */
package com.cytanix.app.net.boat;

public class NetBaseInfo {

	public long baseId;
	public int baseType;

}
