/*
 * Behaves exactly like MiddleGridListener: it copies car and bike counts to male and female, then
 * refreshes counts and results.
 */
package com.cytanix.app;

class MiddleGridUpdater implements GridUpdateListener {

	final MiddleFragment fragment;

	MiddleGridUpdater(MiddleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGridChanged(
			int[] levels, int[] roads, int[] roadHits, int cars, int bikes) {

		fragment.male = cars;
		fragment.female = bikes;

		fragment.updateCounts(roadHits);
		fragment.updateResult(levels, roads, roadHits);
	}
}
