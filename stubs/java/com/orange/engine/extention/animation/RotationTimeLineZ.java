// Stand-in for the orange engine's z-rotation timeline: only its type is used (SlotInfo holds one); nothing here builds one.
package com.orange.engine.extention.animation;

public abstract class RotationTimeLineZ extends ValueTimeLine<Float> {
}
