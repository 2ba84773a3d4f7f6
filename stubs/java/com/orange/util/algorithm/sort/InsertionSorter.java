// Stand-in for the orange engine's insertion sort over arrays and lists (stable).
package com.orange.util.algorithm.sort;

import com.orange.util.adt.list.IList;

import java.util.Comparator;
import java.util.List;

public class InsertionSorter<T> {

	public void sort(T[] pItems, Comparator<T> pComparator) {
		sort(pItems, 0, pItems.length, pComparator);
	}

	/** Sorts the items from pStart (inclusive) to pEnd (exclusive). */
	public void sort(T[] pItems, int pStart, int pEnd, Comparator<T> pComparator) {
		for (int i = pStart + 1; i < pEnd; i++) {
			T current = pItems[i];
			int j = i - 1;
			while (j >= pStart && pComparator.compare(pItems[j], current) > 0) {
				pItems[j + 1] = pItems[j];
				j--;
			}
			pItems[j + 1] = current;
		}
	}

	public void sort(List<T> pItems, Comparator<T> pComparator) {
		sort(pItems, 0, pItems.size(), pComparator);
	}

	public void sort(List<T> pItems, int pStart, int pEnd, Comparator<T> pComparator) {
		for (int i = pStart + 1; i < pEnd; i++) {
			T current = pItems.get(i);
			int j = i - 1;
			while (j >= pStart && pComparator.compare(pItems.get(j), current) > 0) {
				pItems.set(j + 1, pItems.get(j));
				j--;
			}
			pItems.set(j + 1, current);
		}
	}

	public void sort(IList<T> pItems, Comparator<T> pComparator) {
		sort(pItems, 0, pItems.size(), pComparator);
	}

	public void sort(IList<T> pItems, int pStart, int pEnd, Comparator<T> pComparator) {
		for (int i = pStart + 1; i < pEnd; i++) {
			T current = pItems.get(i);
			int j = i - 1;
			while (j >= pStart && pComparator.compare(pItems.get(j), current) > 0) {
				pItems.set(j + 1, pItems.get(j));
				j--;
			}
			pItems.set(j + 1, current);
		}
	}
}
