/*
 * Receives the position a dragged item hovers over, and each move of an item between two
 * positions.
 */
package com.cytanix.app.chat.poker.widge;

public interface OnItemDragListener {
	public void onPositionChanged(int position);   
    /** 
     * 拖动交换调用方法 需要实现交换逻辑 
     */  
    public void onItemMoved(int oldPosition, int newPosition);   
}
