/*
 * Callback through which the seal picker reports the level the user chose.
 */
package com.cytanix.app.friend.paste;

public interface LevelSelectListener {
	public abstract void onLevelSelected(int level);
}
