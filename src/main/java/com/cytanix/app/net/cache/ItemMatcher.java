/*
 * Equality test SortedItemList.add uses to replace an existing item instead of appending.
 */
package com.cytanix.app.net.cache;

public interface ItemMatcher<E>
{
	boolean isSameItem(E lItem, E rItem);
}
