/*
 * Callback through which an adapter announces the AwardDialog it has just created.
 */
package com.cytanix.app.circle.circlework.task;

public interface AwardDialogListener {
	void onAwardDialog(AwardDialog dialog);
}
