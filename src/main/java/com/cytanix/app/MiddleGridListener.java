/*
 * Pushes a grid change into MiddleFragment: car and bike counts go to its male and female fields,
 * then counts and results are refreshed from the arrays.
 */
package com.cytanix.app;

class MiddleGridListener implements GridUpdateListener {

	final MiddleFragment fragment;

	MiddleGridListener(MiddleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGridChanged(int[] levels, int[] roads, int[] roadHits, int cars, int bikes) {
		fragment.male = cars;
		fragment.female = bikes;

		fragment.updateCounts(roadHits);
		fragment.updateResult(levels, roads, roadHits);
	}
}
