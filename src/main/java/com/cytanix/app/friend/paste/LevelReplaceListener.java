/*
 * Receives the level picked for one slot and submits the paste only if that level is higher than
 * the slot's current one; otherwise it asks for a higher seal.
 */
package com.cytanix.app.friend.paste;

class LevelReplaceListener implements LevelSelectListener {
	final FriendPasteActivity activity;
	final int level;
	
	LevelReplaceListener(FriendPasteActivity activity, int level) {
		this.activity = activity;
		this.level = level;
	}
	
	@Override
	public void onLevelSelected(int levelPos) {
		
		// levelPos is 0-based and level is 1-based: with level 3, levelPos 3 (level 4) passes and
		// levelPos 2 is refused.
		if (levelPos > level - 1) {
			activity.submitPaste(levelPos);
		} else {
			activity.toast("请选择更高级的鱼章进行覆盖");
		}
	}
}
