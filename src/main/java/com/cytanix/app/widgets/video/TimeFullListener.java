/*
 * Callback that ProgressHandler fires once the recording's total time reaches
 * ProgressView.maxDuration.
 */
package com.cytanix.app.widgets.video;

public interface TimeFullListener {
	void onTimeFull();
}
