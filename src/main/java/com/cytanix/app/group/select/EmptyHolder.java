/*
 * Holder type with no fields or behavior.
 */
package com.cytanix.app.group.select;

class EmptyHolder {
	
}
