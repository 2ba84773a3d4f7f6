/*
 * Callback that takes a view, a feed entry, an item code, a floor and a name.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

public interface PopupWindowListener {
	void OnPopupWindowListener(View view, final RankEntry moodEntry, long itemCode, long floor, String fromName);
}
