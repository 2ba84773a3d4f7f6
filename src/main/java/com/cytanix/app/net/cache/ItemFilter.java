/*
 * Predicate for SortedItemList.add: returning true rejects the item, not keeps it.
 */
package com.cytanix.app.net.cache;

public interface ItemFilter<E>
{
	boolean accept(E item);
}
