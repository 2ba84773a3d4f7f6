// Stand-in for the orange engine's colour timeline: only its type is used (SlotInfo holds one); nothing here builds one.
package com.orange.engine.extention.animation;

import com.orange.util.color.Color;

public abstract class ColorTimeLine extends ValueTimeLine<Color> {
}
