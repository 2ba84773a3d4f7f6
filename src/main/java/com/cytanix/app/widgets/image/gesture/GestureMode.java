/*
 * Touch phase for handleMove: NONE when idle, DRAG for one finger, ZOOM for two.
 */
package com.cytanix.app.widgets.image.gesture;

enum GestureMode {
	NONE, DRAG, ZOOM
}
