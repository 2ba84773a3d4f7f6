/*
 * Sorts entities into ascending z-index order through one shared instance, whose single comparator
 * is passed by each list, IList and array overload (whole or ranged) to the inherited insertion
 * sort. getInstance creates the instance on first use, and releaseAll drops it so that the next
 * getInstance call builds a new one.
 */
package com.orange.entity;

import com.orange.util.adt.list.IList;
import com.orange.util.algorithm.sort.InsertionSorter;

import java.util.Comparator;
import java.util.List;

public class ZIndexSorter extends InsertionSorter<IEntity> {

	private static ZIndexSorter INSTANCE;

	private final Comparator<IEntity> mZIndexComparator = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pEntityA, final IEntity pEntityB) {
			// Negative when A has the lower z-index, so entities with lower z-index come first;
			// for example, 2 and 5 give -3.
			return pEntityA.getZIndex() - pEntityB.getZIndex();
		}
	};

	private ZIndexSorter() {

	}

	public static ZIndexSorter getInstance() {
		// After releaseAll has set this back to null, the next call creates a fresh sorter here.
		if (INSTANCE == null) {
			INSTANCE = new ZIndexSorter();
		}
		return INSTANCE;
	}

	public static void releaseAll() {
		INSTANCE = null;
	}

	public void sort(IList<IEntity> pEntities) {
		sort(pEntities, this.mZIndexComparator);
	}

	public void sort(IList<IEntity> pEntities, int pFirstIndex, int pLastIndex) {
		sort(pEntities, pFirstIndex, pLastIndex, this.mZIndexComparator);
	}

	public void sort(List<IEntity> pEntities) {
		sort(pEntities, this.mZIndexComparator);
	}

	public void sort(List<IEntity> pEntities, int pFirstIndex, int pLastIndex) {
		sort(pEntities, pFirstIndex, pLastIndex, this.mZIndexComparator);
	}

	public void sort(IEntity[] pEntities) {
		sort(pEntities, this.mZIndexComparator);
	}

	public void sort(IEntity[] pEntities, int pFirstIndex, int pLastIndex) {
		sort(pEntities, pFirstIndex, pLastIndex, this.mZIndexComparator);
	}

}
