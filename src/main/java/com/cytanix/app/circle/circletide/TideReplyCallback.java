/*
 * Single-method callback from tide rows to their host when the user picks a comment to reply to.
 */
package com.cytanix.app.circle.circletide;

import com.cytanix.app.circle.circletide.model.TideComment;

/**
 * Told which comment the user chose to reply to, so the host can open its comment bar for it.
 */
public interface TideReplyCallback {

	void onReplySelected(TideComment comment);
}
