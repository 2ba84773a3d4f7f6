// Stand-in for the orange engine's list interface: indexed get, set and size.
package com.orange.util.adt.list;

public interface IList<T> {

	T get(int pIndex);

	T set(int pIndex, T pItem);

	int size();
}
