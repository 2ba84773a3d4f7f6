/*
 * Delayed task posted by FacePanel that makes the panel's container visible when it runs.
 */
package com.cytanix.app.widgets.face;

import android.view.View;

class ShowPanelTask implements Runnable {
	
	final FacePanel panel ;

	ShowPanelTask(FacePanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.container.setVisibility(View.VISIBLE);
	}

}
