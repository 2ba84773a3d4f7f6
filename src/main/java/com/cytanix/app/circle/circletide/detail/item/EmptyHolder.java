/*
 * Placeholder type with no fields or behaviour of its own.
 */
package com.cytanix.app.circle.circletide.detail.item;

class EmptyHolder {

}
