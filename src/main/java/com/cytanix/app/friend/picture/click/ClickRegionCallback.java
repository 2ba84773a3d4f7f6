/*
 * A single-method callback that receives the whole list of areas in one call.
 */
package com.cytanix.app.friend.picture.click;

import java.util.ArrayList;

/**
 * Gets the click areas that a picture builder laid out while drawing.
 */
public interface ClickRegionCallback {

	void onAreasReady(ArrayList<ClickArea> areas);
}
