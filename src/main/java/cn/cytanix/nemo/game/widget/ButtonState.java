/*
 * Three button states, which TiledButton shows as tiles 0, 1 and 2.
 */
package cn.cytanix.nemo.game.widget;

public enum ButtonState {
	NORMAL, PRESSED, DISABLED
}
