/*
 * Two recording states, each holding a numeric code: 1 for START and 2 for PAUSE.
 */
package com.cytanix.app.widgets.video;

public enum RecordState {
	START(1), PAUSE(2);

	private int value;

	RecordState(int value) {
		this.value = value;
	}
}
