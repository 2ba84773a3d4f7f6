/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.cytanix.app.net.push;

class EmptyHolder {
	
}
