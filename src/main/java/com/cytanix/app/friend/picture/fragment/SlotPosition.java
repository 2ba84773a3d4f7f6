/*
 * Holds a slot index and offset; the top and left offsets stay 0 until a caller sets them.
 */
package com.cytanix.app.friend.picture.fragment;

/**
 * 插槽位置
 */
public class SlotPosition {
	
	public int slotIndex;
	public float slotOffset;
	public float topOffset;
	public float leftOffset;
	
	public SlotPosition(int slotIndex, float slotOffset) {
		this.slotIndex = slotIndex;
		this.slotOffset = slotOffset;
	}
}
