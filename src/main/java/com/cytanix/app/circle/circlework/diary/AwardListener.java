/*
 * Receives the level picked in AwardDialog each time OK is pressed.
 */
package com.cytanix.app.circle.circlework.diary;

public interface AwardListener {
	void onAwardSelected(int awardLevel);
}
