package com.cytanix.app.widgets.easygridview;

/**
 * Drag callbacks; atIndex is the item picked up, toIndex the item it is over or dropped on.
 */
public interface OnItemMoveListener {

    /**
     * 列表中数据项的拖动删除事件回调
     *
     * @param position 当前删除项的索引
     */
    void onItemDeleted(int position);

    /**
     * 列表中数据项的交换事件回调
     *
     * @param atIndex 拖拽到的索引
     * @param toIndex 释放到的索引
     */
    void onItemSwapped(int atIndex, int toIndex);

    /**
     * 列表数据项的抓取事件回调
     * 
     * @param atIndex 拖拽时的被抓取当前项
     * @param toIndex 拖拽中所掠过的项
     */
    void onItemDragged(int atIndex, int toIndex);

    /**
     * 当前的拖拽结束事件回调
     * 
     * @param atIndex 拖拽时的被抓取当前项
     * @param toIndex 释放到的项
     */
    void onItemExchanged(int atIndex, int toIndex);
}
