/*
 * Receives the touched button, whether it was released, and the local touch coordinates.
 */
package cn.cytanix.nemo.game.widget;

import com.orange.entity.Entity;

public interface ButtonListener {
	void onButtonTouched(Entity button, boolean isRelease, float localX, float localY);
}
