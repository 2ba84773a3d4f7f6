/*
 * Single-callback interface for signalling that some progress has finished.
 */
package com.cytanix.app.widgets.video;

public interface ProgressCompleteListener{
	void onComplete();
}
