/*
 * Press state of a fish sprite, each state paired with a numeric value.
 */
package cn.cytanix.fishbowl.d;

public enum SpriteState {
	NORMAL(0), PRESSED(1);

	private final int value;

	SpriteState(int value) {
		this.value = value;
	}
}
