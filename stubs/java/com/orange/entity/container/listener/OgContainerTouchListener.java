// Stand-in for the orange engine's container touch listener.
package com.orange.entity.container.listener;

import com.orange.input.touch.TouchEvent;

public interface OgContainerTouchListener {

	void touchPerform(TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY);
}
