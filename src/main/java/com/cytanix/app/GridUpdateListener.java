/*
 * Callback for grid changes, carrying level, road and road-hit arrays plus car and bike counts.
 */
package com.cytanix.app;

public interface GridUpdateListener {

	void onGridChanged(int[] levels, int[] roads, int[] roadHits, int cars, int bikes);
}
