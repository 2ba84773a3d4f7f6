// Stand-in for the orange engine's list item selection listener.
package com.orange.entity.container.listener;

import com.orange.entity.Entity;
import com.orange.input.touch.TouchEvent;

public interface OgSelectedItemListener {

	void touchPerform(TouchEvent pSceneTouchEvent, Entity pItem, float pLocalX, float pLocalY);
}
